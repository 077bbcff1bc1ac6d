/*
 * Builds PlayerPresenter instances for Dagger from five use-case providers. get asks each provider
 * for its use case on every call and constructs a new presenter, and nothing is cached here.
 * Whether use cases are shared therefore depends on the providers' own scopes. create wraps the
 * providers in a factory, and newPlayerPresenter builds a presenter directly from ready instances.
 * Arguments follow the presenter constructor's order: send comment, send like, add friend, block
 * nick, get recording.
 */
package zalroria.zalrirex.app.view.player;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.AddFriendUseCase;
import zalroria.zalrirex.domain.session.BlockNickUseCase;
import zalroria.zalrirex.domain.session.GetRecordingUseCase;
import zalroria.zalrirex.domain.session.SendCommentUseCase;
import zalroria.zalrirex.domain.session.SendLikeUseCase;

public final class PlayerPresenter_Factory implements Factory<PlayerPresenter> {
  /**
   * Providers are stored unresolved; nothing is fetched from them until get runs.
   */
  private final Provider<SendCommentUseCase> sendCommentUseCaseProvider;

  private final Provider<SendLikeUseCase> sendLikeUseCaseProvider;

  private final Provider<AddFriendUseCase> addFriendUseCaseProvider;

  private final Provider<BlockNickUseCase> blockNickUseCaseProvider;

  private final Provider<GetRecordingUseCase> getRecordingUseCaseProvider;

  public PlayerPresenter_Factory(Provider<SendCommentUseCase> sendCommentUseCaseProvider,
      Provider<SendLikeUseCase> sendLikeUseCaseProvider,
      Provider<AddFriendUseCase> addFriendUseCaseProvider,
      Provider<BlockNickUseCase> blockNickUseCaseProvider,
      Provider<GetRecordingUseCase> getRecordingUseCaseProvider) {
    this.sendCommentUseCaseProvider = sendCommentUseCaseProvider;
    this.sendLikeUseCaseProvider = sendLikeUseCaseProvider;
    this.addFriendUseCaseProvider = addFriendUseCaseProvider;
    this.blockNickUseCaseProvider = blockNickUseCaseProvider;
    this.getRecordingUseCaseProvider = getRecordingUseCaseProvider;
  }

  @Override
  public PlayerPresenter get() {
    return provideInstance(sendCommentUseCaseProvider, sendLikeUseCaseProvider, addFriendUseCaseProvider, blockNickUseCaseProvider, getRecordingUseCaseProvider);
  }

  /**
   * Static so a presenter can be built from providers without a factory instance. Each provider's
   * get is called exactly once per presenter.
   */
  public static PlayerPresenter provideInstance(
      Provider<SendCommentUseCase> sendCommentUseCaseProvider,
      Provider<SendLikeUseCase> sendLikeUseCaseProvider,
      Provider<AddFriendUseCase> addFriendUseCaseProvider,
      Provider<BlockNickUseCase> blockNickUseCaseProvider,
      Provider<GetRecordingUseCase> getRecordingUseCaseProvider) {
    return new PlayerPresenter(sendCommentUseCaseProvider.get(), sendLikeUseCaseProvider.get(), addFriendUseCaseProvider.get(), blockNickUseCaseProvider.get(), getRecordingUseCaseProvider.get());
  }

  public static PlayerPresenter_Factory create(
      Provider<SendCommentUseCase> sendCommentUseCaseProvider,
      Provider<SendLikeUseCase> sendLikeUseCaseProvider,
      Provider<AddFriendUseCase> addFriendUseCaseProvider,
      Provider<BlockNickUseCase> blockNickUseCaseProvider,
      Provider<GetRecordingUseCase> getRecordingUseCaseProvider) {
    return new PlayerPresenter_Factory(sendCommentUseCaseProvider, sendLikeUseCaseProvider, addFriendUseCaseProvider, blockNickUseCaseProvider, getRecordingUseCaseProvider);
  }

  /**
   * Skips the providers entirely, which makes it usable when the caller already holds the use
   * cases.
   */
  public static PlayerPresenter newPlayerPresenter(SendCommentUseCase sendCommentUseCase,
      SendLikeUseCase sendLikeUseCase, AddFriendUseCase addFriendUseCase,
      BlockNickUseCase blockNickUseCase, GetRecordingUseCase getRecordingUseCase) {
    return new PlayerPresenter(sendCommentUseCase, sendLikeUseCase, addFriendUseCase, blockNickUseCase, getRecordingUseCase);
  }
}
