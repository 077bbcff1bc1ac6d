/*
 * Fills the injected fields of EditLyricForDuetActivityOfZalrirex from two providers.
 * injectMembers first sets the base presenter through BaseActivity's injector and then the duet
 * presenter, drawing from both providers on each call. The static injectEditLyricForDuetPresenter
 * writes the activity field directly, so that field must stay visible within this package.
 */
package zalroria.zalrirex.app.view.editlyric;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;

public final class EditLyricForDuetActivityOfZalrirex_MembersInjector
    implements MembersInjector<EditLyricForDuetActivityOfZalrirex> {
  private final Provider<BasePresenter> basePresenterProvider;

  private final Provider<EditLyricForDuetPresenter> editLyricForDuetPresenterProvider;

  public EditLyricForDuetActivityOfZalrirex_MembersInjector(
      Provider<BasePresenter> basePresenterProvider,
      Provider<EditLyricForDuetPresenter> editLyricForDuetPresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.editLyricForDuetPresenterProvider = editLyricForDuetPresenterProvider;
  }

  public static MembersInjector<EditLyricForDuetActivityOfZalrirex> create(
      Provider<BasePresenter> basePresenterProvider,
      Provider<EditLyricForDuetPresenter> editLyricForDuetPresenterProvider) {
    return new EditLyricForDuetActivityOfZalrirex_MembersInjector(
        basePresenterProvider, editLyricForDuetPresenterProvider);
  }

  @Override
  public void injectMembers(EditLyricForDuetActivityOfZalrirex instance) {
    // Base-class fields are injected before the subclass field.
    BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    injectEditLyricForDuetPresenter(instance, editLyricForDuetPresenterProvider.get());
  }

  public static void injectEditLyricForDuetPresenter(
      EditLyricForDuetActivityOfZalrirex instance,
      EditLyricForDuetPresenter editLyricForDuetPresenter) {
    instance.editLyricForDuetPresenter = editLyricForDuetPresenter;
  }
}
