/*
 * Dagger factory for ChatPrivatePresenter that holds one Provider per use case. get() asks each
 * provider for an instance and builds a new presenter on every call. create wraps the providers
 * into a factory, and newChatPrivatePresenter builds a presenter straight from instances that are
 * already resolved.
 */
package zalroria.zalrirex.app.view.chatprivate;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.BlockNickUseCase;
import zalroria.zalrirex.domain.session.PushNotiUseCase;
import zalroria.zalrirex.domain.session.UnblockNickUseCase;

public final class ChatPrivatePresenter_Factory implements Factory<ChatPrivatePresenter> {
  private final Provider<PushNotiUseCase> pushNotiUseCaseProvider;

  private final Provider<UnblockNickUseCase> unblockNickUseCaseProvider;

  private final Provider<BlockNickUseCase> blockNickUseCaseProvider;

  public ChatPrivatePresenter_Factory(
      Provider<PushNotiUseCase> pushNotiUseCaseProvider,
      Provider<UnblockNickUseCase> unblockNickUseCaseProvider,
      Provider<BlockNickUseCase> blockNickUseCaseProvider) {
    this.pushNotiUseCaseProvider = pushNotiUseCaseProvider;
    this.unblockNickUseCaseProvider = unblockNickUseCaseProvider;
    this.blockNickUseCaseProvider = blockNickUseCaseProvider;
  }

  @Override
  public ChatPrivatePresenter get() {
    return provideInstance(
        pushNotiUseCaseProvider, unblockNickUseCaseProvider, blockNickUseCaseProvider);
  }

  /**
   * Resolves each provider in the constructor's argument order, push, unblock and block, so the
   * use cases land in the matching fields.
   */
  public static ChatPrivatePresenter provideInstance(
      Provider<PushNotiUseCase> pushNotiUseCaseProvider,
      Provider<UnblockNickUseCase> unblockNickUseCaseProvider,
      Provider<BlockNickUseCase> blockNickUseCaseProvider) {
    return new ChatPrivatePresenter(
        pushNotiUseCaseProvider.get(),
        unblockNickUseCaseProvider.get(),
        blockNickUseCaseProvider.get());
  }

  public static ChatPrivatePresenter_Factory create(
      Provider<PushNotiUseCase> pushNotiUseCaseProvider,
      Provider<UnblockNickUseCase> unblockNickUseCaseProvider,
      Provider<BlockNickUseCase> blockNickUseCaseProvider) {
    return new ChatPrivatePresenter_Factory(
        pushNotiUseCaseProvider, unblockNickUseCaseProvider, blockNickUseCaseProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold the three use cases.
   */
  public static ChatPrivatePresenter newChatPrivatePresenter(
      PushNotiUseCase pushNotiUseCase,
      UnblockNickUseCase unblockNickUseCase,
      BlockNickUseCase blockNickUseCase) {
    return new ChatPrivatePresenter(pushNotiUseCase, unblockNickUseCase, blockNickUseCase);
  }
}
