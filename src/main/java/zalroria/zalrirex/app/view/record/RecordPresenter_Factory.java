/*
 * Builds RecordPresenter instances for Dagger from six use-case providers. The constructor only
 * stores the providers. Each get() call forwards them to provideInstance, which calls get() on
 * every provider and passes the six results to a new RecordPresenter, so no presenter is cached
 * here. create wraps a set of providers in a factory, and newRecordPresenter skips providers
 * entirely when the caller already holds the use cases.
 */
package zalroria.zalrirex.app.view.record;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.GetBpmAndKeyUseCase;
import zalroria.zalrirex.domain.session.GetFinalUrlUseCase;
import zalroria.zalrirex.domain.session.GetLyricUseCase;
import zalroria.zalrirex.domain.session.GetSongUseCase;
import zalroria.zalrirex.domain.session.GetUrlYoutubeUseCase;
import zalroria.zalrirex.domain.session.YoutubePatternUseCase;

public final class RecordPresenter_Factory implements Factory<RecordPresenter> {
    /**
     * The six provider fields are set once in the constructor and never reassigned. Whether each
     * get() yields a shared or a fresh use case depends on the provider passed in.
     */
    private final Provider<GetBpmAndKeyUseCase> getBpmAndKeyUseCaseProvider;

    private final Provider<GetLyricUseCase> getLyricUseCaseProvider;

    private final Provider<GetSongUseCase> getSongUseCaseProvider;

    private final Provider<GetFinalUrlUseCase> getFinalUrlUseCaseProvider;

    private final Provider<GetUrlYoutubeUseCase> getUrlYoutubeUseCaseProvider;

    private final Provider<YoutubePatternUseCase> youtubePatternUseCaseProvider;

    public RecordPresenter_Factory(Provider<GetBpmAndKeyUseCase> getBpmAndKeyUseCaseProvider,
            Provider<GetLyricUseCase> getLyricUseCaseProvider,
            Provider<GetSongUseCase> getSongUseCaseProvider,
            Provider<GetFinalUrlUseCase> getFinalUrlUseCaseProvider,
            Provider<GetUrlYoutubeUseCase> getUrlYoutubeUseCaseProvider,
            Provider<YoutubePatternUseCase> youtubePatternUseCaseProvider) {
        this.getBpmAndKeyUseCaseProvider = getBpmAndKeyUseCaseProvider;
        this.getLyricUseCaseProvider = getLyricUseCaseProvider;
        this.getSongUseCaseProvider = getSongUseCaseProvider;
        this.getFinalUrlUseCaseProvider = getFinalUrlUseCaseProvider;
        this.getUrlYoutubeUseCaseProvider = getUrlYoutubeUseCaseProvider;
        this.youtubePatternUseCaseProvider = youtubePatternUseCaseProvider;
    }

    @Override
    public RecordPresenter get() {
        // Each call builds a separate RecordPresenter, and this class keeps no reference to the
        // instances it returns.
        return provideInstance(getBpmAndKeyUseCaseProvider, getLyricUseCaseProvider, getSongUseCaseProvider, getFinalUrlUseCaseProvider, getUrlYoutubeUseCaseProvider, youtubePatternUseCaseProvider);
    }

    public static RecordPresenter provideInstance(Provider<GetBpmAndKeyUseCase> getBpmAndKeyUseCaseProvider,
                                                  Provider<GetLyricUseCase> getLyricUseCaseProvider,
                                                  Provider<GetSongUseCase> getSongUseCaseProvider,
                                                  Provider<GetFinalUrlUseCase> getFinalUrlUseCaseProvider,
                                                  Provider<GetUrlYoutubeUseCase> getUrlYoutubeUseCaseProvider,
                                                  Provider<YoutubePatternUseCase> youtubePatternUseCaseProvider) {
        // Providers are read left to right and their results passed by position, so this order
        // must stay in step with the RecordPresenter constructor. All six types differ, so a
        // mismatch fails to compile rather than silently swapping use cases.
        return new RecordPresenter(getBpmAndKeyUseCaseProvider.get(), getLyricUseCaseProvider.get(), getSongUseCaseProvider.get(), getFinalUrlUseCaseProvider.get(), getUrlYoutubeUseCaseProvider.get(), youtubePatternUseCaseProvider.get());
    }

    public static RecordPresenter_Factory create(Provider<GetBpmAndKeyUseCase> getBpmAndKeyUseCaseProvider,
            Provider<GetLyricUseCase> getLyricUseCaseProvider,
            Provider<GetSongUseCase> getSongUseCaseProvider,
            Provider<GetFinalUrlUseCase> getFinalUrlUseCaseProvider,
            Provider<GetUrlYoutubeUseCase> getUrlYoutubeUseCaseProvider,
            Provider<YoutubePatternUseCase> youtubePatternUseCaseProvider) {
        // Returns a new factory on each call and stores the providers unchanged for later get()
        // calls.
        return new RecordPresenter_Factory(getBpmAndKeyUseCaseProvider, getLyricUseCaseProvider, getSongUseCaseProvider, getFinalUrlUseCaseProvider, getUrlYoutubeUseCaseProvider, youtubePatternUseCaseProvider);
    }

    public static RecordPresenter newRecordPresenter(GetBpmAndKeyUseCase getBpmAndKeyUseCase,
            GetLyricUseCase getLyricUseCase, GetSongUseCase getSongUseCase,
            GetFinalUrlUseCase getFinalUrlUseCase, GetUrlYoutubeUseCase getUrlYoutubeUseCase,
            YoutubePatternUseCase youtubePatternUseCase) {
        // Builds a presenter from ready use-case instances for callers that bypass the providers,
        // and shares no state with factory instances.
        return new RecordPresenter(getBpmAndKeyUseCase, getLyricUseCase, getSongUseCase, getFinalUrlUseCase, getUrlYoutubeUseCase, youtubePatternUseCase);
    }
}
