/*
 * Fills the injected fields of an UploadRecordingVideoActivity from two Dagger providers.
 * injectMembers sets the base presenter through the shared base-activity injector first, then sets
 * uploadRecordingPresenter. Each call asks each provider for a value through get, so whether
 * activities share a presenter depends on how those providers are bound. The static create and
 * inject methods let callers build the injector or set the single field without holding an
 * instance.
 */
package zalroria.zalrirex.app.view.uploadrecording;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;

public final class UploadRecordingVideoActivity_MembersInjector
    implements MembersInjector<UploadRecordingVideoActivity> {
  private final Provider<BasePresenter> basePresenterProvider;

  private final Provider<UploadRecordingPresenter> uploadRecordingPresenterProvider;

  public UploadRecordingVideoActivity_MembersInjector(
      Provider<BasePresenter> basePresenterProvider,
      Provider<UploadRecordingPresenter> uploadRecordingPresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.uploadRecordingPresenterProvider = uploadRecordingPresenterProvider;
  }

  public static MembersInjector<UploadRecordingVideoActivity> create(
      Provider<BasePresenter> basePresenterProvider,
      Provider<UploadRecordingPresenter> uploadRecordingPresenterProvider) {
    return new UploadRecordingVideoActivity_MembersInjector(
        basePresenterProvider, uploadRecordingPresenterProvider);
  }

  @Override
  public void injectMembers(UploadRecordingVideoActivity instance) {
    // The inherited field is set before the subclass's own field, following the class hierarchy.
    BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    injectUploadRecordingPresenter(instance, uploadRecordingPresenterProvider.get());
  }

  public static void injectUploadRecordingPresenter(
      UploadRecordingVideoActivity instance,
      UploadRecordingPresenter uploadRecordingPresenter) {
    // This writes the field directly, so uploadRecordingPresenter must be visible within this
    // package, not private.
    instance.uploadRecordingPresenter = uploadRecordingPresenter;
  }
}
