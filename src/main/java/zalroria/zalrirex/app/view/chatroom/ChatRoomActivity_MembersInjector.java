/*
 * Fills a chat room activity's injected fields from four providers. injectMembers first sets the
 * fields declared by the base activity types, through their own injectors' static methods. It then
 * sets the activity's own presenter. Each provider's get is called once per injection. create and
 * the constructor only store the providers, so no dependency is resolved until injectMembers runs.
 */
package zalroria.zalrirex.app.view.chatroom;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;
import zalroria.zalrirex.dagger.HasFragmentInjectorActivity_MembersInjector;

public final class ChatRoomActivity_MembersInjector implements MembersInjector<ChatRoomActivity> {
  /**
   * Providers are held instead of values, so each injection asks for its dependencies at the
   * moment it runs.
   */
  private final Provider<BasePresenter> basePresenterProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<ChatRoomPresenter> chatRoomPresenterProvider;

  public ChatRoomActivity_MembersInjector(Provider<BasePresenter> basePresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ChatRoomPresenter> chatRoomPresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.chatRoomPresenterProvider = chatRoomPresenterProvider;
  }

  public static MembersInjector<ChatRoomActivity> create(
      Provider<BasePresenter> basePresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ChatRoomPresenter> chatRoomPresenterProvider) {
    return new ChatRoomActivity_MembersInjector(basePresenterProvider, supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, chatRoomPresenterProvider);
  }

  @Override
  public void injectMembers(ChatRoomActivity instance) {
    // Inherited fields are set before the activity's own field, in this order: base presenter,
    // support fragment injector, framework fragment injector, then chat room presenter.
    BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    HasFragmentInjectorActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    HasFragmentInjectorActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectChatRoomPresenter(instance, chatRoomPresenterProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance. It writes the field directly, so
   * chatRoomPresenter must stay accessible from this package.
   */
  public static void injectChatRoomPresenter(ChatRoomActivity instance,
      ChatRoomPresenter chatRoomPresenter) {
    instance.chatRoomPresenter = chatRoomPresenter;
  }
}
