/*
 * Fills the injected fields of UploadRecordingAudioActivity from two providers. injectMembers
 * first sets the base presenter through the base activity's injector, then sets
 * uploadRecordingPresenter. Each call takes fresh values from the providers.
 */
package zalroria.zalrirex.app.view.uploadrecording;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;

public final class UploadRecordingAudioActivity_MembersInjector implements MembersInjector<UploadRecordingAudioActivity> {
  private final Provider<BasePresenter> basePresenterProvider;

  private final Provider<UploadRecordingPresenter> uploadRecordingPresenterProvider;

  public UploadRecordingAudioActivity_MembersInjector(Provider<BasePresenter> basePresenterProvider,
      Provider<UploadRecordingPresenter> uploadRecordingPresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.uploadRecordingPresenterProvider = uploadRecordingPresenterProvider;
  }

  public static MembersInjector<UploadRecordingAudioActivity> create(
      Provider<BasePresenter> basePresenterProvider,
      Provider<UploadRecordingPresenter> uploadRecordingPresenterProvider) {
    return new UploadRecordingAudioActivity_MembersInjector(basePresenterProvider, uploadRecordingPresenterProvider);
  }

  /**
   * The base field is set before the subclass field, matching the class hierarchy. Both are set
   * before initActivity uses uploadRecordingPresenter.
   */
  @Override
  public void injectMembers(UploadRecordingAudioActivity instance) {
    BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    injectUploadRecordingPresenter(instance, uploadRecordingPresenterProvider.get());
  }

  /**
   * Writes the package-private field directly, so the field must stay visible within this package.
   */
  public static void injectUploadRecordingPresenter(UploadRecordingAudioActivity instance,
      UploadRecordingPresenter uploadRecordingPresenter) {
    instance.uploadRecordingPresenter = uploadRecordingPresenter;
  }
}
