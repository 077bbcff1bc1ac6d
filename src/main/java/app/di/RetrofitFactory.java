/*
 * Supplies a Retrofit instance that the AppModule builds from the current Application. get() reads
 * the Application provider on each call and passes it to the static provideRetrofit. That method
 * returns the module's result after Preconditions.checkNotNull. Nothing is cached, so repeated
 * get() calls ask the module again.
 */
package app.di;

import android.app.Application;

import provider.core.Factory;
import provider.core.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public RetrofitFactory(AppModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module, appProvider.get());
  }

  public static RetrofitFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new RetrofitFactory(module, appProvider);
  }

  public static Retrofit provideRetrofit(AppModule instance, Application app) {
    return Preconditions.checkNotNull(instance.provideRetrofit(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
