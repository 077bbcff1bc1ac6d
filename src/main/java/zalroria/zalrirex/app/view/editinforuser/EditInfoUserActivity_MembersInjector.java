/*
 * Sets the Dagger-provided dependencies on an EditInfoUserActivity. injectMembers first passes the
 * base presenter to BaseActivity_MembersInjector, then writes editInfoUserPresenter into the
 * activity's field. Each injection calls get() on its provider once.
 */
package zalroria.zalrirex.app.view.editinforuser;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;

public final class EditInfoUserActivity_MembersInjector implements MembersInjector<EditInfoUserActivity> {
  private final Provider<BasePresenter> basePresenterProvider;

  private final Provider<EditInfoUserPresenter> editInfoUserPresenterProvider;

  public EditInfoUserActivity_MembersInjector(Provider<BasePresenter> basePresenterProvider,
      Provider<EditInfoUserPresenter> editInfoUserPresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.editInfoUserPresenterProvider = editInfoUserPresenterProvider;
  }

  public static MembersInjector<EditInfoUserActivity> create(
      Provider<BasePresenter> basePresenterProvider,
      Provider<EditInfoUserPresenter> editInfoUserPresenterProvider) {
    return new EditInfoUserActivity_MembersInjector(basePresenterProvider,
        editInfoUserPresenterProvider);
  }

  @Override
  public void injectMembers(EditInfoUserActivity instance) {
    BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    injectEditInfoUserPresenter(instance, editInfoUserPresenterProvider.get());
  }

  /**
   * Static, so it can set this one field on its own. It relies on being in the same package,
   * because the field has package access.
   */
  public static void injectEditInfoUserPresenter(EditInfoUserActivity instance,
      EditInfoUserPresenter editInfoUserPresenter) {
    instance.editInfoUserPresenter = editInfoUserPresenter;
  }
}
