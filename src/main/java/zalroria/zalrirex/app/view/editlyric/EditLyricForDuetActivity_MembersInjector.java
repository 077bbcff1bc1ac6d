/*
 * Fills an EditLyricForDuetActivity's injected fields from two providers. injectMembers sets the
 * base presenter through BaseActivity_MembersInjector first, then the activity's own presenter. It
 * calls get() on each provider once per injection, so whether instances are shared depends on how
 * those providers are scoped.
 */
package zalroria.zalrirex.app.view.editlyric;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;

public final class EditLyricForDuetActivity_MembersInjector implements MembersInjector<EditLyricForDuetActivity> {
  private final Provider<BasePresenter> basePresenterProvider;

  private final Provider<EditLyricForDuetPresenter> editLyricForDuetPresenterProvider;

  public EditLyricForDuetActivity_MembersInjector(
      Provider<BasePresenter> basePresenterProvider,
      Provider<EditLyricForDuetPresenter> editLyricForDuetPresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.editLyricForDuetPresenterProvider = editLyricForDuetPresenterProvider;
  }

  public static MembersInjector<EditLyricForDuetActivity> create(
      Provider<BasePresenter> basePresenterProvider,
      Provider<EditLyricForDuetPresenter> editLyricForDuetPresenterProvider) {
    return new EditLyricForDuetActivity_MembersInjector(basePresenterProvider, editLyricForDuetPresenterProvider);
  }

  @Override
  public void injectMembers(EditLyricForDuetActivity instance) {
    // The base-class field is set before the subclass field, and each get() here may return a
    // fresh instance unless the provider is scoped.
    BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    injectEditLyricForDuetPresenter(instance, editLyricForDuetPresenterProvider.get());
  }

  /**
   * Writes straight to the activity's field, which therefore has to be visible within this
   * package. No null check is made, so a provider that yields null leaves the field null.
   */
  public static void injectEditLyricForDuetPresenter(EditLyricForDuetActivity instance,
      EditLyricForDuetPresenter editLyricForDuetPresenter) {
    instance.editLyricForDuetPresenter = editLyricForDuetPresenter;
  }
}
