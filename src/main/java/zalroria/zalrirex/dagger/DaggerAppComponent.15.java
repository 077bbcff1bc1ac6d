package zalroria.zalrirex.dagger;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;
import zalroria.zalrirex.app.view.followeruser.FollowerActivity;
import zalroria.zalrirex.app.view.followeruser.FollowerActivity_MembersInjector;
import zalroria.zalrirex.app.view.followeruser.FollowerPresenter;
import zalroria.zalrirex.app.view.followinguser.FollowingActivity;
import zalroria.zalrirex.app.view.followinguser.FollowingActivity_MembersInjector;
import zalroria.zalrirex.app.view.followinguser.FollowingPresenter;
import zalroria.zalrirex.app.view.friendlist.FriendsListActivity;
import zalroria.zalrirex.app.view.friendlist.FriendsListActivity_MembersInjector;
import zalroria.zalrirex.app.view.friendlist.FriendsListPresenter;
import zalroria.zalrirex.app.view.getaskduet.GetAsk4DuetRecordingsActivity;
import zalroria.zalrirex.app.view.getaskduet.GetAsk4DuetRecordingsActivity_MembersInjector;
import zalroria.zalrirex.app.view.getaskduet.GetAsk4DuetRecordingsPresenter;
import zalroria.zalrirex.app.view.getmyaskduet.GetMyAsk4DuetRecordingsActivity;
import zalroria.zalrirex.app.view.getmyaskduet.GetMyAsk4DuetRecordingsActivity_MembersInjector;
import zalroria.zalrirex.app.view.getmyaskduet.GetMyAsk4DuetRecordingsPresenter;
import zalroria.zalrirex.domain.session.ConfirmConnectUsingFaceBookUseCase;
import zalroria.zalrirex.domain.session.CreateVideoUseCase;
import zalroria.zalrirex.domain.session.DeleteRecordingUseCase;
import zalroria.zalrirex.domain.session.FacebookSigninUseCase;
import zalroria.zalrirex.domain.session.FollowerUserUseCase;
import zalroria.zalrirex.domain.session.FollowingUserUseCase;
import zalroria.zalrirex.domain.session.GetAsk4DuetUseCase;
import zalroria.zalrirex.domain.session.GetFirebaseTokenUseCase;
import zalroria.zalrirex.domain.session.GetMyAsk4DuetUseCase;
import zalroria.zalrirex.domain.session.GetRecordingUseCase;
import zalroria.zalrirex.domain.session.GetSongUseCase;
import zalroria.zalrirex.domain.session.GoogleSigninUseCase;
import zalroria.zalrirex.domain.session.IncreaseSampleViewCounterUseCase;
import zalroria.zalrirex.domain.session.IncreaseViewCounterUseCase;
import zalroria.zalrirex.domain.session.ReportIssueUseCase;
import zalroria.zalrirex.domain.session.SearchUserUseCase;
import zalroria.zalrirex.domain.session.UpdateContactsUseCase;
import zalroria.zalrirex.domain.session.UpdateFacebookFriendRelationshipUseCase;
import zalroria.zalrirex.domain.session.UpdateRecordingConfigureUseCase;
import zalroria.zalrirex.domain.session.ZaloSigninUseCase;

/**
 * All use case providers live on the outer component and are read by the non-static inner
 * subcomponents at injection time. Each field therefore has to be assigned before any
 * subcomponent's inject runs.
 */
public final class DaggerAppComponent implements AppComponent {
    private Provider<ConfirmConnectUsingFaceBookUseCase> confirmConnectUsingFaceBookUseCaseProvider;
    private Provider<CreateVideoUseCase> createVideoUseCaseProvider;
    private Provider<DeleteRecordingUseCase> deleteRecordingUseCaseProvider;
    private Provider<FacebookSigninUseCase> facebookSigninUseCaseProvider;
    private Provider<FollowerUserUseCase> followerUserUseCaseProvider;
    private Provider<FollowingUserUseCase> followingUserUseCaseProvider;
    private Provider<GetAsk4DuetUseCase> getAsk4DuetUseCaseProvider;
    private Provider<GetFirebaseTokenUseCase> getFirebaseTokenUseCaseProvider;
    private Provider<GetMyAsk4DuetUseCase> getMyAsk4DuetUseCaseProvider;
    private Provider<GetRecordingUseCase> getRecordingUseCaseProvider;
    private Provider<GetSongUseCase> getSongUseCaseProvider;
    private Provider<GoogleSigninUseCase> googleSigninUseCaseProvider;
    private Provider<IncreaseSampleViewCounterUseCase> increaseSampleViewCounterUseCaseProvider;
    private Provider<IncreaseViewCounterUseCase> increaseViewCounterUseCaseProvider;
    private Provider<ReportIssueUseCase> reportIssueUseCaseProvider;
    private Provider<SearchUserUseCase> searchUserUseCaseProvider;
    private Provider<UpdateContactsUseCase> updateContactsUseCaseProvider;
    private Provider<UpdateFacebookFriendRelationshipUseCase> updateFacebookFriendRelationshipUseCaseProvider;
    private Provider<UpdateRecordingConfigureUseCase> updateRecordingConfigureUseCaseProvider;
    private Provider<ZaloSigninUseCase> zaloSigninUseCaseProvider;

    private final class LyricsEditorActivitySubcomponentImpl implements ActivityBuilderModule_LyricsEditorActivity.LyricsEditorActivitySubcomponent {

        private LyricsEditorActivitySubcomponentImpl(
                LyricsEditorActivitySubcomponentBuilder builder) {}
    }

    private final class FollowerActivitySubcomponentImpl implements ActivityBuilderModule_FollowerActivity.FollowerActivitySubcomponent {

        /**
         * The builder is accepted but never read. The seed activity only serves the null check in
         * build, and injection works on the instance passed to inject.
         */
        private FollowerActivitySubcomponentImpl(
                FollowerActivitySubcomponentBuilder builder) {}

        /**
         * Builds a new BasePresenter on every call, asking each provider for a use case at that
         * moment. Arguments are matched to the constructor by position and evaluated left to
         * right. Reordering them therefore changes the order in which providers run, and must
         * follow any change to the BasePresenter constructor.
         */
        private BasePresenter getBasePresenter() {
            return new BasePresenter(
                    googleSigninUseCaseProvider.get(),
                    deleteRecordingUseCaseProvider.get(),
                    facebookSigninUseCaseProvider.get(),
                    zaloSigninUseCaseProvider.get(),
                    getSongUseCaseProvider.get(),
                    getRecordingUseCaseProvider.get(),
                    updateRecordingConfigureUseCaseProvider.get(),
                    updateFacebookFriendRelationshipUseCaseProvider.get(),
                    increaseSampleViewCounterUseCaseProvider.get(),
                    increaseViewCounterUseCaseProvider.get(),
                    getFirebaseTokenUseCaseProvider.get(),
                    updateContactsUseCaseProvider.get(),
                    confirmConnectUsingFaceBookUseCaseProvider.get(),
                    reportIssueUseCaseProvider.get(),
                    createVideoUseCaseProvider.get());
        }

        /**
         * A new FollowerPresenter is built per injection, so two injected activities never share
         * one.
         */
        private FollowerPresenter getFollowerPresenter() {
            return new FollowerPresenter(followerUserUseCaseProvider.get());
        }

        @Override
        public void inject(FollowerActivity instance) {
            // The returned instance is dropped, because inject works by mutating the activity in
            // place.
            injectFollowerActivity(instance);
        }

        /**
         * Fills the inherited base presenter first, then the activity's own presenter, so the
         * superclass field is set before the subclass one. Calling inject again replaces both with
         * new presenter instances rather than reusing earlier ones.
         */
        private FollowerActivity injectFollowerActivity(FollowerActivity instance) {
            BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
            FollowerActivity_MembersInjector
                    .injectFollowerPresenter(instance, getFollowerPresenter());
            return instance;
        }
    }

    /**
     * Builder for the follower subcomponent. The activity must be handed over through seedInstance
     * before build, or build fails.
     */
    private final class FollowerActivitySubcomponentBuilder
            extends ActivityBuilderModule_FollowerActivity.FollowerActivitySubcomponent.Builder {
        private FollowerActivity seedInstance;

        @Override
        public ActivityBuilderModule_FollowerActivity.FollowerActivitySubcomponent build() {
            // An unset seed fails here with IllegalStateException. A null passed to seedInstance
            // already fails earlier, with NullPointerException from checkNotNull.
            if (seedInstance == null) {
                throw new IllegalStateException(FollowerActivity.class.getCanonicalName() + " must be set");
            }
            return new FollowerActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(FollowerActivity instance) {
            // Stores the activity only after rejecting null, so a later build sees either a real
            // instance or no call at all.
            seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    private final class FollowingActivitySubcomponentImpl implements ActivityBuilderModule_FollowingActivity.FollowingActivitySubcomponent {

        /**
         * The builder is ignored here too; nothing from the seed is carried into the subcomponent.
         */
        private FollowingActivitySubcomponentImpl(
                FollowingActivitySubcomponentBuilder builder) {}

        /**
         * Same wiring as the follower subcomponent: a fresh BasePresenter per call, with the
         * fifteen use cases in constructor order.
         */
        private BasePresenter getBasePresenter() {
            return new BasePresenter(
                    googleSigninUseCaseProvider.get(),
                    deleteRecordingUseCaseProvider.get(),
                    facebookSigninUseCaseProvider.get(),
                    zaloSigninUseCaseProvider.get(),
                    getSongUseCaseProvider.get(),
                    getRecordingUseCaseProvider.get(),
                    updateRecordingConfigureUseCaseProvider.get(),
                    updateFacebookFriendRelationshipUseCaseProvider.get(),
                    increaseSampleViewCounterUseCaseProvider.get(),
                    increaseViewCounterUseCaseProvider.get(),
                    getFirebaseTokenUseCaseProvider.get(),
                    updateContactsUseCaseProvider.get(),
                    confirmConnectUsingFaceBookUseCaseProvider.get(),
                    reportIssueUseCaseProvider.get(),
                    createVideoUseCaseProvider.get());
        }

        private FollowingPresenter getFollowingPresenter() {
            return new FollowingPresenter(followingUserUseCaseProvider.get());
        }

        @Override
        public void inject(FollowingActivity instance) {
            injectFollowingActivity(instance);
        }

        /**
         * Base presenter first, then FollowingPresenter, both newly created for this injection.
         */
        private FollowingActivity injectFollowingActivity(FollowingActivity instance) {
            BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
            FollowingActivity_MembersInjector
                    .injectFollowingPresenter(instance, getFollowingPresenter());
            return instance;
        }
    }

    private final class FollowingActivitySubcomponentBuilder
            extends ActivityBuilderModule_FollowingActivity.FollowingActivitySubcomponent.Builder {
        private FollowingActivity seedInstance;

        @Override
        public ActivityBuilderModule_FollowingActivity.FollowingActivitySubcomponent build() {
            // Fails with IllegalStateException when seedInstance was never called, naming the
            // activity class in the message.
            if (seedInstance == null) {
                throw new IllegalStateException(FollowingActivity.class.getCanonicalName() + " must be set");
            }
            return new FollowingActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(FollowingActivity instance) {
            seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    private final class FriendsListActivitySubcomponentImpl implements ActivityBuilderModule_FriendsListActivity.FriendsListActivitySubcomponent {

        /**
         * The builder is not read; only its null check on the seed matters.
         */
        private FriendsListActivitySubcomponentImpl(
                FriendsListActivitySubcomponentBuilder builder) {}

        /**
         * A fresh BasePresenter per injection, built from the shared outer providers in
         * constructor order.
         */
        private BasePresenter getBasePresenter() {
            return new BasePresenter(
                    googleSigninUseCaseProvider.get(),
                    deleteRecordingUseCaseProvider.get(),
                    facebookSigninUseCaseProvider.get(),
                    zaloSigninUseCaseProvider.get(),
                    getSongUseCaseProvider.get(),
                    getRecordingUseCaseProvider.get(),
                    updateRecordingConfigureUseCaseProvider.get(),
                    updateFacebookFriendRelationshipUseCaseProvider.get(),
                    increaseSampleViewCounterUseCaseProvider.get(),
                    increaseViewCounterUseCaseProvider.get(),
                    getFirebaseTokenUseCaseProvider.get(),
                    updateContactsUseCaseProvider.get(),
                    confirmConnectUsingFaceBookUseCaseProvider.get(),
                    reportIssueUseCaseProvider.get(),
                    createVideoUseCaseProvider.get());
        }

        /**
         * The friends list needs two use cases, following and search, passed in that order.
         */
        private FriendsListPresenter getFriendsListPresenter() {
            return new FriendsListPresenter(
                    followingUserUseCaseProvider.get(), searchUserUseCaseProvider.get());
        }

        @Override
        public void inject(FriendsListActivity instance) {
            injectFriendsListActivity(instance);
        }

        /**
         * Base presenter before the friends list presenter; each inject call creates both anew.
         */
        private FriendsListActivity injectFriendsListActivity(FriendsListActivity instance) {
            BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
            FriendsListActivity_MembersInjector
                    .injectFriendsListPresenter(instance, getFriendsListPresenter());
            return instance;
        }
    }

    private final class FriendsListActivitySubcomponentBuilder
            extends ActivityBuilderModule_FriendsListActivity.FriendsListActivitySubcomponent.Builder {
        private FriendsListActivity seedInstance;

        @Override
        public ActivityBuilderModule_FriendsListActivity.FriendsListActivitySubcomponent build() {
            // Build is refused until a non-null activity has been seeded.
            if (seedInstance == null) {
                throw new IllegalStateException(FriendsListActivity.class.getCanonicalName() + " must be set");
            }
            return new FriendsListActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(FriendsListActivity instance) {
            seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    private final class GetAsk4DuetRecordingsActivitySubcomponentImpl implements ActivityBuilderModule_GetAsk4DuetRecordingsActivity.GetAsk4DuetRecordingsActivitySubcomponent {

        /**
         * The builder is ignored after the seed check in build.
         */
        private GetAsk4DuetRecordingsActivitySubcomponentImpl(
                GetAsk4DuetRecordingsActivitySubcomponentBuilder builder) {}

        /**
         * A fresh BasePresenter per injection, in the same argument order as the other
         * subcomponents.
         */
        private BasePresenter getBasePresenter() {
            return new BasePresenter(
                    googleSigninUseCaseProvider.get(),
                    deleteRecordingUseCaseProvider.get(),
                    facebookSigninUseCaseProvider.get(),
                    zaloSigninUseCaseProvider.get(),
                    getSongUseCaseProvider.get(),
                    getRecordingUseCaseProvider.get(),
                    updateRecordingConfigureUseCaseProvider.get(),
                    updateFacebookFriendRelationshipUseCaseProvider.get(),
                    increaseSampleViewCounterUseCaseProvider.get(),
                    increaseViewCounterUseCaseProvider.get(),
                    getFirebaseTokenUseCaseProvider.get(),
                    updateContactsUseCaseProvider.get(),
                    confirmConnectUsingFaceBookUseCaseProvider.get(),
                    reportIssueUseCaseProvider.get(),
                    createVideoUseCaseProvider.get());
        }

        private GetAsk4DuetRecordingsPresenter getGetAsk4DuetRecordingsPresenter() {
            return new GetAsk4DuetRecordingsPresenter(getAsk4DuetUseCaseProvider.get());
        }

        @Override
        public void inject(GetAsk4DuetRecordingsActivity instance) {
            injectGetAsk4DuetRecordingsActivity(instance);
        }

        /**
         * Sets the inherited presenter first, then the ask-for-duet presenter, both new per call.
         */
        private GetAsk4DuetRecordingsActivity injectGetAsk4DuetRecordingsActivity(
                GetAsk4DuetRecordingsActivity instance) {
            BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
            GetAsk4DuetRecordingsActivity_MembersInjector
                    .injectGetAsk4DuetRecordingsPresenter(instance, getGetAsk4DuetRecordingsPresenter());
            return instance;
        }
    }

    private final class GetAsk4DuetRecordingsActivitySubcomponentBuilder
            extends ActivityBuilderModule_GetAsk4DuetRecordingsActivity.GetAsk4DuetRecordingsActivitySubcomponent.Builder {
        private GetAsk4DuetRecordingsActivity seedInstance;

        @Override
        public ActivityBuilderModule_GetAsk4DuetRecordingsActivity.GetAsk4DuetRecordingsActivitySubcomponent build() {
            // An unset seed makes build throw IllegalStateException instead of returning a
            // subcomponent.
            if (seedInstance == null) {
                throw new IllegalStateException(GetAsk4DuetRecordingsActivity.class.getCanonicalName() + " must be set");
            }
            return new GetAsk4DuetRecordingsActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(GetAsk4DuetRecordingsActivity instance) {
            seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    private final class GetMyAsk4DuetRecordingsActivitySubcomponentImpl implements ActivityBuilderModule_GetMyAsk4DuetRecordingsActivity.GetMyAsk4DuetRecordingsActivitySubcomponent {

        /**
         * The builder is not read here.
         */
        private GetMyAsk4DuetRecordingsActivitySubcomponentImpl(
                GetMyAsk4DuetRecordingsActivitySubcomponentBuilder builder) {}

        /**
         * Only the use case for the user's own ask-for-duet list is passed, unlike the general
         * ask-for-duet presenter.
         */
        private GetMyAsk4DuetRecordingsPresenter getGetMyAsk4DuetRecordingsPresenter() {
            return new GetMyAsk4DuetRecordingsPresenter(getMyAsk4DuetUseCaseProvider.get());
        }

        @Override
        public void inject(GetMyAsk4DuetRecordingsActivity instance) {
            injectGetMyAsk4DuetRecordingsActivity(instance);
        }

        /**
         * Injects the base presenter before the screen's own presenter, matching the other
         * subcomponents.
         */
        private GetMyAsk4DuetRecordingsActivity injectGetMyAsk4DuetRecordingsActivity(
                GetMyAsk4DuetRecordingsActivity instance) {
            BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
            GetMyAsk4DuetRecordingsActivity_MembersInjector
                    .injectGetMyAsk4DuetRecordingsPresenter(
                            instance, getGetMyAsk4DuetRecordingsPresenter());
            return instance;
        }
    }

    private final class GetMyAsk4DuetRecordingsActivitySubcomponentBuilder
            extends ActivityBuilderModule_GetMyAsk4DuetRecordingsActivity.GetMyAsk4DuetRecordingsActivitySubcomponent.Builder {
        private GetMyAsk4DuetRecordingsActivity seedInstance;

        @Override
        public ActivityBuilderModule_GetMyAsk4DuetRecordingsActivity.GetMyAsk4DuetRecordingsActivitySubcomponent build() {
            // Build is refused until seedInstance has stored a non-null activity.
            if (seedInstance == null) {
                throw new IllegalStateException(GetMyAsk4DuetRecordingsActivity.class.getCanonicalName()
                        + " must be set");
            }
            return new GetMyAsk4DuetRecordingsActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(GetMyAsk4DuetRecordingsActivity instance) {
            seedInstance = Preconditions.checkNotNull(instance);
        }
    }
}
