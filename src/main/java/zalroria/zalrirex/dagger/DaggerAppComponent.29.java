package zalroria.zalrirex.dagger;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.main.MainActivity_MembersInjector;
import zalroria.zalrirex.app.view.main.MainPresenter;
import zalroria.zalrirex.app.view.main.MainProvider_ChatFragment;
import zalroria.zalrirex.app.view.main.MainProvider_ChatHeaderFragment;
import zalroria.zalrirex.app.view.main.MainProvider_FavoriteFragment;
import zalroria.zalrirex.app.view.main.MainProvider_MyAlbumFragment;
import zalroria.zalrirex.app.view.main.MainProvider_MyInfomationFragment;
import zalroria.zalrirex.app.view.main.MainProvider_MyRecordingFragment;
import zalroria.zalrirex.app.view.main.MainProvider_NewFeedFragment;
import zalroria.zalrirex.app.view.main.MainProvider_NewFeedHeaderFragment;
import zalroria.zalrirex.app.view.main.MainProvider_PlaylistFragment;
import zalroria.zalrirex.app.view.main.MainProvider_SearchFragment;
import zalroria.zalrirex.app.view.main.MainProvider_SongFragment;
import zalroria.zalrirex.app.view.main.MainProvider_TopAsk4DuetRecordingsFragment;
import zalroria.zalrirex.app.view.main.MainProvider_TrendHeaderFragment;
import zalroria.zalrirex.app.view.main.MainProvider_TrendRecordingsFragment;
import zalroria.zalrirex.app.view.main.PlaylistFragment;
import zalroria.zalrirex.app.view.main.trend.TrendHeaderFragment;
import zalroria.zalrirex.app.view.main.trend.TrendRecordingsFragment;
import zalroria.zalrirex.app.view.main.trend.TrendRecordingsFragment_MembersInjector;
import zalroria.zalrirex.app.view.main.trend.TrendRecordingsPresenter;
import zalroria.zalrirex.app.view.main.user.MyInfomationFragment;
import zalroria.zalrirex.app.view.main.user.MyRecordingFragment;
import zalroria.zalrirex.app.view.main.user.MyRecordingFragment_MembersInjector;
import zalroria.zalrirex.app.view.main.user.MyRecordingPresenter;
import zalroria.zalrirex.app.view.main.user.album.MyAlbumFragment;
import zalroria.zalrirex.app.view.main.user.album.MyAlbumFragment_MembersInjector;
import zalroria.zalrirex.app.view.main.user.album.MyAlbumPresenter;
import zalroria.zalrirex.domain.session.AcademyUseCase;
import zalroria.zalrirex.domain.session.DisconnectFacebookAccountUseCase;
import zalroria.zalrirex.domain.session.GetAccountInfoUseCase;
import zalroria.zalrirex.domain.session.GetAllFollowingUsersUseCase;
import zalroria.zalrirex.domain.session.GetAndroidLatencyUseCase;
import zalroria.zalrirex.domain.session.GetBackgroundUrlsUseCase;
import zalroria.zalrirex.domain.session.GetLyricUseCase;
import zalroria.zalrirex.domain.session.GetPairingCodeUseCase;
import zalroria.zalrirex.domain.session.GetRickestUsersUseCase;
import zalroria.zalrirex.domain.session.GetTopLiveRoomsUseCase;
import zalroria.zalrirex.domain.session.ZalrirexStoreUseCase;
import zalroria.zalrirex.domain.session.MyRecordingUseCase;
import zalroria.zalrirex.domain.session.NewFeedUseCase;
import zalroria.zalrirex.domain.session.RateLyricUseCase;
import zalroria.zalrirex.domain.session.RelateVideoUseCase;
import zalroria.zalrirex.domain.session.StoreGcmUseCase;
import zalroria.zalrirex.domain.session.TopRecordingUseCase;
import zalroria.zalrirex.domain.session.UpdateLocationUseCase;
import zalroria.zalrirex.domain.session.UpdateRecordingUseCase;

public final class DaggerAppComponent implements AppComponent {
  

  /**
   * Non-static inner class, so the presenters built here read the outer component's use-case
   * providers. Those fields must be assigned before any inject call on this subcomponent, or the
   * first get() on a null field throws NullPointerException during injection.
   */
  private final class MainActivitySubcomponentImpl implements ActivityBuilderModule_MainActivity.MainActivitySubcomponent {
    private Provider<MainProvider_TopAsk4DuetRecordingsFragment.TopAsk4DuetRecordingsFragmentSubcomponent.Builder>
        topAsk4DuetRecordingsFragmentSubcomponentBuilderProvider;

    private Provider<MainProvider_FavoriteFragment.FavoriteFragmentSubcomponent.Builder>
        favoriteFragmentSubcomponentBuilderProvider;

    private Provider<MainProvider_NewFeedFragment.NewFeedFragmentSubcomponent.Builder>
        newFeedFragmentSubcomponentBuilderProvider;

    private Provider<MainProvider_NewFeedHeaderFragment.NewFeedHeaderFragmentSubcomponent.Builder>
        newFeedHeaderFragmentSubcomponentBuilderProvider;

    private Provider<MainProvider_ChatFragment.ChatFragmentSubcomponent.Builder>
        chatFragmentSubcomponentBuilderProvider;

    private Provider<MainProvider_ChatHeaderFragment.ChatHeaderFragmentSubcomponent.Builder>
        chatHeaderFragmentSubcomponentBuilderProvider;

    private Provider<MainProvider_MyInfomationFragment.MyInfomationFragmentSubcomponent.Builder>
        myInfomationFragmentSubcomponentBuilderProvider;

    private Provider<MainProvider_MyRecordingFragment.MyRecordingFragmentSubcomponent.Builder>
        myRecordingFragmentSubcomponentBuilderProvider;

    private Provider<MainProvider_PlaylistFragment.PlaylistFragmentSubcomponent.Builder>
        playlistFragmentSubcomponentBuilderProvider;

    private Provider<MainProvider_TrendHeaderFragment.TrendHeaderFragmentSubcomponent.Builder>
        trendHeaderFragmentSubcomponentBuilderProvider;

    private Provider<MainProvider_TrendRecordingsFragment.TrendRecordingsFragmentSubcomponent.Builder>
        trendRecordingsFragmentSubcomponentBuilderProvider;

    private Provider<MainProvider_SongFragment.SongFragmentSubcomponent.Builder>
        songFragmentSubcomponentBuilderProvider;

    private Provider<MainProvider_SearchFragment.TopSongFragmentSubcomponent.Builder>
        topSongFragmentSubcomponentBuilderProvider;

    private Provider<MainProvider_MyAlbumFragment.MyAlbumFragmentSubcomponent.Builder>
        myAlbumFragmentSubcomponentBuilderProvider;

    /**
     * Each provider hands out a new builder on every get(). Builders are therefore never shared
     * between fragments, and a seed set on one cannot leak into another. The assignments do not
     * depend on each other, so their order carries no meaning.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MainActivitySubcomponentBuilder builder) {
      this.songFragmentSubcomponentBuilderProvider =
          new Provider<MainProvider_SongFragment.SongFragmentSubcomponent.Builder>() {
            @Override
            public MainProvider_SongFragment.SongFragmentSubcomponent.Builder get() {
              return new SongFragmentSubcomponentBuilder();
            }
          };
      // The builder type for this field comes from MainProvider_SearchFragment even though the
      // field and builder are named TopSong. Keep both in step when renaming either one.
      this.topSongFragmentSubcomponentBuilderProvider =
          new Provider<MainProvider_SearchFragment.TopSongFragmentSubcomponent.Builder>() {
            @Override
            public MainProvider_SearchFragment.TopSongFragmentSubcomponent.Builder get() {
              return new TopSongFragmentSubcomponentBuilder();
            }
          };
      this.topAsk4DuetRecordingsFragmentSubcomponentBuilderProvider =
          new Provider<MainProvider_TopAsk4DuetRecordingsFragment.TopAsk4DuetRecordingsFragmentSubcomponent.Builder>() {
            @Override
            public MainProvider_TopAsk4DuetRecordingsFragment.TopAsk4DuetRecordingsFragmentSubcomponent.Builder
                get() {
              return new TopAsk4DuetRecordingsFragmentSubcomponentBuilder();
            }
          };
      this.favoriteFragmentSubcomponentBuilderProvider =
          new Provider<MainProvider_FavoriteFragment.FavoriteFragmentSubcomponent.Builder>() {
            @Override
            public MainProvider_FavoriteFragment.FavoriteFragmentSubcomponent.Builder get() {
              return new FavoriteFragmentSubcomponentBuilder();
            }
          };
      this.newFeedFragmentSubcomponentBuilderProvider =
          new Provider<MainProvider_NewFeedFragment.NewFeedFragmentSubcomponent.Builder>() {
            @Override
            public MainProvider_NewFeedFragment.NewFeedFragmentSubcomponent.Builder get() {
              return new NewFeedFragmentSubcomponentBuilder();
            }
          };
      this.newFeedHeaderFragmentSubcomponentBuilderProvider =
          new Provider<MainProvider_NewFeedHeaderFragment.NewFeedHeaderFragmentSubcomponent.Builder>() {
            @Override
            public MainProvider_NewFeedHeaderFragment.NewFeedHeaderFragmentSubcomponent.Builder
                get() {
              return new NewFeedHeaderFragmentSubcomponentBuilder();
            }
          };
      this.chatFragmentSubcomponentBuilderProvider =
          new Provider<MainProvider_ChatFragment.ChatFragmentSubcomponent.Builder>() {
            @Override
            public MainProvider_ChatFragment.ChatFragmentSubcomponent.Builder get() {
              return new ChatFragmentSubcomponentBuilder();
            }
          };
      this.chatHeaderFragmentSubcomponentBuilderProvider =
          new Provider<MainProvider_ChatHeaderFragment.ChatHeaderFragmentSubcomponent.Builder>() {
            @Override
            public MainProvider_ChatHeaderFragment.ChatHeaderFragmentSubcomponent.Builder get() {
              return new ChatHeaderFragmentSubcomponentBuilder();
            }
          };
      this.myInfomationFragmentSubcomponentBuilderProvider =
          new Provider<MainProvider_MyInfomationFragment.MyInfomationFragmentSubcomponent.Builder>() {
            @Override
            public MainProvider_MyInfomationFragment.MyInfomationFragmentSubcomponent.Builder get() {
              return new MyInfomationFragmentSubcomponentBuilder();
            }
          };
      this.myRecordingFragmentSubcomponentBuilderProvider =
          new Provider<MainProvider_MyRecordingFragment.MyRecordingFragmentSubcomponent.Builder>() {
            @Override
            public MainProvider_MyRecordingFragment.MyRecordingFragmentSubcomponent.Builder get() {
              return new MyRecordingFragmentSubcomponentBuilder();
            }
          };
      this.playlistFragmentSubcomponentBuilderProvider =
          new Provider<MainProvider_PlaylistFragment.PlaylistFragmentSubcomponent.Builder>() {
            @Override
            public MainProvider_PlaylistFragment.PlaylistFragmentSubcomponent.Builder get() {
              return new PlaylistFragmentSubcomponentBuilder();
            }
          };
      this.trendHeaderFragmentSubcomponentBuilderProvider =
          new Provider<MainProvider_TrendHeaderFragment.TrendHeaderFragmentSubcomponent.Builder>() {
            @Override
            public MainProvider_TrendHeaderFragment.TrendHeaderFragmentSubcomponent.Builder get() {
              return new TrendHeaderFragmentSubcomponentBuilder();
            }
          };
      this.trendRecordingsFragmentSubcomponentBuilderProvider =
          new Provider<MainProvider_TrendRecordingsFragment.TrendRecordingsFragmentSubcomponent.Builder>() {
            @Override
            public MainProvider_TrendRecordingsFragment.TrendRecordingsFragmentSubcomponent.Builder
                get() {
              return new TrendRecordingsFragmentSubcomponentBuilder();
            }
          };
      this.myAlbumFragmentSubcomponentBuilderProvider =
          new Provider<MainProvider_MyAlbumFragment.MyAlbumFragmentSubcomponent.Builder>() {
            @Override
            public MainProvider_MyAlbumFragment.MyAlbumFragmentSubcomponent.Builder get() {
              return new MyAlbumFragmentSubcomponentBuilder();
            }
          };
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * A new MainPresenter is built on every call, so each injected MainActivity gets its own
     * presenter, and each of the seventeen use-case providers has get() called once per injection.
     * The arguments are positional and must stay in the order of the MainPresenter constructor.
     */
    private MainPresenter getMainPresenter() {
      return new MainPresenter(
          getAndroidLatencyUseCaseProvider.get(),
          academyUseCaseProvider.get(),
          zalrirexStoreUseCaseProvider.get(),
          newFeedUseCaseProvider.get(),
          getRickestUsersUseCaseProvider.get(),
          storeGcmUseCaseProvider.get(),
          relateVideoUseCaseProvider.get(),
          updateLocationUseCaseProvider.get(),
          getTopLiveRoomsUseCaseProvider.get(),
          disconnectFacebookAccountUseCaseProvider.get(),
          getAllFollowingUsersUseCaseProvider.get(),
          getPairingCodeUseCaseProvider.get(),
          updateRecordingUseCaseProvider.get(),
          getLyricUseCaseProvider.get(),
          getBackgroundUrlsUseCaseProvider.get(),
          getAccountInfoUseCaseProvider.get(),
          rateLyricUseCaseProvider.get());
    }

    /**
     * Writes four members onto the given activity and returns that same instance. Every value is
     * fetched afresh on each call; nothing is cached on this subcomponent.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      // Support and framework fragment injectors are separate members filled from separate
      // getters, so each slot keeps its own dispatcher.
      HasFragmentInjectorActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      HasFragmentInjectorActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      MainActivity_MembersInjector.injectMainPresenter(instance, getMainPresenter());
      return instance;
    }

    /**
     * Builder for one MyRecordingFragment subcomponent. A fresh one comes from each get() of
     * myRecordingFragmentSubcomponentBuilderProvider.
     */
    private final class MyRecordingFragmentSubcomponentBuilder
        extends MainProvider_MyRecordingFragment.MyRecordingFragmentSubcomponent.Builder {
      private MyRecordingFragment seedInstance;

      @Override
      public MainProvider_MyRecordingFragment.MyRecordingFragmentSubcomponent build() {
        // build() only succeeds after seedInstance has been given a fragment. Otherwise it throws
        // IllegalStateException with the message
        // "zalroria.zalrirex.app.view.main.user.MyRecordingFragment must be set".
        if (seedInstance == null) {
          throw new IllegalStateException(MyRecordingFragment.class.getCanonicalName() + " must be set");
        }
        return new MyRecordingFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(MyRecordingFragment instance) {
        // Null is rejected here, so a null fragment fails with NullPointerException at seeding
        // time instead of reaching build().
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Same seeding rule as the MyRecordingFragment builder. An unseeded build() reports
     * "zalroria.zalrirex.app.view.main.PlaylistFragment must be set".
     */
    private final class PlaylistFragmentSubcomponentBuilder
        extends MainProvider_PlaylistFragment.PlaylistFragmentSubcomponent.Builder {
      private PlaylistFragment seedInstance;

      @Override
      public MainProvider_PlaylistFragment.PlaylistFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(PlaylistFragment.class.getCanonicalName() + " must be set");
        }
        return new PlaylistFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(PlaylistFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Same seeding rule. An unseeded build() reports
     * "zalroria.zalrirex.app.view.main.trend.TrendHeaderFragment must be set".
     */
    private final class TrendHeaderFragmentSubcomponentBuilder
        extends MainProvider_TrendHeaderFragment.TrendHeaderFragmentSubcomponent.Builder {
      private TrendHeaderFragment seedInstance;

      @Override
      public MainProvider_TrendHeaderFragment.TrendHeaderFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(TrendHeaderFragment.class.getCanonicalName() + " must be set");
        }
        return new TrendHeaderFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(TrendHeaderFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Same seeding rule. An unseeded build() reports
     * "zalroria.zalrirex.app.view.main.trend.TrendRecordingsFragment must be set".
     */
    private final class TrendRecordingsFragmentSubcomponentBuilder
        extends MainProvider_TrendRecordingsFragment.TrendRecordingsFragmentSubcomponent.Builder {
      private TrendRecordingsFragment seedInstance;

      @Override
      public MainProvider_TrendRecordingsFragment.TrendRecordingsFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(TrendRecordingsFragment.class.getCanonicalName() + " must be set");
        }
        return new TrendRecordingsFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(TrendRecordingsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Same seeding rule. An unseeded build() reports
     * "zalroria.zalrirex.app.view.main.user.album.MyAlbumFragment must be set".
     */
    private final class MyAlbumFragmentSubcomponentBuilder
        extends MainProvider_MyAlbumFragment.MyAlbumFragmentSubcomponent.Builder {
      private MyAlbumFragment seedInstance;

      @Override
      public MainProvider_MyAlbumFragment.MyAlbumFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(MyAlbumFragment.class.getCanonicalName() + " must be set");
        }
        return new MyAlbumFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(MyAlbumFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class MyInfomationFragmentSubcomponentImpl implements MainProvider_MyInfomationFragment.MyInfomationFragmentSubcomponent {
      private MyInfomationFragmentSubcomponentImpl(
          MyInfomationFragmentSubcomponentBuilder builder) {
      }

      /**
       * Sets no members; the fragment comes back unchanged.
       */
      @Override
      public void inject(MyInfomationFragment fragment) {}
    }

    private final class MyRecordingFragmentSubcomponentImpl implements MainProvider_MyRecordingFragment.MyRecordingFragmentSubcomponent {
      private MyRecordingFragmentSubcomponentImpl(
          MyRecordingFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(MyRecordingFragment fragment) {
        injectMyRecordingFragment(fragment);
      }

      /**
       * A new presenter for each injected fragment, wrapping whatever myRecordingUseCaseProvider
       * yields at that moment.
       */
      private MyRecordingPresenter getMyRecordingPresenter() {
        return new MyRecordingPresenter(myRecordingUseCaseProvider.get());
      }

      /**
       * Writes only the presenter member and returns the same fragment instance.
       */
      private MyRecordingFragment injectMyRecordingFragment(MyRecordingFragment instance) {
        MyRecordingFragment_MembersInjector.injectMyRecordingPresenter(
            instance, getMyRecordingPresenter());
        return instance;
      }
    }

    private final class PlaylistFragmentSubcomponentImpl implements MainProvider_PlaylistFragment.PlaylistFragmentSubcomponent {
      private PlaylistFragmentSubcomponentImpl(PlaylistFragmentSubcomponentBuilder builder) {
      }

      /**
       * Sets no members; the fragment comes back unchanged.
       */
      @Override
      public void inject(PlaylistFragment fragment) {}
    }

    private final class TrendHeaderFragmentSubcomponentImpl implements MainProvider_TrendHeaderFragment.TrendHeaderFragmentSubcomponent {
      private TrendHeaderFragmentSubcomponentImpl(
          TrendHeaderFragmentSubcomponentBuilder builder) {
      }

      /**
       * Sets no members; the fragment comes back unchanged.
       */
      @Override
      public void inject(TrendHeaderFragment fragment) {}
    }

    private final class TrendRecordingsFragmentSubcomponentImpl implements MainProvider_TrendRecordingsFragment.TrendRecordingsFragmentSubcomponent {
      private TrendRecordingsFragmentSubcomponentImpl(
          TrendRecordingsFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(TrendRecordingsFragment fragment) {
        injectTrendRecordingsFragment(fragment);
      }

      /**
       * A new presenter for each injected fragment, wrapping whatever topRecordingUseCaseProvider
       * yields at that moment.
       */
      private TrendRecordingsPresenter getTrendRecordingsPresenter() {
        return new TrendRecordingsPresenter(topRecordingUseCaseProvider.get());
      }

      private TrendRecordingsFragment injectTrendRecordingsFragment(
          TrendRecordingsFragment instance) {
        TrendRecordingsFragment_MembersInjector.injectTrendRecordingsPresenter(
            instance, getTrendRecordingsPresenter());
        return instance;
      }
    }

    private final class MyAlbumFragmentSubcomponentImpl implements MainProvider_MyAlbumFragment.MyAlbumFragmentSubcomponent {
      private MyAlbumFragmentSubcomponentImpl(MyAlbumFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(MyAlbumFragment fragment) {
        injectMyAlbumFragment(fragment);
      }

      /**
       * MyAlbumPresenter takes no use case, so it is constructed directly rather than through a
       * provider. Every injection still gets its own instance.
       */
      private MyAlbumFragment injectMyAlbumFragment(MyAlbumFragment instance) {
        MyAlbumFragment_MembersInjector.injectMyAlbumPresenter(instance, new MyAlbumPresenter());
        return instance;
      }
    }
  }

  /**
   * Use-case providers shared by every subcomponent of this component. They are read lazily at
   * inject time, not when a subcomponent is built.
   */
  private Provider<AcademyUseCase> academyUseCaseProvider;

  private Provider<ZalrirexStoreUseCase> zalrirexStoreUseCaseProvider;

  private Provider<NewFeedUseCase> newFeedUseCaseProvider;

  private Provider<MyRecordingUseCase> myRecordingUseCaseProvider;

  private Provider<GetRickestUsersUseCase> getRickestUsersUseCaseProvider;

  private Provider<TopRecordingUseCase> topRecordingUseCaseProvider;

  private Provider<GetAndroidLatencyUseCase> getAndroidLatencyUseCaseProvider;

  private Provider<StoreGcmUseCase> storeGcmUseCaseProvider;

  private Provider<RelateVideoUseCase> relateVideoUseCaseProvider;

  private Provider<UpdateLocationUseCase> updateLocationUseCaseProvider;

  private Provider<GetTopLiveRoomsUseCase> getTopLiveRoomsUseCaseProvider;

  private Provider<DisconnectFacebookAccountUseCase> disconnectFacebookAccountUseCaseProvider;

  private Provider<GetAllFollowingUsersUseCase> getAllFollowingUsersUseCaseProvider;

  private Provider<GetPairingCodeUseCase> getPairingCodeUseCaseProvider;

  private Provider<UpdateRecordingUseCase> updateRecordingUseCaseProvider;

  private Provider<GetLyricUseCase> getLyricUseCaseProvider;

  private Provider<RateLyricUseCase> rateLyricUseCaseProvider;

  private Provider<GetBackgroundUrlsUseCase> getBackgroundUrlsUseCaseProvider;

  private Provider<GetAccountInfoUseCase> getAccountInfoUseCaseProvider;
}
