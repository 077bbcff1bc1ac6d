package zalroria.zalrirex.dagger;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;
import zalroria.zalrirex.app.view.askduet.AskDuetActivityProvider_GetHotDuetRecordingsOfRecordingFragment;
import zalroria.zalrirex.app.view.askduet.AskDuetActivityProvider_GetNewDuetRecordingsOfRecordingFragment;
import zalroria.zalrirex.app.view.askduet.hotduet.GetHotDuetRecordingsOfRecordingFragment;
import zalroria.zalrirex.app.view.askduet.newduet.GetNewDuetRecordingsOfRecordingFragment;
import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;
import zalroria.zalrirex.app.view.bxh.RankActivity;
import zalroria.zalrirex.app.view.bxh.RankActivityProvider_GiftRealTimeFragment;
import zalroria.zalrirex.app.view.bxh.RankActivityProvider_RankPassFragment;
import zalroria.zalrirex.app.view.bxh.RankActivityProvider_RankRealtimeFragment;
import zalroria.zalrirex.app.view.bxh.gift.GiftRealTimeFragment;
import zalroria.zalrirex.app.view.bxh.gift.GiftRealTimeFragment_MembersInjector;
import zalroria.zalrirex.app.view.bxh.gift.GiftRealTimePresenter;
import zalroria.zalrirex.app.view.bxh.pass.RankPassFragment;
import zalroria.zalrirex.app.view.bxh.pass.RankPassFragment_MembersInjector;
import zalroria.zalrirex.app.view.bxh.pass.RankPassPresenter;
import zalroria.zalrirex.app.view.bxh.realtime.RankRealTimePresenter;
import zalroria.zalrirex.app.view.bxh.realtime.RankRealtimeFragment;
import zalroria.zalrirex.app.view.bxh.realtime.RankRealtimeFragment_MembersInjector;
import zalroria.zalrirex.app.view.cleanup.CleanUpAcitivty;
import zalroria.zalrirex.domain.session.AllGiftUseCase;
import zalroria.zalrirex.domain.session.ConfirmConnectUsingFaceBookUseCase;
import zalroria.zalrirex.domain.session.CreateVideoUseCase;
import zalroria.zalrirex.domain.session.DeleteRecordingUseCase;
import zalroria.zalrirex.domain.session.FacebookSigninUseCase;
import zalroria.zalrirex.domain.session.GetFirebaseTokenUseCase;
import zalroria.zalrirex.domain.session.GetRecordingUseCase;
import zalroria.zalrirex.domain.session.GetSongUseCase;
import zalroria.zalrirex.domain.session.GoogleSigninUseCase;
import zalroria.zalrirex.domain.session.IncreaseSampleViewCounterUseCase;
import zalroria.zalrirex.domain.session.IncreaseViewCounterUseCase;
import zalroria.zalrirex.domain.session.ReportIssueUseCase;
import zalroria.zalrirex.domain.session.SendGiftInRecordingUseCase;
import zalroria.zalrirex.domain.session.TopRecordingUseCase;
import zalroria.zalrirex.domain.session.UpdateContactsUseCase;
import zalroria.zalrirex.domain.session.UpdateFacebookFriendRelationshipUseCase;
import zalroria.zalrirex.domain.session.UpdateRecordingConfigureUseCase;
import zalroria.zalrirex.domain.session.ZaloSigninUseCase;

/**
 * Holds the application-level use case providers. The inner subcomponent classes are non-static
 * and read these fields through DaggerAppComponent.this, so every subcomponent belongs to exactly
 * one component instance.
 */
public final class DaggerAppComponent implements AppComponent {
    private Provider<AllGiftUseCase> allGiftUseCaseProvider;
    private Provider<ConfirmConnectUsingFaceBookUseCase> confirmConnectUsingFaceBookUseCaseProvider;
    private Provider<CreateVideoUseCase> createVideoUseCaseProvider;
    private Provider<DeleteRecordingUseCase> deleteRecordingUseCaseProvider;
    private Provider<FacebookSigninUseCase> facebookSigninUseCaseProvider;
    private Provider<GetFirebaseTokenUseCase> getFirebaseTokenUseCaseProvider;
    private Provider<GetRecordingUseCase> getRecordingUseCaseProvider;
    private Provider<GetSongUseCase> getSongUseCaseProvider;
    private Provider<GoogleSigninUseCase> googleSigninUseCaseProvider;
    private Provider<IncreaseSampleViewCounterUseCase> increaseSampleViewCounterUseCaseProvider;
    private Provider<IncreaseViewCounterUseCase> increaseViewCounterUseCaseProvider;
    private Provider<ReportIssueUseCase> reportIssueUseCaseProvider;
    private Provider<SendGiftInRecordingUseCase> sendGiftInRecordingUseCaseProvider;
    private Provider<TopRecordingUseCase> topRecordingUseCaseProvider;
    private Provider<UpdateContactsUseCase> updateContactsUseCaseProvider;
    private Provider<UpdateFacebookFriendRelationshipUseCase> updateFacebookFriendRelationshipUseCaseProvider;
    private Provider<UpdateRecordingConfigureUseCase> updateRecordingConfigureUseCaseProvider;
    private Provider<ZaloSigninUseCase> zaloSigninUseCaseProvider;

    /**
     * Injects RankActivity and supplies builders for its three ranking fragments.
     */
    private final class RankActivitySubcomponentImpl
            implements ActivityBuilderModule_RankActivity.RankActivitySubcomponent {
        private Provider<RankActivityProvider_GiftRealTimeFragment.GiftRealTimeFragmentSubcomponent.Builder> giftRealTimeFragmentSubcomponentBuilderProvider;
        private Provider<RankActivityProvider_RankPassFragment.RankPassFragmentSubcomponent.Builder> rankPassFragmentSubcomponentBuilderProvider;
        private Provider<RankActivityProvider_RankRealtimeFragment.RankRealtimeFragmentSubcomponent.Builder> rankRealtimeFragmentSubcomponentBuilderProvider;

        /**
         * The builder's seed instance is checked in build() but not kept. This subcomponent holds
         * only the three fragment builder providers.
         */
        private RankActivitySubcomponentImpl(RankActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Arguments must follow the BasePresenter constructor's parameter order. Every value comes
         * from an application-level provider, so whether two presenters share a use case instance
         * depends on how that provider is bound.
         */
        private BasePresenter getBasePresenter() {
            return new BasePresenter((GoogleSigninUseCase) DaggerAppComponent.this.googleSigninUseCaseProvider.get(),
                    (DeleteRecordingUseCase) DaggerAppComponent.this.deleteRecordingUseCaseProvider.get(),
                    (FacebookSigninUseCase) DaggerAppComponent.this.facebookSigninUseCaseProvider.get(),
                    (ZaloSigninUseCase) DaggerAppComponent.this.zaloSigninUseCaseProvider.get(),
                    (GetSongUseCase) DaggerAppComponent.this.getSongUseCaseProvider.get(),
                    (GetRecordingUseCase) DaggerAppComponent.this.getRecordingUseCaseProvider.get(),
                    (UpdateRecordingConfigureUseCase) DaggerAppComponent.this.updateRecordingConfigureUseCaseProvider.get(),
                    (UpdateFacebookFriendRelationshipUseCase) DaggerAppComponent.this.updateFacebookFriendRelationshipUseCaseProvider.get(),
                    (IncreaseSampleViewCounterUseCase) DaggerAppComponent.this.increaseSampleViewCounterUseCaseProvider.get(),
                    (IncreaseViewCounterUseCase) DaggerAppComponent.this.increaseViewCounterUseCaseProvider.get(),
                    (GetFirebaseTokenUseCase) DaggerAppComponent.this.getFirebaseTokenUseCaseProvider.get(),
                    (UpdateContactsUseCase) DaggerAppComponent.this.updateContactsUseCaseProvider.get(),
                    (ConfirmConnectUsingFaceBookUseCase) DaggerAppComponent.this.confirmConnectUsingFaceBookUseCaseProvider.get(),
                    (ReportIssueUseCase) DaggerAppComponent.this.reportIssueUseCaseProvider.get(),
                    (CreateVideoUseCase) DaggerAppComponent.this.createVideoUseCaseProvider.get());
        }

        /**
         * Keys are exact fragment classes, and the dispatcher looks them up by the instance's
         * runtime class, so a subclass of one of these fragments will not match. The size hint of
         * 3 equals the number of put calls. A new fragment needs a new put here and a raised
         * count.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(3)
                    .put(RankPassFragment.class, rankPassFragmentSubcomponentBuilderProvider)
                    .put(RankRealtimeFragment.class, rankRealtimeFragmentSubcomponentBuilderProvider)
                    .put(GiftRealTimeFragment.class, giftRealTimeFragmentSubcomponentBuilderProvider).build();
        }

        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            // The second map is left empty, so only the class-keyed entries from the map above can
            // resolve a fragment.
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(),
                    Collections.emptyMap());
        }

        /**
         * Both maps are empty, so this framework-fragment injector has no factory for any
         * android.app.Fragment. Calling inject on it with such a fragment throws
         * IllegalArgumentException. Only support fragments can be injected in this activity.
         */
        private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap(),
                    Collections.emptyMap());
        }

        /**
         * This must run before any inject call, because the fragment map reads these fields and
         * would hold null providers otherwise. The constructor calls it first for that reason.
         * Each get() returns a fresh builder, so seeded fragments from separate injections never
         * share a builder.
         */
        private void initialize(RankActivitySubcomponentBuilder builder) {
            rankPassFragmentSubcomponentBuilderProvider = new Provider<RankActivityProvider_RankPassFragment.RankPassFragmentSubcomponent.Builder>() {
                @Override
                public RankActivityProvider_RankPassFragment.RankPassFragmentSubcomponent.Builder get() {
                    return new RankPassFragmentSubcomponentBuilder();
                }
            };
            rankRealtimeFragmentSubcomponentBuilderProvider = new Provider<RankActivityProvider_RankRealtimeFragment.RankRealtimeFragmentSubcomponent.Builder>() {
                @Override
                public RankActivityProvider_RankRealtimeFragment.RankRealtimeFragmentSubcomponent.Builder get() {
                    return new RankRealtimeFragmentSubcomponentBuilder();
                }
            };
            giftRealTimeFragmentSubcomponentBuilderProvider = new Provider<RankActivityProvider_GiftRealTimeFragment.GiftRealTimeFragmentSubcomponent.Builder>() {
                @Override
                public RankActivityProvider_GiftRealTimeFragment.GiftRealTimeFragmentSubcomponent.Builder get() {
                    return new GiftRealTimeFragmentSubcomponentBuilder();
                }
            };
        }

        @Override
        public void inject(RankActivity activity) {
            injectRankActivity(activity);
        }

        private RankActivity injectRankActivity(RankActivity activity) {
            // The base presenter goes in first and the two fragment injectors after it. Each call
            // builds a new BasePresenter and a new support-fragment injector, so every
            // RankActivity instance gets its own objects and never shares them with another
            // activity.
            BaseActivity_MembersInjector.injectBasePresenter(activity, getBasePresenter());
            HasFragmentInjectorActivity_MembersInjector.injectSupportFragmentInjector(activity,
                    getDispatchingAndroidInjectorOfFragment());
            HasFragmentInjectorActivity_MembersInjector.injectFrameworkFragmentInjector(activity,
                    getDispatchingAndroidInjectorOfFragment2());
            return activity;
        }

        /**
         * Holds no state. Each injection builds a new GiftRealTimePresenter from the shared gift
         * use case providers.
         */
        private final class GiftRealTimeFragmentSubcomponentImpl
                implements RankActivityProvider_GiftRealTimeFragment.GiftRealTimeFragmentSubcomponent {
            private GiftRealTimeFragmentSubcomponentImpl(GiftRealTimeFragmentSubcomponentBuilder builder) {}

            private GiftRealTimePresenter getGiftRealTimePresenter() {
                return new GiftRealTimePresenter((AllGiftUseCase) DaggerAppComponent.this.allGiftUseCaseProvider.get(),
                        (SendGiftInRecordingUseCase) DaggerAppComponent.this.sendGiftInRecordingUseCaseProvider.get());
            }

            @Override
            public void inject(GiftRealTimeFragment fragment) {
                injectGiftRealTimeFragment(fragment);
            }

            private GiftRealTimeFragment injectGiftRealTimeFragment(GiftRealTimeFragment fragment) {
                // The presenter is created per injection, so a recreated fragment gets a new
                // presenter, not the one from its earlier instance.
                GiftRealTimeFragment_MembersInjector.injectGiftShopPresenter(fragment, getGiftRealTimePresenter());
                return fragment;
            }
        }

        private final class GiftRealTimeFragmentSubcomponentBuilder
                extends RankActivityProvider_GiftRealTimeFragment.GiftRealTimeFragmentSubcomponent.Builder {
            private GiftRealTimeFragment seedInstance;

            @Override
            public RankActivityProvider_GiftRealTimeFragment.GiftRealTimeFragmentSubcomponent build() {
                // build() is only valid after seedInstance. Skipping it fails here with
                // IllegalStateException naming the fragment class.
                if (seedInstance == null) {
                    throw new IllegalStateException(GiftRealTimeFragment.class.getCanonicalName() + " must be set");
                }
                return new GiftRealTimeFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(GiftRealTimeFragment fragment) {
                // A null fragment is rejected at seeding time, so build() only sees a missing
                // seed, never a null one.
                seedInstance = Preconditions.checkNotNull(fragment);
            }
        }

        private final class RankRealtimeFragmentSubcomponentImpl
                implements RankActivityProvider_RankRealtimeFragment.RankRealtimeFragmentSubcomponent {
            private RankRealtimeFragmentSubcomponentImpl(RankRealtimeFragmentSubcomponentBuilder builder) {}

            /**
             * RankRealTimePresenter and RankPassPresenter both take a TopRecordingUseCase from the
             * same provider. Whether they share one instance depends on that provider's binding.
             */
            private RankRealTimePresenter getRankRealTimePresenter() {
                return new RankRealTimePresenter((TopRecordingUseCase) DaggerAppComponent.this.topRecordingUseCaseProvider.get());
            }

            @Override
            public void inject(RankRealtimeFragment fragment) {
                injectRankRealtimeFragment(fragment);
            }

            private RankRealtimeFragment injectRankRealtimeFragment(RankRealtimeFragment fragment) {
                // Each injection installs a freshly built presenter.
                RankRealtimeFragment_MembersInjector.injectRankRealTimePresenter(fragment, getRankRealTimePresenter());
                return fragment;
            }
        }

        private final class RankRealtimeFragmentSubcomponentBuilder
                extends RankActivityProvider_RankRealtimeFragment.RankRealtimeFragmentSubcomponent.Builder {
            private RankRealtimeFragment seedInstance;

            @Override
            public RankActivityProvider_RankRealtimeFragment.RankRealtimeFragmentSubcomponent build() {
                // Throws IllegalStateException when seedInstance was never called on this builder.
                if (seedInstance == null) {
                    throw new IllegalStateException(RankRealtimeFragment.class.getCanonicalName() + " must be set");
                }
                return new RankRealtimeFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(RankRealtimeFragment fragment) {
                // Null is refused here, so a seeded builder always passes the check in build().
                seedInstance = Preconditions.checkNotNull(fragment);
            }
        }

        private final class RankPassFragmentSubcomponentImpl
                implements RankActivityProvider_RankPassFragment.RankPassFragmentSubcomponent {
            private RankPassFragmentSubcomponentImpl(RankPassFragmentSubcomponentBuilder builder) {}

            private RankPassPresenter getRankPassPresenter() {
                // Built on every injection, with the same use case provider as the realtime
                // ranking presenter.
                return new RankPassPresenter((TopRecordingUseCase) DaggerAppComponent.this.topRecordingUseCaseProvider.get());
            }

            @Override
            public void inject(RankPassFragment fragment) {
                injectRankPassFragment(fragment);
            }

            private RankPassFragment injectRankPassFragment(RankPassFragment fragment) {
                // The presenter is set directly on the fragment and is not cached in this
                // subcomponent.
                RankPassFragment_MembersInjector.injectTrendRecordingsPresenter(fragment, getRankPassPresenter());
                return fragment;
            }
        }

        private final class RankPassFragmentSubcomponentBuilder
                extends RankActivityProvider_RankPassFragment.RankPassFragmentSubcomponent.Builder {
            private RankPassFragment seedInstance;

            @Override
            public RankActivityProvider_RankPassFragment.RankPassFragmentSubcomponent build() {
                // Throws IllegalStateException when the fragment was not seeded before build().
                if (seedInstance == null) {
                    throw new IllegalStateException(RankPassFragment.class.getCanonicalName() + " must be set");
                }
                return new RankPassFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(RankPassFragment fragment) {
                // Null is refused here, so build() only fails when seeding never happened.
                seedInstance = Preconditions.checkNotNull(fragment);
            }
        }
    }

    /**
     * Builder for the RankActivity subcomponent. The activity must be seeded before build().
     */
    private final class RankActivitySubcomponentBuilder
            extends ActivityBuilderModule_RankActivity.RankActivitySubcomponent.Builder {
        private RankActivity seedInstance;

        @Override
        public ActivityBuilderModule_RankActivity.RankActivitySubcomponent build() {
            // build() without a prior seedInstance call fails with IllegalStateException naming
            // RankActivity.
            if (seedInstance == null) {
                throw new IllegalStateException(RankActivity.class.getCanonicalName() + " must be set");
            }
            return new RankActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(RankActivity activity) {
            // Rejects a null activity at once, so the null check in build() only catches a missing
            // call.
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * CleanUpAcitivty receives only the base presenter. It has no fragment injector map, so no
     * fragment injectors are set on it.
     */
    private final class CleanUpAcitivtySubcomponentImpl
            implements ActivityBuilderModule_CleanUpAcitivty.CleanUpAcitivtySubcomponent {
        private CleanUpAcitivtySubcomponentImpl(CleanUpAcitivtySubcomponentBuilder builder) {}

        /**
         * Same argument order and providers as the other activity subcomponents. A new
         * BasePresenter is built on every injection.
         */
        private BasePresenter getBasePresenter() {
            return new BasePresenter((GoogleSigninUseCase) DaggerAppComponent.this.googleSigninUseCaseProvider.get(),
                    (DeleteRecordingUseCase) DaggerAppComponent.this.deleteRecordingUseCaseProvider.get(),
                    (FacebookSigninUseCase) DaggerAppComponent.this.facebookSigninUseCaseProvider.get(),
                    (ZaloSigninUseCase) DaggerAppComponent.this.zaloSigninUseCaseProvider.get(),
                    (GetSongUseCase) DaggerAppComponent.this.getSongUseCaseProvider.get(),
                    (GetRecordingUseCase) DaggerAppComponent.this.getRecordingUseCaseProvider.get(),
                    (UpdateRecordingConfigureUseCase) DaggerAppComponent.this.updateRecordingConfigureUseCaseProvider.get(),
                    (UpdateFacebookFriendRelationshipUseCase) DaggerAppComponent.this.updateFacebookFriendRelationshipUseCaseProvider.get(),
                    (IncreaseSampleViewCounterUseCase) DaggerAppComponent.this.increaseSampleViewCounterUseCaseProvider.get(),
                    (IncreaseViewCounterUseCase) DaggerAppComponent.this.increaseViewCounterUseCaseProvider.get(),
                    (GetFirebaseTokenUseCase) DaggerAppComponent.this.getFirebaseTokenUseCaseProvider.get(),
                    (UpdateContactsUseCase) DaggerAppComponent.this.updateContactsUseCaseProvider.get(),
                    (ConfirmConnectUsingFaceBookUseCase) DaggerAppComponent.this.confirmConnectUsingFaceBookUseCaseProvider.get(),
                    (ReportIssueUseCase) DaggerAppComponent.this.reportIssueUseCaseProvider.get(),
                    (CreateVideoUseCase) DaggerAppComponent.this.createVideoUseCaseProvider.get());
        }

        @Override
        public void inject(CleanUpAcitivty acitivty) {
            injectCleanUpAcitivty(acitivty);
        }

        private CleanUpAcitivty injectCleanUpAcitivty(CleanUpAcitivty acitivty) {
            // Only the base presenter field is set. No fragment injectors are installed for this
            // activity.
            BaseActivity_MembersInjector.injectBasePresenter(acitivty, getBasePresenter());
            return acitivty;
        }
    }

    private final class CleanUpAcitivtySubcomponentBuilder
            extends ActivityBuilderModule_CleanUpAcitivty.CleanUpAcitivtySubcomponent.Builder {
        private CleanUpAcitivty seedInstance;

        @Override
        public ActivityBuilderModule_CleanUpAcitivty.CleanUpAcitivtySubcomponent build() {
            // build() requires seedInstance to have been called. Otherwise it throws
            // IllegalStateException.
            if (seedInstance == null) {
                throw new IllegalStateException(CleanUpAcitivty.class.getCanonicalName() + " must be set");
            }
            return new CleanUpAcitivtySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(CleanUpAcitivty acitivty) {
            // A null activity is refused here and never reaches build().
            seedInstance = Preconditions.checkNotNull(acitivty);
        }
    }

    /**
     * Injects AskDuetActivity and supplies builders for its two duet recording fragments.
     */
    private final class AskDuetActivitySubcomponentImpl
            implements ActivityBuilderModule_AskDuetActivity.AskDuetActivitySubcomponent {
        private Provider<AskDuetActivityProvider_GetHotDuetRecordingsOfRecordingFragment.GetHotDuetRecordingsOfRecordingFragmentSubcomponent.Builder> getHotDuetRecordingsOfRecordingFragmentSubcomponentBuilderProvider;
        private Provider<AskDuetActivityProvider_GetNewDuetRecordingsOfRecordingFragment.GetNewDuetRecordingsOfRecordingFragmentSubcomponent.Builder> getNewDuetRecordingsOfRecordingFragmentSubcomponentBuilderProvider;

        private AskDuetActivitySubcomponentImpl(AskDuetActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * A new BasePresenter is created per injection, with the same argument order as the other
         * activity subcomponents.
         */
        private BasePresenter getBasePresenter() {
            return new BasePresenter((GoogleSigninUseCase) DaggerAppComponent.this.googleSigninUseCaseProvider.get(),
                    (DeleteRecordingUseCase) DaggerAppComponent.this.deleteRecordingUseCaseProvider.get(),
                    (FacebookSigninUseCase) DaggerAppComponent.this.facebookSigninUseCaseProvider.get(),
                    (ZaloSigninUseCase) DaggerAppComponent.this.zaloSigninUseCaseProvider.get(),
                    (GetSongUseCase) DaggerAppComponent.this.getSongUseCaseProvider.get(),
                    (GetRecordingUseCase) DaggerAppComponent.this.getRecordingUseCaseProvider.get(),
                    (UpdateRecordingConfigureUseCase) DaggerAppComponent.this.updateRecordingConfigureUseCaseProvider.get(),
                    (UpdateFacebookFriendRelationshipUseCase) DaggerAppComponent.this.updateFacebookFriendRelationshipUseCaseProvider.get(),
                    (IncreaseSampleViewCounterUseCase) DaggerAppComponent.this.increaseSampleViewCounterUseCaseProvider.get(),
                    (IncreaseViewCounterUseCase) DaggerAppComponent.this.increaseViewCounterUseCaseProvider.get(),
                    (GetFirebaseTokenUseCase) DaggerAppComponent.this.getFirebaseTokenUseCaseProvider.get(),
                    (UpdateContactsUseCase) DaggerAppComponent.this.updateContactsUseCaseProvider.get(),
                    (ConfirmConnectUsingFaceBookUseCase) DaggerAppComponent.this.confirmConnectUsingFaceBookUseCaseProvider.get(),
                    (ReportIssueUseCase) DaggerAppComponent.this.reportIssueUseCaseProvider.get(),
                    (CreateVideoUseCase) DaggerAppComponent.this.createVideoUseCaseProvider.get());
        }

        /**
         * The size hint of 2 equals the two entries. Keys are exact fragment classes, so
         * subclasses of these fragments are not matched.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(2)
                    .put(GetHotDuetRecordingsOfRecordingFragment.class,
                    getHotDuetRecordingsOfRecordingFragmentSubcomponentBuilderProvider)
                    .put(GetNewDuetRecordingsOfRecordingFragment.class,
                    getNewDuetRecordingsOfRecordingFragmentSubcomponentBuilderProvider).build();
        }
    }
}
