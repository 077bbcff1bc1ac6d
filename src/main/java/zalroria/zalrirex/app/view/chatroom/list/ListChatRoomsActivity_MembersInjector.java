/*
 * Fills the injected fields of ListChatRoomsActivity. injectMembers first fills the inherited
 * fields through the base class injectors: the base presenter, then the support and framework
 * fragment injectors. It then sets listChatRoomsPresenter. Each call takes a new value from every
 * provider, so each injected activity receives whatever those providers return at that moment.
 */
package zalroria.zalrirex.app.view.chatroom.list;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;
import zalroria.zalrirex.dagger.HasFragmentInjectorActivity_MembersInjector;

public final class ListChatRoomsActivity_MembersInjector
    implements MembersInjector<ListChatRoomsActivity> {
  private final Provider<BasePresenter> basePresenterProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<ListChatRoomsPresenter> listChatRoomsPresenterProvider;

  public ListChatRoomsActivity_MembersInjector(Provider<BasePresenter> basePresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ListChatRoomsPresenter> listChatRoomsPresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.listChatRoomsPresenterProvider = listChatRoomsPresenterProvider;
  }

  public static MembersInjector<ListChatRoomsActivity> create(
      Provider<BasePresenter> basePresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ListChatRoomsPresenter> listChatRoomsPresenterProvider) {
    return new ListChatRoomsActivity_MembersInjector(basePresenterProvider,
        supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, listChatRoomsPresenterProvider);
  }

  @Override
  public void injectMembers(ListChatRoomsActivity instance) {
    // Superclass fields are filled first, so inherited members are in place before this class's
    // own field.
    BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    HasFragmentInjectorActivity_MembersInjector.injectSupportFragmentInjector(instance,
        supportFragmentInjectorProvider.get());
    HasFragmentInjectorActivity_MembersInjector.injectFrameworkFragmentInjector(instance,
        frameworkFragmentInjectorProvider.get());
    injectListChatRoomsPresenter(instance, listChatRoomsPresenterProvider.get());
  }

  /**
   * Assigns the field directly, so listChatRoomsPresenter must stay non-private for this injector
   * to reach it.
   */
  public static void injectListChatRoomsPresenter(ListChatRoomsActivity instance,
      ListChatRoomsPresenter listChatRoomsPresenter) {
    instance.listChatRoomsPresenter = listChatRoomsPresenter;
  }
}
