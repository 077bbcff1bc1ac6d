/*
 * Supplies a RecordActivityOfZalrirex with its two presenters. Each injectMembers call takes one
 * value from each provider. The base presenter goes through the base-activity injector, and the
 * record presenter goes through the static injectRecordPresenter.
 */
package zalroria.zalrirex.app.view.record;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;

/**
 * Fills RecordActivityOfZalrirex's injected fields from two providers and keeps no other state.
 */
public final class RecordActivityOfZalrirex_MembersInjector implements MembersInjector<RecordActivityOfZalrirex> {
	/**
	 * Queried on every injectMembers call. Its value lands in the inherited presenter field, not
	 * in a field declared by this activity.
	 */
	private final Provider<BasePresenter> basePresenterProvider;

	private final Provider<RecordPresenter> recordPresenterProvider;

	public RecordActivityOfZalrirex_MembersInjector(Provider<BasePresenter> basePresenterProvider, Provider<RecordPresenter> recordPresenterProvider) {
		this.basePresenterProvider = basePresenterProvider;
		this.recordPresenterProvider = recordPresenterProvider;
	}

	public static MembersInjector<RecordActivityOfZalrirex> create(Provider<BasePresenter> basePresenterProvider, Provider<RecordPresenter> recordPresenterProvider) {
		return new RecordActivityOfZalrirex_MembersInjector(basePresenterProvider, recordPresenterProvider);
	}

	@Override
	public void injectMembers(RecordActivityOfZalrirex instance) {
		// The inherited field is filled before recordPresenter. Each get() is a separate call, so
		// the provider decides whether the same instance comes back each time.
		BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
		injectRecordPresenter(instance, recordPresenterProvider.get());
	}

	/**
	 * Static, so a presenter can be set without building an injector. It writes the field
	 * directly, so recordPresenter must stay visible within this package, and whatever value is
	 * passed, null included, is stored as given.
	 */
	public static void injectRecordPresenter(RecordActivityOfZalrirex instance, RecordPresenter recordPresenter) {
		instance.recordPresenter = recordPresenter;
	}
}
