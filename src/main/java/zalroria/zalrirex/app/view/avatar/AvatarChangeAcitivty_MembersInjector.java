/*
 * Fills the activity's injected fields from two providers: the base presenter through
 * BaseActivity_MembersInjector, then the avatar-change presenter.
 */
package zalroria.zalrirex.app.view.avatar;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;

public final class AvatarChangeAcitivty_MembersInjector implements MembersInjector<AvatarChangeAcitivty> {
  private final Provider<BasePresenter> basePresenterProvider;

  private final Provider<AvatarChangePresenter> avatarChangePresenterProvider;

  public AvatarChangeAcitivty_MembersInjector(Provider<BasePresenter> basePresenterProvider,
      Provider<AvatarChangePresenter> avatarChangePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.avatarChangePresenterProvider = avatarChangePresenterProvider;
  }

  public static MembersInjector<AvatarChangeAcitivty> create(
      Provider<BasePresenter> basePresenterProvider,
      Provider<AvatarChangePresenter> avatarChangePresenterProvider) {
    return new AvatarChangeAcitivty_MembersInjector(basePresenterProvider, avatarChangePresenterProvider);
  }

  @Override
  public void injectMembers(AvatarChangeAcitivty instance) {
    // The base field is filled first, then this class's own field, and each provider's get() is
    // called once per injection.
    BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    injectAvatarChangePresenter(instance, avatarChangePresenterProvider.get());
  }

  /**
   * Writes the package-private field directly, which is why the field in the activity cannot be
   * private.
   */
  public static void injectAvatarChangePresenter(AvatarChangeAcitivty instance,
     AvatarChangePresenter avatarChangePresenter) {
    instance.avatarChangePresenter = avatarChangePresenter;
  }
}
