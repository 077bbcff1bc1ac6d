package zalroria.zalrirex.dagger;
import android.app.Application;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.main.MainProvider_ChatFragment;
import zalroria.zalrirex.app.view.main.MainProvider_ChatHeaderFragment;
import zalroria.zalrirex.app.view.main.MainProvider_FavoriteFragment;
import zalroria.zalrirex.app.view.main.MainProvider_MyInfomationFragment;
import zalroria.zalrirex.app.view.main.MainProvider_NewFeedFragment;
import zalroria.zalrirex.app.view.main.MainProvider_NewFeedHeaderFragment;
import zalroria.zalrirex.app.view.main.MainProvider_SearchFragment;
import zalroria.zalrirex.app.view.main.MainProvider_SongFragment;
import zalroria.zalrirex.app.view.main.MainProvider_TopAsk4DuetRecordingsFragment;
import zalroria.zalrirex.app.view.main.chat.ChatFragment;
import zalroria.zalrirex.app.view.main.chat.ChatHeaderFragment;
import zalroria.zalrirex.app.view.main.chat.ChatHeaderFragment_MembersInjector;
import zalroria.zalrirex.app.view.main.newfeed.NewFeedFragment;
import zalroria.zalrirex.app.view.main.newfeed.NewFeedFragment_MembersInjector;
import zalroria.zalrirex.app.view.main.newfeed.NewFeedHeaderFragment;
import zalroria.zalrirex.app.view.main.newfeed.NewFeedHeaderFragment_MembersInjector;
import zalroria.zalrirex.app.view.main.newfeed.NewFeedHeaderPresenter;
import zalroria.zalrirex.app.view.main.newfeed.NewFeedPresenter;
import zalroria.zalrirex.app.view.main.song.SongFragment;
import zalroria.zalrirex.app.view.main.song.favorite.FavoriteFragment;
import zalroria.zalrirex.app.view.main.song.topaskduet.TopAsk4DuetRecordingsFragment;
import zalroria.zalrirex.app.view.main.song.topaskduet.TopAsk4DuetRecordingsFragment_MembersInjector;
import zalroria.zalrirex.app.view.main.song.topaskduet.TopAskDuetRecordingsPresenter;
import zalroria.zalrirex.app.view.main.song.topsong.TopSongFragment;
import zalroria.zalrirex.app.view.main.song.topsong.TopSongFragment_MembersInjector;
import zalroria.zalrirex.app.view.main.song.topsong.TopSongPresenter;
import zalroria.zalrirex.app.view.main.user.MyInfomationFragment;
import zalroria.zalrirex.app.view.notification.NotificationPresenter;
import zalroria.zalrirex.dagger.module.NetworkModule;
import zalroria.zalrirex.domain.session.AddFriendUseCase;
import zalroria.zalrirex.domain.session.GetNotificationUseCase;
import zalroria.zalrirex.domain.session.GetRecordingUseCase;
import zalroria.zalrirex.domain.session.GetSuggestedSongUseCase;
import zalroria.zalrirex.domain.session.HotAppUseCase;
import zalroria.zalrirex.domain.session.LastestVersionUseCase;
import zalroria.zalrirex.domain.session.NewFeedUseCase;
import zalroria.zalrirex.domain.session.TopAskDuetUseCase;
import zalroria.zalrirex.domain.session.TopSongsUseCase;

/**
 * Root object graph for the app. It holds the use-case providers that every nested activity and
 * fragment subcomponent reads through its enclosing instance, so all of them share one set of
 * providers per component.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Read with get() by the fragment subcomponents each time a presenter is built. A new fragment
     * injection asks these providers again and does not reuse values from earlier injections.
     */
    private Provider<GetNotificationUseCase> getNotificationUseCaseProvider;
    private Provider<GetRecordingUseCase> getRecordingUseCaseProvider;
    private Provider<LastestVersionUseCase> lastestVersionUseCaseProvider;
    private Provider<GetSuggestedSongUseCase> getSuggestedSongUseCaseProvider;
    private Provider<HotAppUseCase> hotAppUseCaseProvider;
    private Provider<TopSongsUseCase> topSongsUseCaseProvider;
    private Provider<NewFeedUseCase> newFeedUseCaseProvider;
    private Provider<TopAskDuetUseCase> topAskDuetUseCaseProvider;
    private Provider<AddFriendUseCase> addFriendUseCaseProvider;

    /**
     * Collects the inputs for the root component. The Application is mandatory, and the
     * NetworkModule falls back to a default instance.
     */
    private static final class Builder implements AppComponent.Builder {
        private NetworkModule networkModule;

        private Application application;

        @Override
        public DaggerAppComponent.Builder application(final Application application) {
            // Rejects null here with a NullPointerException, so the failure points at the caller
            // instead of surfacing later in build().
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        @Override
        public AppComponent build() {
            // This builder has no setter for the module, so every build() gets a freshly
            // constructed NetworkModule.
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            // Checked after the module default is filled in. A builder without an Application
            // fails with IllegalStateException naming the missing type, and no component is
            // created.
            if (application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }
    }

    /**
     * Not static, so each activity builder is tied to one DaggerAppComponent and its providers.
     */
    private final class MainActivitySubcomponentBuilder
            extends ActivityBuilderModule_MainActivity.MainActivitySubcomponent.Builder {
        private MainActivity seedInstance;

        @Override
        public void seedInstance(final MainActivity instance) {
            // The seed is stored only so build() can confirm one was given. The subcomponent
            // constructor does not read it.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivityBuilderModule_MainActivity.MainActivitySubcomponent build() {
            // Calling build() without seedInstance() throws IllegalStateException, even though the
            // instance is not used afterwards.
            if (seedInstance == null) {
                throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
            }
            return new MainActivitySubcomponentImpl(this);
        }
    }

    /**
     * Per-activity scope. The fragment builders and impls below are inner classes of this one, so
     * they reach the root providers through two levels of enclosing instances.
     */
    private final class MainActivitySubcomponentImpl
            implements ActivityBuilderModule_MainActivity.MainActivitySubcomponent {
        /**
         * Keeps nothing from the builder, so a subcomponent carries no reference to the activity
         * it was seeded with.
         */
        private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
        }

        /**
         * Same contract as the other fragment builders: seedInstance() must be called with a
         * non-null fragment before build().
         */
        private final class MyInfomationFragmentSubcomponentBuilder
                extends MainProvider_MyInfomationFragment.MyInfomationFragmentSubcomponent.Builder {
            private MyInfomationFragment seedInstance;

            @Override
            public void seedInstance(final MyInfomationFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public MainProvider_MyInfomationFragment.MyInfomationFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(MyInfomationFragment.class
                            .getCanonicalName()
                            + " must be set");
                }
                return new MyInfomationFragmentSubcomponentImpl(this);
            }
        }

        private final class ChatHeaderFragmentSubcomponentBuilder
                extends MainProvider_ChatHeaderFragment.ChatHeaderFragmentSubcomponent.Builder {
            private ChatHeaderFragment seedInstance;

            @Override
            public void seedInstance(final ChatHeaderFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public MainProvider_ChatHeaderFragment.ChatHeaderFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(ChatHeaderFragment.class
                            .getCanonicalName()
                            + " must be set");
                }
                return new ChatHeaderFragmentSubcomponentImpl(this);
            }
        }

        private final class ChatHeaderFragmentSubcomponentImpl
                implements MainProvider_ChatHeaderFragment.ChatHeaderFragmentSubcomponent {
            private ChatHeaderFragmentSubcomponentImpl(ChatHeaderFragmentSubcomponentBuilder builder) {
            }

            /**
             * Builds a new presenter on every call instead of caching one. The arguments follow
             * the constructor order, with the notification use case first and the recording use
             * case second.
             */
            private NotificationPresenter getNotificationPresenter() {
                return new NotificationPresenter(getNotificationUseCaseProvider.get(), getRecordingUseCaseProvider.get());
            }

            @Override
            public void inject(ChatHeaderFragment fragment) {
                injectChatHeaderFragment(fragment);
            }

            /**
             * Sets the presenter field on a fragment that already exists. It must run before the
             * fragment reads that field. The returned instance is ignored by inject().
             */
            private ChatHeaderFragment injectChatHeaderFragment(ChatHeaderFragment instance) {
                // Each injection replaces any presenter the fragment held before with a new one.
                ChatHeaderFragment_MembersInjector.injectNotificationPresenter(instance, getNotificationPresenter());
                return instance;
            }
        }

        private final class ChatFragmentSubcomponentBuilder
                extends MainProvider_ChatFragment.ChatFragmentSubcomponent.Builder {
            private ChatFragment seedInstance;

            @Override
            public void seedInstance(final ChatFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public MainProvider_ChatFragment.ChatFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(ChatFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new ChatFragmentSubcomponentImpl(this);
            }
        }

        private final class ChatFragmentSubcomponentImpl
                implements MainProvider_ChatFragment.ChatFragmentSubcomponent {
            private ChatFragmentSubcomponentImpl(ChatFragmentSubcomponentBuilder builder) {
            }

            /**
             * Nothing is injected into ChatFragment, so the call leaves the fragment unchanged.
             */
            @Override
            public void inject(ChatFragment fragment) {
            }
        }

        private final class NewFeedHeaderFragmentSubcomponentBuilder
                extends MainProvider_NewFeedHeaderFragment.NewFeedHeaderFragmentSubcomponent.Builder {
            private NewFeedHeaderFragment seedInstance;

            @Override
            public void seedInstance(final NewFeedHeaderFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public MainProvider_NewFeedHeaderFragment.NewFeedHeaderFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(NewFeedHeaderFragment.class
                            .getCanonicalName()
                            + " must be set");
                }
                return new NewFeedHeaderFragmentSubcomponentImpl(this);
            }
        }

        private final class NewFeedHeaderFragmentSubcomponentImpl
                implements MainProvider_NewFeedHeaderFragment.NewFeedHeaderFragmentSubcomponent {
            private NewFeedHeaderFragmentSubcomponentImpl(NewFeedHeaderFragmentSubcomponentBuilder builder) {
            }

            /**
             * New presenter per call, wrapping a fresh get() from the add-friend provider.
             */
            private NewFeedHeaderPresenter getNewFeedHeaderPresenter() {
                return new NewFeedHeaderPresenter(addFriendUseCaseProvider.get());
            }

            @Override
            public void inject(NewFeedHeaderFragment fragment) {
                injectNewFeedHeaderFragment(fragment);
            }

            /**
             * Assigns the header presenter after construction, so the fragment must not touch it
             * before inject() has run.
             */
            private NewFeedHeaderFragment injectNewFeedHeaderFragment(NewFeedHeaderFragment instance) {
                NewFeedHeaderFragment_MembersInjector.injectNewFeedHeaderPresenter(instance, getNewFeedHeaderPresenter());
                return instance;
            }
        }

        private final class NewFeedFragmentSubcomponentBuilder
                extends MainProvider_NewFeedFragment.NewFeedFragmentSubcomponent.Builder {
            private NewFeedFragment seedInstance;

            @Override
            public void seedInstance(final NewFeedFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public MainProvider_NewFeedFragment.NewFeedFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(NewFeedFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new NewFeedFragmentSubcomponentImpl(this);
            }
        }

        private final class NewFeedFragmentSubcomponentImpl
                implements MainProvider_NewFeedFragment.NewFeedFragmentSubcomponent {
            private NewFeedFragmentSubcomponentImpl(NewFeedFragmentSubcomponentBuilder builder) {
            }

            /**
             * One presenter per injection, so two NewFeedFragment instances never share a
             * presenter.
             */
            private NewFeedPresenter getNewFeedPresenter() {
                return new NewFeedPresenter(newFeedUseCaseProvider.get());
            }

            @Override
            public void inject(NewFeedFragment fragment) {
                injectNewFeedFragment(fragment);
            }

            private NewFeedFragment injectNewFeedFragment(NewFeedFragment instance) {
                NewFeedFragment_MembersInjector.injectNewFeedPresenter(instance, getNewFeedPresenter());
                return instance;
            }
        }

        private final class FavoriteFragmentSubcomponentBuilder
                extends MainProvider_FavoriteFragment.FavoriteFragmentSubcomponent.Builder {
            private FavoriteFragment seedInstance;

            @Override
            public void seedInstance(final FavoriteFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public MainProvider_FavoriteFragment.FavoriteFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(FavoriteFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new FavoriteFragmentSubcomponentImpl(this);
            }
        }

        private final class FavoriteFragmentSubcomponentImpl
                implements MainProvider_FavoriteFragment.FavoriteFragmentSubcomponent {
            private FavoriteFragmentSubcomponentImpl(FavoriteFragmentSubcomponentBuilder builder) {
            }

            /**
             * Nothing is injected into FavoriteFragment.
             */
            @Override
            public void inject(FavoriteFragment fragment) {
            }
        }

        private final class TopAsk4DuetRecordingsFragmentSubcomponentBuilder
                extends MainProvider_TopAsk4DuetRecordingsFragment.TopAsk4DuetRecordingsFragmentSubcomponent.Builder {
            private TopAsk4DuetRecordingsFragment seedInstance;

            @Override
            public void seedInstance(final TopAsk4DuetRecordingsFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public MainProvider_TopAsk4DuetRecordingsFragment.TopAsk4DuetRecordingsFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(TopAsk4DuetRecordingsFragment.class
                            .getCanonicalName()
                            + " must be set");
                }
                return new TopAsk4DuetRecordingsFragmentSubcomponentImpl(this);
            }
        }

        private final class TopAsk4DuetRecordingsFragmentSubcomponentImpl
                implements MainProvider_TopAsk4DuetRecordingsFragment.TopAsk4DuetRecordingsFragmentSubcomponent {
            private TopAsk4DuetRecordingsFragmentSubcomponentImpl(TopAsk4DuetRecordingsFragmentSubcomponentBuilder builder) {
            }

            /**
             * The presenter type omits the "4" that appears in the fragment and subcomponent
             * names. Both spellings are the real identifiers and must stay as written.
             */
            private TopAskDuetRecordingsPresenter getTopAskDuetRecordingsPresenter() {
                return new TopAskDuetRecordingsPresenter(topAskDuetUseCaseProvider.get());
            }

            @Override
            public void inject(TopAsk4DuetRecordingsFragment fragment) {
                injectTopAsk4DuetRecordingsFragment(fragment);
            }

            private TopAsk4DuetRecordingsFragment injectTopAsk4DuetRecordingsFragment(TopAsk4DuetRecordingsFragment instance) {
                // The presenter is passed into the fragment's field here and is not kept anywhere
                // else in this subcomponent.
                TopAsk4DuetRecordingsFragment_MembersInjector.injectTopAskDuetRecordingsPresenter(instance, getTopAskDuetRecordingsPresenter());
                return instance;
            }
        }

        private final class SongFragmentSubcomponentBuilder
                extends MainProvider_SongFragment.SongFragmentSubcomponent.Builder {
            private SongFragment seedInstance;

            @Override
            public void seedInstance(final SongFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public MainProvider_SongFragment.SongFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(SongFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new SongFragmentSubcomponentImpl(this);
            }
        }

        private final class SongFragmentSubcomponentImpl
                implements MainProvider_SongFragment.SongFragmentSubcomponent {
            private SongFragmentSubcomponentImpl(SongFragmentSubcomponentBuilder builder) {
            }

            /**
             * Nothing is injected into SongFragment.
             */
            @Override
            public void inject(SongFragment fragment) {
            }
        }

        /**
         * The TopSongFragment subcomponent type is declared inside MainProvider_SearchFragment, so
         * renaming or moving that provider changes this builder's supertype.
         */
        private final class TopSongFragmentSubcomponentBuilder
                extends MainProvider_SearchFragment.TopSongFragmentSubcomponent.Builder {
            private TopSongFragment seedInstance;

            @Override
            public void seedInstance(final TopSongFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public MainProvider_SearchFragment.TopSongFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(TopSongFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new TopSongFragmentSubcomponentImpl(this);
            }
        }

        private final class TopSongFragmentSubcomponentImpl
                implements MainProvider_SearchFragment.TopSongFragmentSubcomponent {
            private TopSongFragmentSubcomponentImpl(TopSongFragmentSubcomponentBuilder builder) {
            }

            /**
             * Takes four use cases in constructor order: latest version, suggested song, hot app,
             * top songs. A new presenter is created per injection.
             */
            private TopSongPresenter getTopSongPresenter() {
                return new TopSongPresenter(lastestVersionUseCaseProvider.get(), getSuggestedSongUseCaseProvider.get(), hotAppUseCaseProvider.get(), topSongsUseCaseProvider.get());
            }

            @Override
            public void inject(TopSongFragment fragment) {
                injectTopSongFragment(fragment);
            }

            private TopSongFragment injectTopSongFragment(TopSongFragment instance) {
                // The TopSongPresenter goes into the fragment's field through
                // injectSearchPresenter. The field name follows the fragment's own declaration,
                // not the presenter type.
                TopSongFragment_MembersInjector.injectSearchPresenter(instance, getTopSongPresenter());
                return instance;
            }
        }
    }
}
