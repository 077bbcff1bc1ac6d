/*
 * Fills a TopRecordingsActivity's injected fields: injectMembers first sets the base presenter
 * through BaseActivity_MembersInjector, then assigns topRecordingPresenter, taking a fresh value
 * from each provider on every call. The static injectTopRecordingPresenter can also be used on its
 * own and writes the package-visible field directly.
 */
package zalroria.zalrirex.app.view.topRecording;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;

public final class TopRecordingsActivity_MembersInjector implements MembersInjector<TopRecordingsActivity> {
  private final Provider<BasePresenter> basePresenterProvider;

  private final Provider<TopRecordingPresenter> topRecordingPresenterProvider;

  public TopRecordingsActivity_MembersInjector(Provider<BasePresenter> basePresenterProvider,
      Provider<TopRecordingPresenter> topRecordingPresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.topRecordingPresenterProvider = topRecordingPresenterProvider;
  }

  public static MembersInjector<TopRecordingsActivity> create(
      Provider<BasePresenter> basePresenterProvider,
      Provider<TopRecordingPresenter> topRecordingPresenterProvider) {
    return new TopRecordingsActivity_MembersInjector(basePresenterProvider, topRecordingPresenterProvider);
  }

  @Override
  public void injectMembers(TopRecordingsActivity instance) {
    // The base-class field is set before the subclass's own field.
    BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    injectTopRecordingPresenter(instance, topRecordingPresenterProvider.get());
  }

  public static void injectTopRecordingPresenter(TopRecordingsActivity instance,
      TopRecordingPresenter topRecordingPresenter) {
    instance.topRecordingPresenter = topRecordingPresenter;
  }
}
