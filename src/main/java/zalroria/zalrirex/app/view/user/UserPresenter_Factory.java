/*
 * Builds UserPresenter instances for Dagger from five use-case providers. The factory stores the
 * providers, and get() calls provideInstance, which asks each provider for a value and passes them
 * to the presenter constructor. Each get() therefore yields a new presenter holding whatever the
 * providers return at that moment. The static create and newUserPresenter methods offer the same
 * construction starting from providers or from ready instances.
 */
package zalroria.zalrirex.app.view.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.AddFriendUseCase;
import zalroria.zalrirex.domain.session.BlockNickUseCase;
import zalroria.zalrirex.domain.session.GetRecordingsUseCase;
import zalroria.zalrirex.domain.session.RemoveFriendUseCase;
import zalroria.zalrirex.domain.session.UnblockNickUseCase;

public final class UserPresenter_Factory implements Factory<UserPresenter> {
  private final Provider<RemoveFriendUseCase> removeFriendUseCaseProvider;

  private final Provider<AddFriendUseCase> addFriendUseCaseProvider;

  private final Provider<UnblockNickUseCase> unblockNickUseCaseProvider;

  private final Provider<BlockNickUseCase> blockNickUseCaseProvider;

  private final Provider<GetRecordingsUseCase> getRecordingsUseCaseProvider;

  public UserPresenter_Factory(
      Provider<RemoveFriendUseCase> removeFriendUseCaseProvider,
      Provider<AddFriendUseCase> addFriendUseCaseProvider,
      Provider<UnblockNickUseCase> unblockNickUseCaseProvider,
      Provider<BlockNickUseCase> blockNickUseCaseProvider,
      Provider<GetRecordingsUseCase> getRecordingsUseCaseProvider) {
    this.removeFriendUseCaseProvider = removeFriendUseCaseProvider;
    this.addFriendUseCaseProvider = addFriendUseCaseProvider;
    this.unblockNickUseCaseProvider = unblockNickUseCaseProvider;
    this.blockNickUseCaseProvider = blockNickUseCaseProvider;
    this.getRecordingsUseCaseProvider = getRecordingsUseCaseProvider;
  }

  @Override
  public UserPresenter get() {
    // Not cached: each call creates a separate presenter.
    return provideInstance(removeFriendUseCaseProvider, addFriendUseCaseProvider, unblockNickUseCaseProvider, blockNickUseCaseProvider, getRecordingsUseCaseProvider);
  }

  public static UserPresenter provideInstance(
      Provider<RemoveFriendUseCase> removeFriendUseCaseProvider,
      Provider<AddFriendUseCase> addFriendUseCaseProvider,
      Provider<UnblockNickUseCase> unblockNickUseCaseProvider,
      Provider<BlockNickUseCase> blockNickUseCaseProvider,
      Provider<GetRecordingsUseCase> getRecordingsUseCaseProvider) {
    // Arguments follow the UserPresenter constructor order of remove, add, unblock, block, then
    // recordings; the five use cases are distinct types, so a swap would not compile.
    return new UserPresenter(removeFriendUseCaseProvider.get(), addFriendUseCaseProvider.get(), unblockNickUseCaseProvider.get(), blockNickUseCaseProvider.get(), getRecordingsUseCaseProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static UserPresenter_Factory create(
      Provider<RemoveFriendUseCase> removeFriendUseCaseProvider,
      Provider<AddFriendUseCase> addFriendUseCaseProvider,
      Provider<UnblockNickUseCase> unblockNickUseCaseProvider,
      Provider<BlockNickUseCase> blockNickUseCaseProvider,
      Provider<GetRecordingsUseCase> getRecordingsUseCaseProvider) {
    return new UserPresenter_Factory(removeFriendUseCaseProvider, addFriendUseCaseProvider, unblockNickUseCaseProvider, blockNickUseCaseProvider, getRecordingsUseCaseProvider);
  }

  /**
   * Bypasses the providers for callers that already hold the five use cases.
   */
  public static UserPresenter newUserPresenter(RemoveFriendUseCase removeFriendUseCase,
      AddFriendUseCase addFriendUseCase, UnblockNickUseCase unblockNickUseCase,
      BlockNickUseCase blockNickUseCase, GetRecordingsUseCase getRecordingsUseCase) {
    return new UserPresenter(removeFriendUseCase, addFriendUseCase, unblockNickUseCase, blockNickUseCase, getRecordingsUseCase);
  }
}
