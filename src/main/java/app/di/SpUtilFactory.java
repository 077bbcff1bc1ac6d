/*
 * Supplies the SettingsStore that the AppModule builds from the current Application. Each get()
 * fetches the Application from appProvider and calls the module's provider method through the
 * static helper. It returns that result after Preconditions.checkNotNull. The static create and
 * the constructor build the same factory, holding only the module and the provider.
 */
package app.di;

import android.app.Application;

import app.common.animation.SettingsStore;

import provider.core.Factory;
import provider.core.Preconditions;

import javax.inject.Provider;

public final class SpUtilFactory implements Factory<SettingsStore> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public SpUtilFactory(AppModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SettingsStore get() {
    return provideSpUtil$zalrirex_sdk_yokaraRelease(module, appProvider.get());
  }

  public static SpUtilFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new SpUtilFactory(module, appProvider);
  }

  public static SettingsStore provideSpUtil$zalrirex_sdk_yokaraRelease(AppModule instance,
      Application app) {
    return Preconditions.checkNotNull(instance.provideSpUtil$zalrirex_sdk_yokaraRelease(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
