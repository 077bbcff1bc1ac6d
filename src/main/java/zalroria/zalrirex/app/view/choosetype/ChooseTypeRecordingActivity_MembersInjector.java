/*
 * Creates an injector for ChooseTypeRecordingActivity from three providers and writes one value
 * from each into the inherited fields. Every write is delegated to the two base injectors' static
 * helpers. The class keeps only the providers and has no static setter of its own, since it sets
 * no field declared on this activity itself.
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
 * Sets only the inherited base-presenter and fragment-injector fields. Unlike the OfZalrirex variant,
 * this activity gets no ChooseTypeRecordingPresenter here.
 */
public final class ChooseTypeRecordingActivity_MembersInjector implements MembersInjector<ChooseTypeRecordingActivity> {
  private final Provider<BasePresenter> basePresenterProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Kept separate from the support-library injector above because the two fragment types are
   * distinct classes, so each needs its own DispatchingAndroidInjector.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  public ChooseTypeRecordingActivity_MembersInjector(
      Provider<BasePresenter> basePresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
  }

  /**
   * Equivalent to calling the constructor; the providers are stored unchecked, so a null one
   * surfaces only as an exception at injection time.
   */
  public static MembersInjector<ChooseTypeRecordingActivity> create(
      Provider<BasePresenter> basePresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider) {
    return new ChooseTypeRecordingActivity_MembersInjector(basePresenterProvider, supportFragmentInjectorProvider, frameworkFragmentInjectorProvider);
  }

  /**
   * Each get() runs once per call, so instance sharing follows the providers' scopes. The order
   * matches the OfZalrirex injector: the base presenter first, then both fragment injectors.
   */
  @Override
  public void injectMembers(ChooseTypeRecordingActivity instance) {
    BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    HasFragmentInjectorActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    HasFragmentInjectorActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
  }
}
