/*
 * Fills the injected fields of a PlayerActivity from four providers. It delegates the three
 * inherited fields to the injectors of its base classes and sets playerPresenter itself. create
 * and the constructor take the same providers, and injectMembers asks each provider for a value on
 * every call.
 */
package zalroria.zalrirex.app.view.player;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;
import zalroria.zalrirex.dagger.HasFragmentInjectorActivity_MembersInjector;

public final class PlayerActivity_MembersInjector implements MembersInjector<PlayerActivity> {
  /**
   * Providers are held instead of values, so each injection calls get() again; whether that
   * returns the same object depends on how the provider was built.
   */
  private final Provider<BasePresenter> basePresenterProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<PlayerPresenter> playerPresenterProvider;

  public PlayerActivity_MembersInjector(Provider<BasePresenter> basePresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<PlayerPresenter> playerPresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.playerPresenterProvider = playerPresenterProvider;
  }

  /**
   * Static factory that is equivalent to calling the constructor.
   */
  public static MembersInjector<PlayerActivity> create(
      Provider<BasePresenter> basePresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<PlayerPresenter> playerPresenterProvider) {
    return new PlayerActivity_MembersInjector(
        basePresenterProvider,
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        playerPresenterProvider);
  }

  @Override
  public void injectMembers(PlayerActivity instance) {
    // The base presenter is set first, then both fragment injectors, then the player presenter; if
    // a provider throws, injection stops and the fields after it stay unset.
    BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    HasFragmentInjectorActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    HasFragmentInjectorActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    injectPlayerPresenter(instance, playerPresenterProvider.get());
  }

  /**
   * Writes the playerPresenter field directly, so that field must stay visible to this package; a
   * null argument is stored as given.
   */
  public static void injectPlayerPresenter(
      PlayerActivity instance, PlayerPresenter playerPresenter) {
    instance.playerPresenter = playerPresenter;
  }
}
