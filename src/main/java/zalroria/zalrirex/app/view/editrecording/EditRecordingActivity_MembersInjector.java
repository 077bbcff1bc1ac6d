/*
 * Dagger-generated injector for EditRecordingActivity that mirrors
 * EditRecordingActivityOfZalrirex_MembersInjector. The constructor and create only store four
 * providers, and each injectMembers call takes one value from every provider. The base presenter
 * and the two fragment injectors go through the superclass injectors before the edit presenter is
 * written into the activity's own field.
 */
package zalroria.zalrirex.app.view.editrecording;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;
import zalroria.zalrirex.dagger.HasFragmentInjectorActivity_MembersInjector;

public final class EditRecordingActivity_MembersInjector implements MembersInjector<EditRecordingActivity> {
  private final Provider<BasePresenter> basePresenterProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<EditRecordingPresenter> editRecordingPresenterProvider;

  public EditRecordingActivity_MembersInjector(Provider<BasePresenter> basePresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<EditRecordingPresenter> editRecordingPresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.editRecordingPresenterProvider = editRecordingPresenterProvider;
  }

  public static MembersInjector<EditRecordingActivity> create(
      Provider<BasePresenter> basePresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<EditRecordingPresenter> editRecordingPresenterProvider) {
    return new EditRecordingActivity_MembersInjector(basePresenterProvider, supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, editRecordingPresenterProvider);
  }

  /**
   * Each get() is a fresh request, so whether two activities share a presenter depends on the
   * provider's scope, not on this class.
   */
  @Override
  public void injectMembers(EditRecordingActivity instance) {
    BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    HasFragmentInjectorActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    HasFragmentInjectorActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectEditRecordingPresenter(instance, editRecordingPresenterProvider.get());
  }

  /**
   * Direct field write; editRecordingPresenter therefore cannot be private in
   * EditRecordingActivity, and this method sets only that field.
   */
  public static void injectEditRecordingPresenter(EditRecordingActivity instance,
      EditRecordingPresenter editRecordingPresenter) {
    instance.editRecordingPresenter = editRecordingPresenter;
  }
}
