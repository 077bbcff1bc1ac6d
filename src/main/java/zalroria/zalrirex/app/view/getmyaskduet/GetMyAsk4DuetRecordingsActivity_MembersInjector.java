/*
 * Injects the two presenters into a GetMyAsk4DuetRecordingsActivity through Dagger's
 * MembersInjector contract. The component builds it with create() and later calls injectMembers()
 * on an activity instance. That call fills the inherited base presenter first, then the screen's
 * own presenter, drawing a value from each Provider on every call.
 */
package zalroria.zalrirex.app.view.getmyaskduet;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;

public final class GetMyAsk4DuetRecordingsActivity_MembersInjector implements MembersInjector<GetMyAsk4DuetRecordingsActivity> {
  /**
   * Supplies the presenter for the BaseActivity field; the base injector assigns it.
   */
  private final Provider<BasePresenter> basePresenterProvider;

  private final Provider<GetMyAsk4DuetRecordingsPresenter> getMyAsk4DuetRecordingsPresenterProvider;

  public GetMyAsk4DuetRecordingsActivity_MembersInjector(
      Provider<BasePresenter> basePresenterProvider,
      Provider<GetMyAsk4DuetRecordingsPresenter> getMyAsk4DuetRecordingsPresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.getMyAsk4DuetRecordingsPresenterProvider = getMyAsk4DuetRecordingsPresenterProvider;
  }

  public static MembersInjector<GetMyAsk4DuetRecordingsActivity> create(
      Provider<BasePresenter> basePresenterProvider,
      Provider<GetMyAsk4DuetRecordingsPresenter> getMyAsk4DuetRecordingsPresenterProvider) {
    return new GetMyAsk4DuetRecordingsActivity_MembersInjector(basePresenterProvider, getMyAsk4DuetRecordingsPresenterProvider);
  }

  /**
   * Runs the base class injection before the subclass field, so both presenters are set once this
   * returns. A scoped or unscoped Provider decides whether repeated calls share instances.
   */
  @Override
  public void injectMembers(GetMyAsk4DuetRecordingsActivity instance) {
    BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    injectGetMyAsk4DuetRecordingsPresenter(instance, getMyAsk4DuetRecordingsPresenterProvider.get());
  }

  /**
   * Static so the component can set the field directly without building an injector. It writes a
   * field the activity leaves visible to this package.
   */
  public static void injectGetMyAsk4DuetRecordingsPresenter(
      GetMyAsk4DuetRecordingsActivity instance,
      GetMyAsk4DuetRecordingsPresenter getMyAsk4DuetRecordingsPresenter) {
    instance.getMyAsk4DuetRecordingsPresenter = getMyAsk4DuetRecordingsPresenter;
  }
}
