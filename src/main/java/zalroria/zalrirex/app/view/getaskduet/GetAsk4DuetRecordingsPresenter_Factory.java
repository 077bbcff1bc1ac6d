/*
 * Creates GetAsk4DuetRecordingsPresenter instances for dependency injection, taking the use case
 * from a provider.
 */
package zalroria.zalrirex.app.view.getaskduet;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.GetAsk4DuetUseCase;

public final class GetAsk4DuetRecordingsPresenter_Factory implements Factory<GetAsk4DuetRecordingsPresenter> {
    private final Provider<GetAsk4DuetUseCase> getAsk4DuetUseCaseProvider;

    public GetAsk4DuetRecordingsPresenter_Factory(Provider<GetAsk4DuetUseCase> getAsk4DuetUseCaseProvider) {  
        this.getAsk4DuetUseCaseProvider = getAsk4DuetUseCaseProvider;
    }

    /**
     * Every call builds a new presenter with a use case freshly fetched from the provider; nothing
     * is cached here.
     */
    @Override
    public GetAsk4DuetRecordingsPresenter get() {  
        return provideInstance(getAsk4DuetUseCaseProvider);
    }

    public static GetAsk4DuetRecordingsPresenter provideInstance(Provider<GetAsk4DuetUseCase> getAsk4DuetUseCaseProvider) {
        return new GetAsk4DuetRecordingsPresenter(getAsk4DuetUseCaseProvider.get());
    }

    /**
     * Wraps a provider in a factory, which is the usual way to obtain one.
     */
    public static GetAsk4DuetRecordingsPresenter_Factory create(Provider<GetAsk4DuetUseCase> getAsk4DuetUseCaseProvider) {  
        return new GetAsk4DuetRecordingsPresenter_Factory(getAsk4DuetUseCaseProvider);
    }

    /**
     * Builds a presenter from a use case that is already at hand, without going through a
     * provider.
     */
    public static GetAsk4DuetRecordingsPresenter newGetAsk4DuetRecordingsPresenter(GetAsk4DuetUseCase getAsk4DuetUseCase) {  
        return new GetAsk4DuetRecordingsPresenter(getAsk4DuetUseCase);
    }
}
