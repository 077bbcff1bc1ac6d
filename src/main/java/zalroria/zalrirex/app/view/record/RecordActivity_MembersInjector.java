/*
 * Injects a RecordActivity the same way. Each injectMembers call asks both providers once, sets
 * the base presenter through BaseActivity_MembersInjector, then sets recordPresenter through the
 * static injectRecordPresenter. That method writes the package-visible field directly and can also
 * be called on its own with any value, null included.
 */
package zalroria.zalrirex.app.view.record;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;

public final class RecordActivity_MembersInjector implements MembersInjector<RecordActivity> {
	private final Provider<BasePresenter> basePresenterProvider;

	private final Provider<RecordPresenter> recordPresenterProvider;

	public RecordActivity_MembersInjector(Provider<BasePresenter> basePresenterProvider, Provider<RecordPresenter> recordPresenterProvider) {
		this.basePresenterProvider = basePresenterProvider;
		this.recordPresenterProvider = recordPresenterProvider;
	}

	public static MembersInjector<RecordActivity> create(Provider<BasePresenter> basePresenterProvider, Provider<RecordPresenter> recordPresenterProvider) {
		return new RecordActivity_MembersInjector(basePresenterProvider, recordPresenterProvider);
	}

	@Override
	public void injectMembers(RecordActivity instance) {
		// The inherited presenter field is set before recordPresenter, each from a fresh get()
		// call.
		BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
		injectRecordPresenter(instance, recordPresenterProvider.get());
	}

	public static void injectRecordPresenter(RecordActivity instance, RecordPresenter recordPresenter) {
		instance.recordPresenter = recordPresenter;
	}
}
