/*
 * Runs the app's REST use cases against the local server and checks their answers. Before each
 * test, setUp starts LocalServer and builds a SessionRepositoryImp over NetworkModule's holders.
 * Each use case comes from its generated factory with the shared executor and main thread. It is
 * given its request as GsonUtils JSON encrypted by DigitalSignature2 (DigitalSignature for the
 * view counter) and run through value or error, which wait for the first answer. Tests step
 * through a feature's states in order, reusing one use case with new parameters.
 */
package zalroria.zalrirex.domain.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import co.zalrirex.stream.GsonUtils;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import server.LocalServer;
import server.Store;
import zalroria.zalrirex.common.DigitalSignature;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.dagger.module.NetworkModule;
import zalroria.zalrirex.data.auth.error.ApiErrorException;
import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.SessionRepositoryImp;
import zalroria.zalrirex.data.session.request.AddFriendRequest;
import zalroria.zalrirex.data.session.request.BuyVipRequest;
import zalroria.zalrirex.data.session.request.CreateLiveRoomRequest;
import zalroria.zalrirex.data.session.request.GetAccountInfoRequest;
import zalroria.zalrirex.data.session.request.GetContestsRequest;
import zalroria.zalrirex.data.session.request.GetFollowingUsersRequest;
import zalroria.zalrirex.data.session.request.GetNewFeedRequest;
import zalroria.zalrirex.data.session.request.IncreaseViewCounterRequest;
import zalroria.zalrirex.data.session.request.JoinToContestRequest;
import zalroria.zalrirex.data.session.request.SearchLiveRoomsRequest;
import zalroria.zalrirex.data.session.request.SendCommentRequest;
import zalroria.zalrirex.data.session.request.SendLikeRequest;
import zalroria.zalrirex.data.session.request.SubcribeIAPVipAccountRequest;
import zalroria.zalrirex.data.session.request.UploadRecordingRequest;
import zalroria.zalrirex.data.session.response.BuyVipResponse;
import zalroria.zalrirex.data.session.response.Comment;
import zalroria.zalrirex.data.session.response.GetAccountInfoResponse;
import zalroria.zalrirex.data.session.response.GetContestsResponse;
import zalroria.zalrirex.data.session.response.GetFollowingUsersResponse;
import zalroria.zalrirex.data.session.response.GetNewFeedResponse;
import zalroria.zalrirex.data.session.response.LiveRoom;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.SearchLiveRoomsResponse;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.data.session.response.UploadRecordingResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.CompletableUseCase;
import zalroria.zalrirex.domain.interactor.FlowableUseCase;
import zalroria.zalrirex.domain.interactor.MaybeUseCase;
import zalroria.zalrirex.domain.interactor.ObservableUseCase;
import zalroria.zalrirex.executor.JobExecutor_Factory;
import zalroria.zalrirex.executor.UIThread_Factory;

/**
 * The REST jobs: a use case, SessionRepositoryImp and Retrofit (NetworkModule's clients, pointed at
 * the local server by karaoke.server), the local server, and back into the response classes.
 */
@RunWith(RobolectricTestRunner.class)
public class RestApiTest {
    /**
     * Rebuilt in setUp before every test, after the server has started.
     */
    private SessionRepository repository;
    /**
     * Shared by every use case built in this class.
     */
    private final ThreadExecutor executor = JobExecutor_Factory.newJobExecutor();
    private final PostExecutionThread mainThread = UIThread_Factory.newUIThread();

    @Before
    public void setUp() {
        // The server is started before NetworkModule is created, so the clients are built while it
        // is up.
        LocalServer.start();
        NetworkModule network = new NetworkModule();
        // Each test gets a fresh repository over new NetworkModule clients.
        repository = new SessionRepositoryImp(network.repositoryHolder(), network.uploadFileHolder());
    }

    /** Runs the use case's Single as the presenters do (worker thread, answer on the main thread). */
    private static <T> TestObserver<T> run(Single<T> single) throws InterruptedException {
        // test() subscribes at once while the use case's own threads do the work, so the observer
        // is polled until it holds a value or an error.
        TestObserver<T> observer = single.test();
        start.Device.waitFor("the answer", () -> observer.valueCount() > 0 || observer.errorCount() > 0);
        observer.assertNoTimeout();
        return observer;
    }

    private static <T> T value(Single<T> single) throws InterruptedException {
        TestObserver<T> observer = run(single);
        // Any error fails the test here; only the first emitted value is returned.
        observer.assertNoErrors();
        return observer.values().get(0);
    }

    private static ApiErrorException error(Single<?> single) throws InterruptedException {
        TestObserver<?> observer = run(single);
        // A success where an error was expected fails with the values received, showing what the
        // server answered instead.
        if (observer.errorCount() == 0) fail("expected an error, got " + observer.values());
        Throwable error = observer.errors().get(0);
        // Only ApiErrorException counts, since it carries the status code and message that the
        // tests compare.
        assertTrue(String.valueOf(error), error instanceof ApiErrorException);
        return (ApiErrorException) error;
    }

    /**
     * Uploads a SOLO recording of songName for userId through UploadRecordingUseCase and returns
     * the recording from the answer, which must carry a recordingId; later calls address the
     * recording by that id.
     */
    private Recording upload(String userId, String songName) throws InterruptedException {
        UploadRecordingRequest request = new UploadRecordingRequest();
        request.userId = userId;
        request.yourName = "Singer " + userId;
        request.recording = new Recording();
        request.recording.song = new Song();
        request.recording.song.songName = songName;
        request.recording.performanceType = "SOLO";
        UploadRecordingUseCase useCase = UploadRecordingUseCase_Factory.newUploadRecordingUseCase(executor, mainThread, repository);
        // The request goes as its JSON, serialized by GsonUtils and encrypted by
        // DigitalSignature2, as does every request here except the view counter.
        useCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(request)));
        UploadRecordingResponse response = value(useCase.onThread());
        assertNotNull(response.recording.recordingId);
        return response.recording;
    }

    @Test
    public void recordingIsInTheFeedAndTakesCommentsLikesAndViews() throws Exception {
        Recording recording = upload("u-feed", "Song of the feed");

        GetNewFeedRequest feedRequest = new GetNewFeedRequest();
        feedRequest.userId = "u-feed";
        NewFeedUseCase feed = NewFeedUseCase_Factory.newNewFeedUseCase(executor, mainThread, repository);
        feed.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(feedRequest)));
        GetNewFeedResponse feedResponse = value(feed.onThread());
        boolean listed = false;
        // The loop ORs every match, so the feed may hold other recordings too; one with the same
        // recordingId is enough.
        for (Recording r : feedResponse.recordings) listed |= recording.recordingId.equals(r.recordingId);
        assertTrue("the uploaded recording is in the feed", listed);

        // A comment posted through the API is then listed where the player reads comments.
        SendCommentRequest comment = new SendCommentRequest();
        comment.userId = "u-fan";
        // The comment names the recording by the recordingId from the upload answer, while the
        // database read below uses its _id.
        comment.recordingId = recording.recordingId;
        comment.commentContent = "Great voice";
        SendCommentUseCase send = SendCommentUseCase_Factory.newSendCommentUseCase(executor, mainThread, repository);
        send.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(comment)));
        // The first comment on a new recording brings commentCounter to 1.
        assertEquals(1, value(send.onThread()).commentCounter);
        List<Comment> comments = new ArrayList<>();
        // Comments are read straight from the Firebase path zalrirex/recordingComments under the
        // recording's _id as text, taking the last 20 by dateTime in a single value event.
        FirebaseDatabase.getInstance().getReference("zalrirex/recordingComments").child(recording._id + "")
                .orderByChild("dateTime").limitToLast(20).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        for (DataSnapshot child : snapshot.getChildren()) comments.add(child.getValue(Comment.class));
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });
        // Firebase delivers the listener's callback on the main looper, so idling it fills
        // comments before the asserts below.
        ShadowLooper.idleMainLooper();
        assertEquals(1, comments.size());
        assertEquals("Great voice", comments.get(0).message);
        // The request set no dateTime, yet the stored comment carries a positive one.
        assertTrue(comments.get(0).dateTime > 0);

        // An empty comment is refused (error path).
        comment.commentContent = " ";
        send.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(comment)));
        assertEquals(400, error(send.onThread()).getStatusCode());

        SendLikeRequest like = new SendLikeRequest();
        like.userId = "u-fan";
        like.recordingId = recording.recordingId;
        SendLikeUseCase likeUseCase = SendLikeUseCase_Factory.newSendLikeUseCase(executor, mainThread, repository);
        likeUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(like)));
        // The same like request sent twice by the same user toggles the count: 1, then back to 0.
        assertEquals(1, value(likeUseCase.onThread()).likeCounter);
        assertEquals("liking again takes the like back", 0, value(likeUseCase.onThread()).likeCounter);

        IncreaseViewCounterRequest view = new IncreaseViewCounterRequest();
        view.recordingId = recording.recordingId;
        IncreaseViewCounterUseCase views = IncreaseViewCounterUseCase_Factory.newIncreaseViewCounterUseCase(executor, mainThread, repository);
        views.setParameters(DigitalSignature.encryption(GsonUtils.serialize(view)));
        // Each run of the same use case with the same parameters adds one view: 1, then 2.
        assertEquals(Long.valueOf(1), value(views.onThread()).viewCounter);
        assertEquals(Long.valueOf(2), value(views.onThread()).viewCounter);
    }

    @Test
    public void followedUsersAreListedUntilUnfollowed() throws Exception {
        AddFriendRequest add = new AddFriendRequest();
        add.fromFacebookId = "fb-me";
        add.toFacebookId = "fb-star";
        AddFriendUseCase addFriend = AddFriendUseCase_Factory.newAddFriendUseCase(executor, mainThread, repository);
        // Follows are keyed by facebookId values, not by userId: fb-me follows fb-star.
        addFriend.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(add)));
        assertEquals("OK", value(addFriend.onThread()).status);

        GetFollowingUsersRequest following = new GetFollowingUsersRequest();
        following.facebookId = "fb-me";
        FollowingUserUseCase list = FollowingUserUseCase_Factory.newFollowingUserUseCase(executor, mainThread, repository);
        list.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(following)));
        GetFollowingUsersResponse users = value(list.onThread());
        assertEquals(1, users.users.size());
        assertEquals("fb-star", users.users.get(0).facebookId);

        RemoveFriendUseCase remove = RemoveFriendUseCase_Factory.newRemoveFriendUseCase(executor, mainThread, repository);
        // The same AddFriendRequest undoes the follow when sent to RemoveFriendUseCase.
        remove.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(add)));
        assertEquals("OK", value(remove.onThread()).status);
        assertEquals(0, value(list.onThread()).users.size());
        // With the follow already gone, a second removal answers 404.
        assertEquals("unfollowing twice is an error", 404, error(remove.onThread()).getStatusCode());
    }

    @Test
    public void anAccountThatHasNotPaidStaysNormal() throws Exception {
        GetAccountInfoRequest info = new GetAccountInfoRequest();
        info.userId = "u-vip";
        GetAccountInfoUseCase account = GetAccountInfoUseCase_Factory.newGetAccountInfoUseCase(executor, mainThread, repository);
        account.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(info)));
        GetAccountInfoResponse response = value(account.onThread());
        // A user the server has not seen before is NORMAL with 0 icoins.
        assertEquals(GetAccountInfoResponse.NORMAL, response.accountType);
        assertEquals(Long.valueOf(0), response.totalIcoin);

        BuyVipRequest buy = new BuyVipRequest();
        buy.userId = "u-vip";
        buy.dayToExtend = 30;
        BuyVipUseCase buyVip = BuyVipUseCase_Factory.newBuyVipUseCase(executor, mainThread, repository);
        buyVip.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(buy)));
        BuyVipResponse bought = value(buyVip.onThread());
        // Thirty days of VIP cannot be bought with 0 icoins, so the status is NOTENOUGHICOIN and
        // the account type is unchanged.
        assertEquals("NOTENOUGHICOIN", bought.status);
        assertEquals("NORMAL", bought.accountType);

        SubcribeIAPVipAccountRequest iap = new SubcribeIAPVipAccountRequest();
        iap.userId = "u-vip";
        iap.productId = "vip.month";
        iap.purchaseToken = "token";
        SubcribeIAPVipUseCase subscribe = SubcribeIAPVipUseCase_Factory.newSubcribeIAPVipUseCase(executor, mainThread, repository);
        subscribe.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(iap)));
        // The store purchase cannot be verified for this token, so the subscription is refused
        // with 402 and that message.
        ApiErrorException refused = error(subscribe.onThread());
        assertEquals(402, refused.getStatusCode());
        assertEquals("Payment not verified", refused.getMessage());
    }

    @Test
    public void contestsAreSplitByDateAndOnlyKnownOnesCanBeJoined() throws Exception {
        JsonObject contest = new JsonObject();
        contest.addProperty("contestId", "c-now");
        contest.addProperty("name", "Summer contest");
        contest.addProperty("startDate", "2000-01-01T00:00:00");
        contest.addProperty("endDate", "2999-01-01T00:00:00");
        // The contest goes into the server's store directly, and its dates from 2000 to 2999 make
        // it current whatever day the test runs.
        Store.add("contests", contest);

        GetContestsRequest request = new GetContestsRequest();
        request.userId = "u-contest";
        GetContestsUseCase contests = GetContestsUseCase_Factory.newGetContestsUseCase(executor, mainThread, repository);
        contests.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(request)));
        GetContestsResponse response = value(contests.onThread());
        assertEquals("Summer contest", response.currentContest.get(0).name);
        // Being current, it is listed in currentContest and not in futureContests.
        assertTrue(response.futureContests.isEmpty());

        JoinToContestRequest join = new JoinToContestRequest();
        join.userId = "u-contest";
        join.contestId = "c-now";
        JoinContestUseCase joinContest = JoinContestUseCase_Factory.newJoinContestUseCase(executor, mainThread, repository);
        joinContest.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(join)));
        assertEquals("JOIN", value(joinContest.onThread()).status);

        // The same use case is reused with only the contest id changed, to one the store does not
        // hold.
        join.contestId = "c-unknown";
        joinContest.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(join)));
        ApiErrorException notFound = error(joinContest.onThread());
        assertEquals(404, notFound.getStatusCode());
        assertEquals("Contest not found", notFound.getMessage());
    }

    @Test
    public void aCreatedRoomIsFoundByItsName() throws Exception {
        CreateLiveRoomRequest create = new CreateLiveRoomRequest();
        create.userId = "u-room";
        create.liveRoom = new LiveRoom();
        create.liveRoom.name = "Evening karaoke";
        CreateLiveRoomUseCase createRoom = CreateLiveRoomUseCase_Factory.newCreateLiveRoomUseCase(executor, mainThread, repository);
        createRoom.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(create)));
        // The server gives the new room an id, which the search result must match.
        LiveRoom room = value(createRoom.onThread()).liveRoom;
        assertNotNull(room.id);

        SearchLiveRoomsRequest search = new SearchLiveRoomsRequest();
        // The lower-case query "evening" finds "Evening karaoke", so the search matches part of
        // the name regardless of case.
        search.query = "evening";
        SearchLiveRoomsUseCase searchRooms = SearchLiveRoomsUseCase_Factory.newSearchLiveRoomsUseCase(executor, mainThread, repository);
        searchRooms.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(search)));
        SearchLiveRoomsResponse found = value(searchRooms.onThread());
        assertEquals(room.id, found.rooms.get(0).id);

        create.liveRoom.name = "";
        createRoom.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(create)));
        assertEquals("a room needs a name", 400, error(createRoom.onThread()).getStatusCode());
    }

    /** The other kinds of use case, given their threads as the single ones are, answer on the main thread. */
    @Test
    public void everyKindOfUseCaseAnswers() throws Exception {
        // Each of the four use case kinds gets a build() returning a trivial stream; execute() is
        // then turned into a Single so that value() can wait on it.
        CompletableUseCase completable = new CompletableUseCase(executor, mainThread) {
            @Override
            protected Completable build() {
                return Completable.complete();
            }
        };
        FlowableUseCase<String> flowable = new FlowableUseCase<String>(executor, mainThread) {
            @Override
            protected Flowable<String> build() {
                return Flowable.just("flowable");
            }
        };
        // Maybe.just emits one value, so toSingle below succeeds; an empty Maybe would end in an
        // error instead.
        MaybeUseCase<String> maybe = new MaybeUseCase<String>(executor, mainThread) {
            @Override
            protected Maybe<String> build() {
                return Maybe.just("maybe");
            }
        };
        ObservableUseCase<String> observable = new ObservableUseCase<String>(executor, mainThread) {
            @Override
            protected Observable<String> build() {
                return Observable.just("observable");
            }
        };
        // A Completable has no value, so toSingleDefault supplies "completable" once it completes;
        // Flowable and Observable take their first item with firstOrError.
        assertEquals("completable", value(completable.execute().toSingleDefault("completable")));
        assertEquals("flowable", value(flowable.execute().firstOrError()));
        assertEquals("maybe", value(maybe.execute().toSingle()));
        assertEquals("observable", value(observable.execute().firstOrError()));
    }
}
