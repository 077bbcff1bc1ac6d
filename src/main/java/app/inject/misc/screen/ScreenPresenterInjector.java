package app.inject.misc.screen;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Gives a TipFragment from this package its ViewModelProvider.Factory, as a Dagger
 * MembersInjector. The provider is kept from construction. Each injectMembers call fetches one
 * factory from it and assigns it through injectFactory, replacing any value the field held before.
 */
public final class ScreenPresenterInjector implements MembersInjector<TipFragment> {
    private final Provider<ViewModelProvider.Factory> factoryProvider;

    public ScreenPresenterInjector(Provider<ViewModelProvider.Factory> provider) {
        this.factoryProvider = provider;
    }

    public static MembersInjector<TipFragment> create(Provider<ViewModelProvider.Factory> factoryProvider2) {
        return new ScreenPresenterInjector(factoryProvider2);
    }

    public static void injectFactory(TipFragment tipFragment, ViewModelProvider.Factory factory) {
        tipFragment.factory = factory;
    }

    public void injectMembers(TipFragment tipFragment) {
        injectFactory(tipFragment, this.factoryProvider.get());
    }
}
