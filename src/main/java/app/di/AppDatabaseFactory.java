/*
 * Supplies an AppDatabase to the injection graph. get() fetches the current Application from
 * appProvider, hands it to the module's provideDb, and returns the module's result after
 * Preconditions.checkNotNull. No database is kept here, so every get() asks the module again.
 */
package app.di;

import android.app.Application;

import provider.core.Factory;
import provider.core.Preconditions;

import javax.inject.Provider;

import zalroria.zalrirex.ikarasdk.core.data.AppDatabase;

public final class AppDatabaseFactory implements Factory<AppDatabase> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppDatabaseFactory(AppModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AppDatabase get() {
    return provideDb(module, appProvider.get());
  }

  public static AppDatabaseFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppDatabaseFactory(module, appProvider);
  }

  public static AppDatabase provideDb(AppModule instance, Application app) {
    // The message passed alongside is the text used when the module returns null.
    return Preconditions.checkNotNull(instance.provideDb(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
