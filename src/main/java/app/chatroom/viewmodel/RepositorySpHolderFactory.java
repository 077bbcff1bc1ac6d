/*
 * Builds a LiveRoomViewModel from a Repository and a SettingsStore. get() pulls one value from
 * each stored Provider and hands them to the static newInstance, which calls the constructor;
 * newInstance can also be used directly with dependencies already in hand.
 */
package app.chatroom.viewmodel;

import app.common.animation.SettingsStore;

import app.di.source.Repository;

import provider.core.Factory;

import javax.inject.Provider;

public final class RepositorySpHolderFactory implements Factory<LiveRoomViewModel> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<SettingsStore> spUtilsProvider;

  public RepositorySpHolderFactory(Provider<Repository> repositoryProvider,
      Provider<SettingsStore> spUtilsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.spUtilsProvider = spUtilsProvider;
  }

  public static RepositorySpHolderFactory create(Provider<Repository> repositoryProvider,
      Provider<SettingsStore> spUtilsProvider) {
    return new RepositorySpHolderFactory(repositoryProvider, spUtilsProvider);
  }

  public static LiveRoomViewModel newInstance(Repository repository, SettingsStore spUtils) {
    return new LiveRoomViewModel(repository, spUtils);
  }

  @Override
  public LiveRoomViewModel get() {
    // No caching here: each get() constructs a new LiveRoomViewModel from freshly requested
    // Provider values.
    return newInstance(repositoryProvider.get(), spUtilsProvider.get());
  }
}
