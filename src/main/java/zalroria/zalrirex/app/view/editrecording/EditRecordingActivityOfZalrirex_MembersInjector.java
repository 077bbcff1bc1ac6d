/*
 * In injectMembers, hands the base presenter to the base-activity injector and the support and
 * framework fragment injectors to the fragment-injector activity injector, then sets the edit
 * presenter itself. create and the constructor only store the four providers; nothing is fetched
 * until injectMembers runs.
 */
package zalroria.zalrirex.app.view.editrecording;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;
import zalroria.zalrirex.dagger.HasFragmentInjectorActivity_MembersInjector;

/**
 * Fills the injected fields of EditRecordingActivityOfZalrirex. Each provider is queried on every
 * injectMembers call, so the providers' scoping decides whether instances are shared.
 */
public final class EditRecordingActivityOfZalrirex_MembersInjector implements MembersInjector<EditRecordingActivityOfZalrirex> {
  private final Provider<BasePresenter> basePresenterProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<EditRecordingPresenter> editRecordingPresenterProvider;

  public EditRecordingActivityOfZalrirex_MembersInjector(Provider<BasePresenter> basePresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<EditRecordingPresenter> editRecordingPresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.editRecordingPresenterProvider = editRecordingPresenterProvider;
  }

  public static MembersInjector<EditRecordingActivityOfZalrirex> create(
      Provider<BasePresenter> basePresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<EditRecordingPresenter> editRecordingPresenterProvider) {
    return new EditRecordingActivityOfZalrirex_MembersInjector(basePresenterProvider, supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, editRecordingPresenterProvider);
  }

  /**
   * Fields declared by the superclasses are filled before this class's own field; a provider that
   * throws stops injection part way, leaving later fields unset.
   */
  @Override
  public void injectMembers(EditRecordingActivityOfZalrirex instance) {
    BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    HasFragmentInjectorActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    HasFragmentInjectorActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectEditRecordingPresenter(instance, editRecordingPresenterProvider.get());
  }

  /**
   * Writes the field directly, so editRecordingPresenter must not be private; calling this alone
   * sets only that one field.
   */
  public static void injectEditRecordingPresenter(EditRecordingActivityOfZalrirex instance,
      EditRecordingPresenter editRecordingPresenter) {
    instance.editRecordingPresenter = editRecordingPresenter;
  }
}
