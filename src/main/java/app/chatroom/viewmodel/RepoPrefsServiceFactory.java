/*
 * Builds a TalkRoomViewModel from a Repository and a SettingsStore. get() reads the repository
 * Provider, then the settings Provider, and gives both to the static newInstance, which only calls
 * the constructor. Callers holding both dependencies can use newInstance without any Provider.
 */
package app.chatroom.viewmodel;

import app.common.animation.SettingsStore;

import app.di.source.Repository;

import provider.core.Factory;

import javax.inject.Provider;

public final class RepoPrefsServiceFactory implements Factory<TalkRoomViewModel> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<SettingsStore> spUtilsProvider;

  public RepoPrefsServiceFactory(Provider<Repository> repositoryProvider,
                                 Provider<SettingsStore> spUtilsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.spUtilsProvider = spUtilsProvider;
  }

  public static RepoPrefsServiceFactory create(Provider<Repository> repositoryProvider,
                                               Provider<SettingsStore> spUtilsProvider) {
    return new RepoPrefsServiceFactory(repositoryProvider, spUtilsProvider);
  }

  public static TalkRoomViewModel newInstance(Repository repository, SettingsStore spUtils) {
    return new TalkRoomViewModel(repository, spUtils);
  }

  @Override
  public TalkRoomViewModel get() {
    // Arguments are evaluated left to right, so the Repository is obtained before the
    // SettingsStore; each call yields a new view model.
    return newInstance(repositoryProvider.get(), spUtilsProvider.get());
  }
}
