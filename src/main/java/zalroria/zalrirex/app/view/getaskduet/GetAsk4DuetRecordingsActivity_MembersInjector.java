/*
 * Fills the activity's injected fields from two providers: first the base presenter through the
 * base activity's injector, then the screen's own presenter.
 */
package zalroria.zalrirex.app.view.getaskduet;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;

public final class GetAsk4DuetRecordingsActivity_MembersInjector implements MembersInjector<GetAsk4DuetRecordingsActivity> {
    private final Provider<BasePresenter> basePresenterProvider;
    private final Provider<GetAsk4DuetRecordingsPresenter> getAsk4DuetRecordingsPresenterProvider;

    public GetAsk4DuetRecordingsActivity_MembersInjector(Provider<BasePresenter> basePresenterProvider, Provider<GetAsk4DuetRecordingsPresenter> getAsk4DuetRecordingsPresenterProvider) {
        this.basePresenterProvider = basePresenterProvider;
        this.getAsk4DuetRecordingsPresenterProvider = getAsk4DuetRecordingsPresenterProvider;
    }

    /**
     * Static entry point that does the same as the constructor.
     */
    public static MembersInjector<GetAsk4DuetRecordingsActivity> create(Provider<BasePresenter> basePresenterProvider, Provider<GetAsk4DuetRecordingsPresenter> getAsk4DuetRecordingsPresenterProvider) {
        return new GetAsk4DuetRecordingsActivity_MembersInjector(basePresenterProvider, getAsk4DuetRecordingsPresenterProvider);
    }

    /**
     * Each call fetches fresh values from the providers, so whether instances are shared depends
     * on how those providers are scoped.
     */
    @Override
    public void injectMembers(GetAsk4DuetRecordingsActivity instance) {
        BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
        injectGetAsk4DuetRecordingsPresenter(instance, getAsk4DuetRecordingsPresenterProvider.get());
    }

    /**
     * Assigns the field directly, which works only because the field is package-visible and this
     * class sits in the same package; making the field private would break it.
     */
    public static void injectGetAsk4DuetRecordingsPresenter(GetAsk4DuetRecordingsActivity instance, GetAsk4DuetRecordingsPresenter getAsk4DuetRecordingsPresenter) {
        instance.getAsk4DuetRecordingsPresenter = getAsk4DuetRecordingsPresenter;
    }
}
