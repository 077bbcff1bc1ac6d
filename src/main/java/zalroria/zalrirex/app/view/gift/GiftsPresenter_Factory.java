/*
 * Dagger factory that builds GiftsPresenter from providers of its two use cases. Each get() call
 * creates a new presenter and asks each provider for an instance. Whether presenters share a use
 * case therefore depends on how those providers are scoped.
 */
package zalroria.zalrirex.app.view.gift;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.AllUserGiftUseCase;
import zalroria.zalrirex.domain.session.SellGiftUseCase;

public final class GiftsPresenter_Factory implements Factory<GiftsPresenter> {

    private final Provider<AllUserGiftUseCase> allUserGiftUseCaseProvider;
    private final Provider<SellGiftUseCase> sellGiftUseCaseProvider;

    public GiftsPresenter_Factory(Provider<AllUserGiftUseCase> allUserGiftUseCaseProvider, Provider<SellGiftUseCase> sellGiftUseCaseProvider) {

        this.allUserGiftUseCaseProvider = allUserGiftUseCaseProvider;
        this.sellGiftUseCaseProvider = sellGiftUseCaseProvider;
    }

    @Override
    public GiftsPresenter get() {
        return provideInstance(allUserGiftUseCaseProvider, sellGiftUseCaseProvider);
    }

    /**
     * Resolves both providers at call time, in constructor order, and passes their results to the
     * injected constructor.
     */
    public static GiftsPresenter provideInstance(Provider<AllUserGiftUseCase> allUserGiftUseCaseProvider, Provider<SellGiftUseCase> sellGiftUseCaseProvider) {
        return new GiftsPresenter(allUserGiftUseCaseProvider.get(), sellGiftUseCaseProvider.get());
    }


    /**
     * Only stores the providers; nothing is resolved until get() is called.
     */
    public static GiftsPresenter_Factory create(Provider<AllUserGiftUseCase> allUserGiftUseCaseProvider, Provider<SellGiftUseCase> sellGiftUseCaseProvider) {
        return new GiftsPresenter_Factory(allUserGiftUseCaseProvider, sellGiftUseCaseProvider);
    }

    /**
     * Bypasses the providers for callers that already hold both use cases.
     */
    public static GiftsPresenter newGiftsPresenter(AllUserGiftUseCase auguc, SellGiftUseCase sguc) {
        return new GiftsPresenter(auguc, sguc);
    }
}
