/*
 * Builds PKRoomPresenter instances for Dagger from eleven use-case providers. The providers are
 * captured once at construction. Each get call pulls one value from every provider and passes them
 * by position to the presenter's constructor through provideInstance, so the factory keeps no
 * presenter of its own and returns a new one each time. create and newPKRoomPresenter are static
 * entry points: the first builds the factory, the second builds a presenter from use cases already
 * in hand.
 */
package zalroria.zalrirex.app.view.pkroom;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.AddFriendUseCase;
import zalroria.zalrirex.domain.session.DeleteLiveRoomContestUseCase;
import zalroria.zalrirex.domain.session.GetFriendsStatusUseCase;
import zalroria.zalrirex.domain.session.GetLyricUseCase;
import zalroria.zalrirex.domain.session.GetRecordingsUseCase;
import zalroria.zalrirex.domain.session.JoinLiveRoomContestUseCase;
import zalroria.zalrirex.domain.session.RemoveFriendUseCase;
import zalroria.zalrirex.domain.session.RenewLiveRoomUseCase;
import zalroria.zalrirex.domain.session.TopUsersInLiveRoomsUseCase;
import zalroria.zalrirex.domain.session.UnblockNickUseCase;
import zalroria.zalrirex.domain.session.UnjoinLiveRoomContestUseCase;

public final class PKRoomPresenter_Factory implements Factory<PKRoomPresenter> {
    /**
     * The eleven provider fields follow the same order as the constructor parameters and the
     * presenter's constructor arguments, and get depends on that order when forwarding them.
     */
    private final Provider<RemoveFriendUseCase> removeFriendUseCaseProvider;

    private final Provider<AddFriendUseCase> addFriendUseCaseProvider;

    private final Provider<UnblockNickUseCase> unblockNickUseCaseProvider;

    private final Provider<RenewLiveRoomUseCase> renewLiveRoomUseCaseProvider;

    private final Provider<GetFriendsStatusUseCase> getFriendsStatusUseCaseProvider;

    private final Provider<GetRecordingsUseCase> getRecordingsUseCaseProvider;

    private final Provider<TopUsersInLiveRoomsUseCase> topUsersInLiveRoomsUseCaseProvider;

    private final Provider<JoinLiveRoomContestUseCase> joinLiveRoomContestUseCaseProvider;

    private final Provider<UnjoinLiveRoomContestUseCase> unjoinLiveRoomContestUseCaseProvider;

    private final Provider<DeleteLiveRoomContestUseCase> deleteLiveRoomContestUseCaseProvider;

    private final Provider<GetLyricUseCase> getLyricUseCaseProvider;

    /**
     * Stores the providers without calling them, so no use case is obtained until get runs.
     */
    public PKRoomPresenter_Factory(
            Provider<RemoveFriendUseCase> removeFriendUseCaseProvider, Provider<AddFriendUseCase> addFriendUseCaseProvider,
            Provider<UnblockNickUseCase> unblockNickUseCaseProvider, Provider<RenewLiveRoomUseCase> renewLiveRoomUseCaseProvider,
            Provider<GetFriendsStatusUseCase> getFriendsStatusUseCaseProvider, Provider<GetRecordingsUseCase> getRecordingsUseCaseProvider,
            Provider<TopUsersInLiveRoomsUseCase> topUsersInLiveRoomsUseCaseProvider, Provider<JoinLiveRoomContestUseCase> joinLiveRoomContestUseCaseProvider,
            Provider<UnjoinLiveRoomContestUseCase> unjoinLiveRoomContestUseCaseProvider, Provider<DeleteLiveRoomContestUseCase> deleteLiveRoomContestUseCaseProvider,
            Provider<GetLyricUseCase> getLyricUseCaseProvider) {

        this.removeFriendUseCaseProvider = removeFriendUseCaseProvider;
        this.addFriendUseCaseProvider = addFriendUseCaseProvider;
        this.unblockNickUseCaseProvider = unblockNickUseCaseProvider;
        this.renewLiveRoomUseCaseProvider = renewLiveRoomUseCaseProvider;
        this.getFriendsStatusUseCaseProvider = getFriendsStatusUseCaseProvider;
        this.getRecordingsUseCaseProvider = getRecordingsUseCaseProvider;
        this.topUsersInLiveRoomsUseCaseProvider = topUsersInLiveRoomsUseCaseProvider;
        this.joinLiveRoomContestUseCaseProvider = joinLiveRoomContestUseCaseProvider;
        this.unjoinLiveRoomContestUseCaseProvider = unjoinLiveRoomContestUseCaseProvider;
        this.deleteLiveRoomContestUseCaseProvider = deleteLiveRoomContestUseCaseProvider;
        this.getLyricUseCaseProvider = getLyricUseCaseProvider;
    }

    /**
     * Example: two calls to get create two distinct PKRoomPresenter objects, each built from
     * whatever the eleven providers return at that moment. Whether the two share use cases depends
     * only on how those providers are scoped.
     */
    @Override
    public PKRoomPresenter get() {
        // Delegates to the static builder, so the factory and direct callers share one
        // construction path.
        return provideInstance(removeFriendUseCaseProvider, addFriendUseCaseProvider, unblockNickUseCaseProvider,
                renewLiveRoomUseCaseProvider, getFriendsStatusUseCaseProvider, getRecordingsUseCaseProvider,
                topUsersInLiveRoomsUseCaseProvider, joinLiveRoomContestUseCaseProvider, unjoinLiveRoomContestUseCaseProvider,
                deleteLiveRoomContestUseCaseProvider, getLyricUseCaseProvider);
    }

    /**
     * Static, so a caller holding its own providers can build a presenter without a factory
     * instance. It invokes each provider once, left to right in argument order, and if any
     * provider throws, construction stops before the presenter exists.
     */
    public static PKRoomPresenter provideInstance(
            Provider<RemoveFriendUseCase> removeFriendUseCaseProvider, Provider<AddFriendUseCase> addFriendUseCaseProvider,
            Provider<UnblockNickUseCase> unblockNickUseCaseProvider, Provider<RenewLiveRoomUseCase> renewLiveRoomUseCaseProvider,
            Provider<GetFriendsStatusUseCase> getFriendsStatusUseCaseProvider, Provider<GetRecordingsUseCase> getRecordingsUseCaseProvider,
            Provider<TopUsersInLiveRoomsUseCase> topUsersInLiveRoomsUseCaseProvider, Provider<JoinLiveRoomContestUseCase> joinLiveRoomContestUseCaseProvider,
            Provider<UnjoinLiveRoomContestUseCase> unjoinLiveRoomContestUseCaseProvider, Provider<DeleteLiveRoomContestUseCase> deleteLiveRoomContestUseCaseProvider,
            Provider<GetLyricUseCase> getLyricUseCaseProvider) {
        // This argument order must match the parameter order of the PKRoomPresenter constructor.
        return new PKRoomPresenter(removeFriendUseCaseProvider.get(), addFriendUseCaseProvider.get(), unblockNickUseCaseProvider.get(),
                renewLiveRoomUseCaseProvider.get(), getFriendsStatusUseCaseProvider.get(), getRecordingsUseCaseProvider.get(),
                topUsersInLiveRoomsUseCaseProvider.get(), joinLiveRoomContestUseCaseProvider.get(), unjoinLiveRoomContestUseCaseProvider.get(),
                deleteLiveRoomContestUseCaseProvider.get(), getLyricUseCaseProvider.get());
    }

    /**
     * Equivalent to calling the constructor: it takes the same eleven providers in the same order
     * and calls none of them.
     */
    public static PKRoomPresenter_Factory create(
            Provider<RemoveFriendUseCase> removeFriendUseCaseProvider, Provider<AddFriendUseCase> addFriendUseCaseProvider,
            Provider<UnblockNickUseCase> unblockNickUseCaseProvider, Provider<RenewLiveRoomUseCase> renewLiveRoomUseCaseProvider,
            Provider<GetFriendsStatusUseCase> getFriendsStatusUseCaseProvider, Provider<GetRecordingsUseCase> getRecordingsUseCaseProvider,
            Provider<TopUsersInLiveRoomsUseCase> topUsersInLiveRoomsUseCaseProvider, Provider<JoinLiveRoomContestUseCase> joinLiveRoomContestUseCaseProvider,
            Provider<UnjoinLiveRoomContestUseCase> unjoinLiveRoomContestUseCaseProvider, Provider<DeleteLiveRoomContestUseCase> deleteLiveRoomContestUseCaseProvider,
            Provider<GetLyricUseCase> getLyricUseCaseProvider) {
        return new PKRoomPresenter_Factory(removeFriendUseCaseProvider, addFriendUseCaseProvider, unblockNickUseCaseProvider,
                renewLiveRoomUseCaseProvider, getFriendsStatusUseCaseProvider, getRecordingsUseCaseProvider,
                topUsersInLiveRoomsUseCaseProvider, joinLiveRoomContestUseCaseProvider, unjoinLiveRoomContestUseCaseProvider,
                deleteLiveRoomContestUseCaseProvider, getLyricUseCaseProvider);
    }

    /**
     * Builds a presenter from use cases the caller already holds, bypassing every provider; the
     * arguments pass through unchanged, in the order provideInstance uses.
     */
    public static PKRoomPresenter newPKRoomPresenter(
            RemoveFriendUseCase rfuc, AddFriendUseCase afuc, UnblockNickUseCase unuc, RenewLiveRoomUseCase rlruc,
            GetFriendsStatusUseCase gfsuc, GetRecordingsUseCase gruc, TopUsersInLiveRoomsUseCase tuilruc,
            JoinLiveRoomContestUseCase jlrcuc, UnjoinLiveRoomContestUseCase ulrcuc, DeleteLiveRoomContestUseCase dlrcuc,
            GetLyricUseCase gluc) {

        return new PKRoomPresenter(rfuc, afuc, unuc, rlruc, gfsuc, gruc, tuilruc, jlrcuc, ulrcuc, dlrcuc, gluc);
    }
}
