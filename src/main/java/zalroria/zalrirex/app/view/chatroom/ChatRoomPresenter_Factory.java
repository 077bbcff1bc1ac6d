/*
 * Builds chat room presenters from eight use-case providers. get delegates to the static
 * provideInstance, which calls get on each provider once and passes the results to the presenter
 * constructor in a fixed order. newChatRoomPresenter does the same with instances already in hand.
 * create only wraps the providers, so nothing is built until get is called, and every get call
 * constructs a new presenter.
 */
package zalroria.zalrirex.app.view.chatroom;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.AddFriendUseCase;
import zalroria.zalrirex.domain.session.GetFriendsStatusUseCase;
import zalroria.zalrirex.domain.session.GetLyricUseCase;
import zalroria.zalrirex.domain.session.GetRecordingsUseCase;
import zalroria.zalrirex.domain.session.RemoveFriendUseCase;
import zalroria.zalrirex.domain.session.RenewLiveRoomUseCase;
import zalroria.zalrirex.domain.session.TopUsersInLiveRoomsUseCase;
import zalroria.zalrirex.domain.session.UnblockNickUseCase;

public final class ChatRoomPresenter_Factory implements Factory<ChatRoomPresenter> {
  /**
   * The eight providers are kept in the same order as the presenter constructor's parameters, and
   * every method below passes them on in that order.
   */
  private final Provider<RemoveFriendUseCase> removeFriendUseCaseProvider;

  private final Provider<AddFriendUseCase> addFriendUseCaseProvider;

  private final Provider<UnblockNickUseCase> unblockNickUseCaseProvider;

  private final Provider<RenewLiveRoomUseCase> renewLiveRoomUseCaseProvider;

  private final Provider<GetFriendsStatusUseCase> getFriendsStatusUseCaseProvider;

  private final Provider<GetRecordingsUseCase> getRecordingsUseCaseProvider;

  private final Provider<TopUsersInLiveRoomsUseCase> topUsersInLiveRoomsUseCaseProvider;

  private final Provider<GetLyricUseCase> getLyricUseCaseProvider;

  public ChatRoomPresenter_Factory(Provider<RemoveFriendUseCase> removeFriendUseCaseProvider,
      Provider<AddFriendUseCase> addFriendUseCaseProvider,
      Provider<UnblockNickUseCase> unblockNickUseCaseProvider,
      Provider<RenewLiveRoomUseCase> renewLiveRoomUseCaseProvider,
      Provider<GetFriendsStatusUseCase> getFriendsStatusUseCaseProvider,
      Provider<GetRecordingsUseCase> getRecordingsUseCaseProvider,
      Provider<TopUsersInLiveRoomsUseCase> topUsersInLiveRoomsUseCaseProvider,
      Provider<GetLyricUseCase> getLyricUseCaseProvider) {
    this.removeFriendUseCaseProvider = removeFriendUseCaseProvider;
    this.addFriendUseCaseProvider = addFriendUseCaseProvider;
    this.unblockNickUseCaseProvider = unblockNickUseCaseProvider;
    this.renewLiveRoomUseCaseProvider = renewLiveRoomUseCaseProvider;
    this.getFriendsStatusUseCaseProvider = getFriendsStatusUseCaseProvider;
    this.getRecordingsUseCaseProvider = getRecordingsUseCaseProvider;
    this.topUsersInLiveRoomsUseCaseProvider = topUsersInLiveRoomsUseCaseProvider;
    this.getLyricUseCaseProvider = getLyricUseCaseProvider;
  }

  /**
   * Every call resolves all eight providers again. If a provider hands out new objects, two
   * presenters may end up with different use-case instances.
   */
  @Override
  public ChatRoomPresenter get() {
    return provideInstance(removeFriendUseCaseProvider, addFriendUseCaseProvider, unblockNickUseCaseProvider, renewLiveRoomUseCaseProvider, getFriendsStatusUseCaseProvider, getRecordingsUseCaseProvider, topUsersInLiveRoomsUseCaseProvider, getLyricUseCaseProvider);
  }

  public static ChatRoomPresenter provideInstance(
      Provider<RemoveFriendUseCase> removeFriendUseCaseProvider,
      Provider<AddFriendUseCase> addFriendUseCaseProvider,
      Provider<UnblockNickUseCase> unblockNickUseCaseProvider,
      Provider<RenewLiveRoomUseCase> renewLiveRoomUseCaseProvider,
      Provider<GetFriendsStatusUseCase> getFriendsStatusUseCaseProvider,
      Provider<GetRecordingsUseCase> getRecordingsUseCaseProvider,
      Provider<TopUsersInLiveRoomsUseCase> topUsersInLiveRoomsUseCaseProvider,
      Provider<GetLyricUseCase> getLyricUseCaseProvider) {
    // Argument order must match the presenter constructor: remove friend, add friend, unblock
    // nick, renew live room, friends status, recordings, top users, lyric. All eight types differ,
    // so passing them in the wrong order fails to compile rather than wiring the wrong use case. A
    // change to the constructor's parameters must still be mirrored here and in
    // newChatRoomPresenter.
    return new ChatRoomPresenter(removeFriendUseCaseProvider.get(), addFriendUseCaseProvider.get(), unblockNickUseCaseProvider.get(), renewLiveRoomUseCaseProvider.get(), getFriendsStatusUseCaseProvider.get(), getRecordingsUseCaseProvider.get(), topUsersInLiveRoomsUseCaseProvider.get(), getLyricUseCaseProvider.get());
  }

  /**
   * Stores the providers without calling get on any of them. Any failure inside a provider
   * therefore surfaces only when get is later called.
   */
  public static ChatRoomPresenter_Factory create(
      Provider<RemoveFriendUseCase> removeFriendUseCaseProvider,
      Provider<AddFriendUseCase> addFriendUseCaseProvider,
      Provider<UnblockNickUseCase> unblockNickUseCaseProvider,
      Provider<RenewLiveRoomUseCase> renewLiveRoomUseCaseProvider,
      Provider<GetFriendsStatusUseCase> getFriendsStatusUseCaseProvider,
      Provider<GetRecordingsUseCase> getRecordingsUseCaseProvider,
      Provider<TopUsersInLiveRoomsUseCase> topUsersInLiveRoomsUseCaseProvider,
      Provider<GetLyricUseCase> getLyricUseCaseProvider) {
    return new ChatRoomPresenter_Factory(removeFriendUseCaseProvider, addFriendUseCaseProvider, unblockNickUseCaseProvider, renewLiveRoomUseCaseProvider, getFriendsStatusUseCaseProvider, getRecordingsUseCaseProvider, topUsersInLiveRoomsUseCaseProvider, getLyricUseCaseProvider);
  }

  /**
   * Takes ready use-case instances instead of providers. It builds the same presenter as
   * provideInstance but with no provider lookups.
   */
  public static ChatRoomPresenter newChatRoomPresenter(RemoveFriendUseCase removeFriendUseCase,
      AddFriendUseCase addFriendUseCase, UnblockNickUseCase unblockNickUseCase,
      RenewLiveRoomUseCase renewLiveRoomUseCase,
      GetFriendsStatusUseCase getFriendsStatusUseCase, GetRecordingsUseCase getRecordingsUseCase,
      TopUsersInLiveRoomsUseCase topUsersInLiveRoomsUseCase, GetLyricUseCase getLyricUseCase) {
    return new ChatRoomPresenter(removeFriendUseCase, addFriendUseCase, unblockNickUseCase, renewLiveRoomUseCase, getFriendsStatusUseCase, getRecordingsUseCase, topUsersInLiveRoomsUseCase, getLyricUseCase);
  }
}
