/*
 * Sets the fragment's myRecordingPresenter field from a provider. A new value is fetched on each
 * injectMembers call, so two fragments injected by one injector get whatever the provider returns
 * for each.
 */
package zalroria.zalrirex.app.view.main.user;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyRecordingFragment_MembersInjector implements MembersInjector<MyRecordingFragment> {
  private final Provider<MyRecordingPresenter> myRecordingPresenterProvider;

  public MyRecordingFragment_MembersInjector(
      Provider<MyRecordingPresenter> myRecordingPresenterProvider) {
    this.myRecordingPresenterProvider = myRecordingPresenterProvider;
  }

  public static MembersInjector<MyRecordingFragment> create(
      Provider<MyRecordingPresenter> myRecordingPresenterProvider) {
    return new MyRecordingFragment_MembersInjector(myRecordingPresenterProvider);
  }

  @Override
  public void injectMembers(MyRecordingFragment instance) {
    injectMyRecordingPresenter(instance, myRecordingPresenterProvider.get());
  }

  /**
   * Static so callers holding a presenter can assign it without a provider.
   */
  public static void injectMyRecordingPresenter(MyRecordingFragment instance,
      MyRecordingPresenter myRecordingPresenter) {
    instance.myRecordingPresenter = myRecordingPresenter;
  }
}
