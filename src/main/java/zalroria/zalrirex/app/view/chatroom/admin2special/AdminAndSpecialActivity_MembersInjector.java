/*
 * Fills the injected fields of AdminAndSpecialActivity. The base presenter is set through
 * BaseActivity_MembersInjector, then this screen's presenter is set directly. Each call to
 * injectMembers asks both providers for a value, and whether that value is a new instance depends
 * on how the provider is bound.
 */
package zalroria.zalrirex.app.view.chatroom.admin2special;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;

public final class AdminAndSpecialActivity_MembersInjector implements MembersInjector<AdminAndSpecialActivity> {

  private final Provider<BasePresenter> basePresenterProvider;

  private final Provider<AdminAndSpecialPresenter> adminAndSpecialPresenterProvider;

  public AdminAndSpecialActivity_MembersInjector(
      Provider<BasePresenter> basePresenterProvider,
      Provider<AdminAndSpecialPresenter> adminAndSpecialPresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.adminAndSpecialPresenterProvider = adminAndSpecialPresenterProvider;
  }

  /**
   * A static entry point that does the same as the constructor.
   */
  public static MembersInjector<AdminAndSpecialActivity> create(
      Provider<BasePresenter> basePresenterProvider,
      Provider<AdminAndSpecialPresenter> adminAndSpecialPresenterProvider) {
    return new AdminAndSpecialActivity_MembersInjector(
        basePresenterProvider, adminAndSpecialPresenterProvider);
  }

  @Override
  public void injectMembers(AdminAndSpecialActivity instance) {
    // The base class field is filled first, then the subclass field.
    BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());

    injectAdminAndSpecialPresenter(instance, adminAndSpecialPresenterProvider.get());
  }


  /**
   * Static so it can be called without an injector instance. It writes the public presenter field
   * directly.
   */
  public static void injectAdminAndSpecialPresenter(AdminAndSpecialActivity instance,
      AdminAndSpecialPresenter adminAndSpecialPresenter) {
    instance.adminAndSpecialPresenter = adminAndSpecialPresenter;
  }
}
