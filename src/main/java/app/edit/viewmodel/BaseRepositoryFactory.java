/*
 * Builds an EditViewModel from a Repository and a SettingsStore. get() asks both stored Providers
 * for values and forwards them to the static newInstance, which runs the constructor. The
 * Providers are held for the factory's lifetime and read on every call.
 */
package app.edit.viewmodel;

import app.common.animation.SettingsStore;

import app.di.source.Repository;

import provider.core.Factory;

import javax.inject.Provider;

public final class BaseRepositoryFactory implements Factory<EditViewModel> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<SettingsStore> spUtilsProvider;

  public BaseRepositoryFactory(Provider<Repository> repositoryProvider,
      Provider<SettingsStore> spUtilsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.spUtilsProvider = spUtilsProvider;
  }

  public static BaseRepositoryFactory create(Provider<Repository> repositoryProvider,
      Provider<SettingsStore> spUtilsProvider) {
    return new BaseRepositoryFactory(repositoryProvider, spUtilsProvider);
  }

  public static EditViewModel newInstance(Repository repository, SettingsStore spUtils) {
    return new EditViewModel(repository, spUtils);
  }

  @Override
  public EditViewModel get() {
    // Repository is requested first, then SettingsStore; every call returns a newly constructed
    // EditViewModel.
    return newInstance(repositoryProvider.get(), spUtilsProvider.get());
  }
}
