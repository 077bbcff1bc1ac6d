/*
 * Builds a MicMcController from a Repository and a SettingsStore. get() reads both Providers,
 * repository first, and passes the values to the static newInstance, which calls the constructor.
 * newInstance also serves callers that already hold both dependencies.
 */
package app.chatroom.viewmodel;

import app.common.animation.SettingsStore;

import app.di.source.Repository;

import provider.core.Factory;

import javax.inject.Provider;

public final class RepoPrefsPresenterFactory implements Factory<MicMcController> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<SettingsStore> spUtilsProvider;

  public RepoPrefsPresenterFactory(Provider<Repository> repositoryProvider,
      Provider<SettingsStore> spUtilsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.spUtilsProvider = spUtilsProvider;
  }

  public static RepoPrefsPresenterFactory create(Provider<Repository> repositoryProvider,
      Provider<SettingsStore> spUtilsProvider) {
    return new RepoPrefsPresenterFactory(repositoryProvider, spUtilsProvider);
  }

  public static MicMcController newInstance(Repository repository, SettingsStore spUtils) {
    return new MicMcController(repository, spUtils);
  }

  @Override
  public MicMcController get() {
    // Each call runs the constructor anew, so every get() returns a distinct MicMcController even
    // if the Providers return shared objects.
    return newInstance(repositoryProvider.get(), spUtilsProvider.get());
  }
}
