package app.inject.misc.screen;

import f.t.s0;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets only the factory field of a TipFragment from this package, querying the provider anew on
 * each injectMembers call.
 */
public final class ScreenPresenterInjector implements MembersInjector<TipFragment> {
    private final Provider<s0.b> factoryProvider;

    public ScreenPresenterInjector(Provider<s0.b> provider) {
        this.factoryProvider = provider;
    }

    public static MembersInjector<TipFragment> create(Provider<s0.b> factoryProvider2) {
        return new ScreenPresenterInjector(factoryProvider2);
    }

    public static void injectFactory(TipFragment tipFragment, s0.b factory) {
        tipFragment.factory = factory;
    }

    public void injectMembers(TipFragment tipFragment) {
        injectFactory(tipFragment, this.factoryProvider.get());
    }
}
