/*
 * Builds RecordViewModel objects for a Factory of RecordViewModel from two stored providers, one
 * for Repository and one for SettingsStore. get pulls one value from each provider, the repository
 * first, and passes both to newInstance. newInstance calls the constructor, so every call to get
 * returns a new view model.
 */
package app.inject.misc;

import app.common.animation.SettingsStore;

import app.di.source.Repository;

import provider.core.Factory;

import javax.inject.Provider;

public final class DataSourceFactory implements Factory<RecordViewModel> {
    private final Provider<Repository> repositoryProvider;
    private final Provider<SettingsStore> spUtilsProvider;

    public DataSourceFactory(Provider<Repository> provider, Provider<SettingsStore> provider2) {
        this.repositoryProvider = provider;
        this.spUtilsProvider = provider2;
    }

    public static DataSourceFactory create(Provider<Repository> repositoryProvider2, Provider<SettingsStore> spUtilsProvider2) {
        return new DataSourceFactory(repositoryProvider2, spUtilsProvider2);
    }

    public static RecordViewModel newInstance(Repository repository, SettingsStore spUtils) {
        return new RecordViewModel(repository, spUtils);
    }

    @Override
    public RecordViewModel get() {
        return newInstance(this.repositoryProvider.get(), this.spUtilsProvider.get());
    }
}
