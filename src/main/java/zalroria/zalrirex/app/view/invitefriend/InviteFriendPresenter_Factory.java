/*
 * Supplies InviteFriendPresenter for injection. get and provideInstance fetch a use case from the
 * provider and construct a new presenter on every call. create wraps a provider in a factory, and
 * newInviteFriendPresenter builds a presenter from a use case the caller already has.
 */
package zalroria.zalrirex.app.view.invitefriend;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.IcoinHistoryUseCase;

public final class InviteFriendPresenter_Factory implements Factory<InviteFriendPresenter> {
  private final Provider<IcoinHistoryUseCase> icoinHistoryUseCaseProvider;

  public InviteFriendPresenter_Factory(Provider<IcoinHistoryUseCase> icoinHistoryUseCaseProvider) {
    this.icoinHistoryUseCaseProvider = icoinHistoryUseCaseProvider;
  }

  @Override
  public InviteFriendPresenter get() {
    return provideInstance(icoinHistoryUseCaseProvider);
  }

  public static InviteFriendPresenter provideInstance(
      Provider<IcoinHistoryUseCase> icoinHistoryUseCaseProvider) {
    return new InviteFriendPresenter(icoinHistoryUseCaseProvider.get());
  }

  public static InviteFriendPresenter_Factory create(
      Provider<IcoinHistoryUseCase> icoinHistoryUseCaseProvider) {
    return new InviteFriendPresenter_Factory(icoinHistoryUseCaseProvider);
  }

  public static InviteFriendPresenter newInviteFriendPresenter(
      IcoinHistoryUseCase icoinHistoryUseCase) {
    return new InviteFriendPresenter(icoinHistoryUseCase);
  }
}
