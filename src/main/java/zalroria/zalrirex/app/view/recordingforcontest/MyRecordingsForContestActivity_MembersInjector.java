/*
 * Fills the injectable fields of MyRecordingsForContestActivity for Dagger. injectMembers first
 * sets the base presenter through BaseActivity_MembersInjector, then the contest presenter, taking
 * a fresh value from each provider on every call. The static setter writes the activity's field
 * directly, so that field must stay non-private and in this package.
 */
package zalroria.zalrirex.app.view.recordingforcontest;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;

public final class MyRecordingsForContestActivity_MembersInjector implements MembersInjector<MyRecordingsForContestActivity> {
    private final Provider<BasePresenter> basePresenterProvider;

    private final Provider<MyRecordingsForContestPresenter> myRecordingsForContestPresenterProvider;

    public MyRecordingsForContestActivity_MembersInjector(
            Provider<BasePresenter> basePresenterProvider,
            Provider<MyRecordingsForContestPresenter> myRecordingsForContestPresenterProvider) {
        this.basePresenterProvider = basePresenterProvider;
        this.myRecordingsForContestPresenterProvider = myRecordingsForContestPresenterProvider;
    }

    public static MembersInjector<MyRecordingsForContestActivity> create(
            Provider<BasePresenter> basePresenterProvider,
            Provider<MyRecordingsForContestPresenter> myRecordingsForContestPresenterProvider) {
        return new MyRecordingsForContestActivity_MembersInjector(basePresenterProvider, myRecordingsForContestPresenterProvider);
    }

    @Override
    public void injectMembers(MyRecordingsForContestActivity instance) {
        // The base-class field is injected before the subclass's own field.
        BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
        injectMyRecordingsForContestPresenter(instance, myRecordingsForContestPresenterProvider.get());
    }

    public static void injectMyRecordingsForContestPresenter(
            MyRecordingsForContestActivity instance,
            MyRecordingsForContestPresenter myRecordingsForContestPresenter) {
        // Stores whatever the provider returned, without any check.
        instance.myRecordingsForContestPresenter = myRecordingsForContestPresenter;
    }
}
