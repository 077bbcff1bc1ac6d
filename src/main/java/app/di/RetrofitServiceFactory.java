/*
 * Supplies a RetrofitService that the AppModule derives from a Retrofit instance. On every get(),
 * a Retrofit is taken from retrofitProvider and handed to the module. The module's result is then
 * returned after Preconditions.checkNotNull.
 */
package app.di;

import provider.core.Factory;
import provider.core.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import zalroria.zalrirex.ikarasdk.core.api.RetrofitService;

public final class RetrofitServiceFactory implements Factory<RetrofitService> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitServiceFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RetrofitService get() {
    // The Retrofit is fetched first because the module needs it as input. Neither it nor the
    // resulting service is stored, so each call repeats both steps.
    return provideService$zalrirex_sdk_yokaraRelease(module, retrofitProvider.get());
  }

  public static RetrofitServiceFactory create(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitServiceFactory(module, retrofitProvider);
  }

  public static RetrofitService provideService$zalrirex_sdk_yokaraRelease(AppModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideService$zalrirex_sdk_yokaraRelease(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
