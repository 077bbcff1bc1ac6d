package app.chatroom.viewmodel;

import app.common.animation.SettingsStore;

import app.di.source.Repository;

import provider.core.d_2;

import r.a.a;

/**
 * Builds a new LiveRoomViewModel on every get(); nothing is cached here, so sharing one instance
 * is up to the caller.
 */
public final class RepositorySpHolderFactory implements d_2<LiveRoomViewModel> {
  private final a<Repository> repositoryProvider;

  private final a<SettingsStore> spUtilsProvider;

  public RepositorySpHolderFactory(a<Repository> repositoryProvider,
      a<SettingsStore> spUtilsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.spUtilsProvider = spUtilsProvider;
  }

  public static RepositorySpHolderFactory create(a<Repository> repositoryProvider,
      a<SettingsStore> spUtilsProvider) {
    return new RepositorySpHolderFactory(repositoryProvider, spUtilsProvider);
  }

  public static LiveRoomViewModel newInstance(Repository repository, SettingsStore spUtils) {
    return new LiveRoomViewModel(repository, spUtils);
  }

  @Override
  public LiveRoomViewModel get() {
    // Arguments are evaluated left to right, so the repository is fetched before the settings
    // store.
    return newInstance(repositoryProvider.get(), spUtilsProvider.get());
  }
}
