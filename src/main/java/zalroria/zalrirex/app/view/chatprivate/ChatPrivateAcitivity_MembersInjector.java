/*
 * Injects both presenter fields of ChatPrivateAcitivity from Dagger providers. injectMembers takes
 * a BasePresenter and passes it to the base-activity injector, then takes a ChatPrivatePresenter
 * and stores it on the activity. Each injectMembers call runs get() on both providers, so whether
 * instances are shared depends on how those providers are scoped.
 */
package zalroria.zalrirex.app.view.chatprivate;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;

public final class ChatPrivateAcitivity_MembersInjector implements MembersInjector<ChatPrivateAcitivity> {
  private final Provider<BasePresenter> basePresenterProvider;

  private final Provider<ChatPrivatePresenter> chatPrivatePresenterProvider;

  public ChatPrivateAcitivity_MembersInjector(
      Provider<BasePresenter> basePresenterProvider,
      Provider<ChatPrivatePresenter> chatPrivatePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.chatPrivatePresenterProvider = chatPrivatePresenterProvider;
  }

  public static MembersInjector<ChatPrivateAcitivity> create(
      Provider<BasePresenter> basePresenterProvider,
      Provider<ChatPrivatePresenter> chatPrivatePresenterProvider) {
    return new ChatPrivateAcitivity_MembersInjector(
        basePresenterProvider, chatPrivatePresenterProvider);
  }

  @Override
  public void injectMembers(ChatPrivateAcitivity instance) {
    // The superclass field is filled through BaseActivity_MembersInjector, so that class keeps
    // ownership of how its own field is written.
    BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    injectChatPrivatePresenter(instance, chatPrivatePresenterProvider.get());
  }

  /**
   * Static, so a component that already holds a presenter can set the field directly. It writes
   * the activity's package-visible field as given, null included.
   */
  public static void injectChatPrivatePresenter(
      ChatPrivateAcitivity instance, ChatPrivatePresenter chatPrivatePresenter) {
    instance.chatPrivatePresenter = chatPrivatePresenter;
  }
}
