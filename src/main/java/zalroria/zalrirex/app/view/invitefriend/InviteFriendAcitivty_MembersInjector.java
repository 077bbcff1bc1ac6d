/*
 * Assigns the activity's injected fields. injectMembers fetches a value from each provider on
 * every call, sets the base presenter through BaseActivity_MembersInjector, and writes the invite
 * presenter directly into the package-visible field. The static injectInviteFriendPresenter lets
 * callers set that field without an injector instance.
 */
package zalroria.zalrirex.app.view.invitefriend;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;

public final class InviteFriendAcitivty_MembersInjector implements MembersInjector<InviteFriendAcitivty> {
  private final Provider<BasePresenter> basePresenterProvider;

  private final Provider<InviteFriendPresenter> inviteFriendPresenterProvider;

  public InviteFriendAcitivty_MembersInjector(
      Provider<BasePresenter> basePresenterProvider,
      Provider<InviteFriendPresenter> inviteFriendPresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.inviteFriendPresenterProvider = inviteFriendPresenterProvider;
  }

  public static MembersInjector<InviteFriendAcitivty> create(
      Provider<BasePresenter> basePresenterProvider,
      Provider<InviteFriendPresenter> inviteFriendPresenterProvider) {
    return new InviteFriendAcitivty_MembersInjector(basePresenterProvider, inviteFriendPresenterProvider);
  }

  @Override
  public void injectMembers(InviteFriendAcitivty instance) {
    // The base-class field is injected before the activity's own field.
    BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    injectInviteFriendPresenter(instance, inviteFriendPresenterProvider.get());
  }

  public static void injectInviteFriendPresenter(InviteFriendAcitivty instance,
      InviteFriendPresenter inviteFriendPresenter) {
    instance.inviteFriendPresenter = inviteFriendPresenter;
  }
}
