/*
 * Fills the activity's injected fields through Dagger's MembersInjector: first the base presenter
 * through BaseActivity_MembersInjector, then the EnterMessageRecordingPresenter, each taken from
 * its Provider at injection time.
 */
package zalroria.zalrirex.app.view.entermessage;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;

public final class EnterMessageRecordingActivity_MembersInjector implements MembersInjector<EnterMessageRecordingActivity> {
  private final Provider<BasePresenter> basePresenterProvider;

  private final Provider<EnterMessageRecordingPresenter> enterMessageRecordingPresenterProvider;

  public EnterMessageRecordingActivity_MembersInjector(
      Provider<BasePresenter> basePresenterProvider,
      Provider<EnterMessageRecordingPresenter> enterMessageRecordingPresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.enterMessageRecordingPresenterProvider = enterMessageRecordingPresenterProvider;
  }

  public static MembersInjector<EnterMessageRecordingActivity> create(
      Provider<BasePresenter> basePresenterProvider,
      Provider<EnterMessageRecordingPresenter> enterMessageRecordingPresenterProvider) {
    return new EnterMessageRecordingActivity_MembersInjector(basePresenterProvider, enterMessageRecordingPresenterProvider);
  }

  @Override
  public void injectMembers(EnterMessageRecordingActivity instance) {
    // Base class fields go first, then this class's own; whether each get() returns a shared or a
    // new instance depends on the provider's binding.
    BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    injectEnterMessageRecordingPresenter(instance, enterMessageRecordingPresenterProvider.get());
  }

  public static void injectEnterMessageRecordingPresenter(
      EnterMessageRecordingActivity instance,
      EnterMessageRecordingPresenter enterMessageRecordingPresenter) {
    // Assigns the package-private field directly, which only works because this class shares the
    // activity's package.
    instance.enterMessageRecordingPresenter = enterMessageRecordingPresenter;
  }
}
