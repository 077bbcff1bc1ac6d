package app.edit.viewmodel;

import app.common.animation.SettingsStore;

import app.di.source.Repository;

import provider.core.d_2;

import r.a.a;

/**
 * Builds a new EditViewModel on every get(); nothing is cached here, so sharing one instance is up
 * to the caller.
 */
public final class BaseRepositoryFactory implements d_2<EditViewModel> {
  private final a<Repository> repositoryProvider;

  private final a<SettingsStore> spUtilsProvider;

  public BaseRepositoryFactory(a<Repository> repositoryProvider,
      a<SettingsStore> spUtilsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.spUtilsProvider = spUtilsProvider;
  }

  public static BaseRepositoryFactory create(a<Repository> repositoryProvider,
      a<SettingsStore> spUtilsProvider) {
    return new BaseRepositoryFactory(repositoryProvider, spUtilsProvider);
  }

  public static EditViewModel newInstance(Repository repository, SettingsStore spUtils) {
    return new EditViewModel(repository, spUtils);
  }

  @Override
  public EditViewModel get() {
    // Arguments are evaluated left to right, so the repository is fetched before the settings
    // store.
    return newInstance(repositoryProvider.get(), spUtilsProvider.get());
  }
}
