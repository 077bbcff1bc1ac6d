/*
 * Builds a members injector from four providers and, when handed an activity, takes one value from
 * each provider and writes it into the matching field. The inherited fields are written through
 * the static helpers of the base activity's and the fragment-injector activity's own injectors, so
 * this class writes only the presenter field itself. Instances come from create, which just calls
 * the constructor, and no state is kept beyond the four providers.
 */
package zalroria.zalrirex.app.view.choosetype;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;
import zalroria.zalrirex.dagger.HasFragmentInjectorActivity_MembersInjector;

/**
 * Sets every injectable field of a ChooseTypeRecordingActivityOfZalrirex. The inherited base-activity
 * and fragment-injector fields are set first, and then the activity's own presenter.
 */
public final class ChooseTypeRecordingActivityOfZalrirex_MembersInjector implements MembersInjector<ChooseTypeRecordingActivityOfZalrirex> {
  /**
   * Each provider here is asked for a value on every injectMembers call rather than once at
   * construction, so whether instances are shared depends on the provider's scope.
   */
  private final Provider<BasePresenter> basePresenterProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Framework (android.app) fragments are distinct classes from the support-library ones on the
   * line above, so a second injector is needed for them.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<ChooseTypeRecordingPresenter> chooseTypeRecordingPresenterProvider;

  public ChooseTypeRecordingActivityOfZalrirex_MembersInjector(
      Provider<BasePresenter> basePresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ChooseTypeRecordingPresenter> chooseTypeRecordingPresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.chooseTypeRecordingPresenterProvider = chooseTypeRecordingPresenterProvider;
  }

  /**
   * Equivalent to the constructor and adds no checks, so a null provider fails only later, with a
   * NullPointerException, when injectMembers calls get on it.
   */
  public static MembersInjector<ChooseTypeRecordingActivityOfZalrirex> create(
      Provider<BasePresenter> basePresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ChooseTypeRecordingPresenter> chooseTypeRecordingPresenterProvider) {
    return new ChooseTypeRecordingActivityOfZalrirex_MembersInjector(basePresenterProvider, supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, chooseTypeRecordingPresenterProvider);
  }

  @Override
  public void injectMembers(ChooseTypeRecordingActivityOfZalrirex instance) {
    BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    HasFragmentInjectorActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    HasFragmentInjectorActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectChooseTypeRecordingPresenter(instance, chooseTypeRecordingPresenterProvider.get());
  }

  /**
   * Writes the field directly with no null check, so a null presenter is stored as is; being
   * static, it can be called by code that already holds a presenter without building an injector.
   */
  public static void injectChooseTypeRecordingPresenter(ChooseTypeRecordingActivityOfZalrirex instance, ChooseTypeRecordingPresenter chooseTypeRecordingPresenter) {
    instance.chooseTypeRecordingPresenter = chooseTypeRecordingPresenter;
  }
}
