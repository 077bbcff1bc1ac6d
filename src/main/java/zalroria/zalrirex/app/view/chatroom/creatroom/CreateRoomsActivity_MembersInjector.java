/*
 * Fills CreateRoomsActivity's injected fields for Dagger: injectMembers first sets the base
 * presenter through BaseActivity_MembersInjector, then the activity's own CreateRoomsPresenter,
 * each taken from its provider at the moment of injection.
 */
package zalroria.zalrirex.app.view.chatroom.creatroom;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;

public final class CreateRoomsActivity_MembersInjector implements MembersInjector<CreateRoomsActivity> {
  private final Provider<BasePresenter> basePresenterProvider;

  private final Provider<CreateRoomsPresenter> createRoomsPresenterProvider;

  public CreateRoomsActivity_MembersInjector(Provider<BasePresenter> basePresenterProvider,
      Provider<CreateRoomsPresenter> createRoomsPresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.createRoomsPresenterProvider = createRoomsPresenterProvider;
  }

  public static MembersInjector<CreateRoomsActivity> create(
      Provider<BasePresenter> basePresenterProvider,
      Provider<CreateRoomsPresenter> createRoomsPresenterProvider) {
    return new CreateRoomsActivity_MembersInjector(basePresenterProvider, createRoomsPresenterProvider);
  }

  @Override
  public void injectMembers(CreateRoomsActivity instance) {
    // Each injectMembers call asks both providers again, so repeated injection may supply new
    // objects, depending on how they are bound.
    BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    injectCreateRoomsPresenter(instance, createRoomsPresenterProvider.get());
  }

  /**
   * Writes the package-private field directly, so it can be called with an already-built presenter
   * and no provider.
   */
  public static void injectCreateRoomsPresenter(CreateRoomsActivity instance,
      CreateRoomsPresenter createRoomsPresenter) {
    instance.createRoomsPresenter = createRoomsPresenter;
  }
}
