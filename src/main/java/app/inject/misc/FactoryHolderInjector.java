package app.inject.misc;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Acts as a Dagger MembersInjector for RecordFragment, which is used here without an import and so
 * lives in this same package. injectMembers takes one ViewModelProvider.Factory from the stored
 * provider, and injectFactory writes it into the fragment's factory field without checking it.
 */
public final class FactoryHolderInjector implements MembersInjector<RecordFragment> {
    private final Provider<ViewModelProvider.Factory> factoryProvider;

    public FactoryHolderInjector(Provider<ViewModelProvider.Factory> provider) {
        this.factoryProvider = provider;
    }

    public static MembersInjector<RecordFragment> create(Provider<ViewModelProvider.Factory> factoryProvider2) {
        return new FactoryHolderInjector(factoryProvider2);
    }

    public static void injectFactory(RecordFragment recordFragment, ViewModelProvider.Factory factory) {
        recordFragment.factory = factory;
    }

    public void injectMembers(RecordFragment recordFragment) {
        injectFactory(recordFragment, this.factoryProvider.get());
    }
}
