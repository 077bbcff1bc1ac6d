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
import zalroria.zalrirex.app.view.askduet.AskDuetActivity;
import zalroria.zalrirex.app.view.askduet.AskDuetActivityProvider_GetHotDuetRecordingsOfRecordingFragment;
import zalroria.zalrirex.app.view.askduet.AskDuetActivityProvider_GetNewDuetRecordingsOfRecordingFragment;
import zalroria.zalrirex.app.view.askduet.hotduet.GetHotDuetRecordingsOfRecordingFragment;
import zalroria.zalrirex.app.view.askduet.hotduet.GetHotDuetRecordingsOfRecordingFragment_MembersInjector;
import zalroria.zalrirex.app.view.askduet.hotduet.GetHotDuetRecordingsOfRecordingPresenter;
import zalroria.zalrirex.app.view.askduet.newduet.GetNewDuetRecordingsOfRecordingFragment;
import zalroria.zalrirex.app.view.askduet.newduet.GetNewDuetRecordingsOfRecordingFragment_MembersInjector;
import zalroria.zalrirex.app.view.askduet.newduet.GetNewDuetRecordingsOfRecordingPresenter;
import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;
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
import zalroria.zalrirex.app.view.main.chat.ChatFragment;
import zalroria.zalrirex.app.view.main.chat.ChatHeaderFragment;
import zalroria.zalrirex.app.view.main.newfeed.NewFeedFragment;
import zalroria.zalrirex.app.view.main.newfeed.NewFeedHeaderFragment;
import zalroria.zalrirex.app.view.main.song.SongFragment;
import zalroria.zalrirex.app.view.main.song.favorite.FavoriteFragment;
import zalroria.zalrirex.app.view.main.song.topaskduet.TopAsk4DuetRecordingsFragment;
import zalroria.zalrirex.app.view.main.song.topsong.TopSongFragment;
import zalroria.zalrirex.app.view.main.trend.TrendHeaderFragment;
import zalroria.zalrirex.app.view.main.trend.TrendRecordingsFragment;
import zalroria.zalrirex.app.view.main.user.MyInfomationFragment;
import zalroria.zalrirex.app.view.main.user.MyRecordingFragment;
import zalroria.zalrirex.app.view.main.user.album.MyAlbumFragment;
import zalroria.zalrirex.domain.session.ConfirmConnectUsingFaceBookUseCase;
import zalroria.zalrirex.domain.session.CreateVideoUseCase;
import zalroria.zalrirex.domain.session.DeleteRecordingUseCase;
import zalroria.zalrirex.domain.session.FacebookSigninUseCase;
import zalroria.zalrirex.domain.session.GetFirebaseTokenUseCase;
import zalroria.zalrirex.domain.session.GetHotDuetUseCase;
import zalroria.zalrirex.domain.session.GetNewDuetUseCase;
import zalroria.zalrirex.domain.session.GetRecordingUseCase;
import zalroria.zalrirex.domain.session.GetSongUseCase;
import zalroria.zalrirex.domain.session.GoogleSigninUseCase;
import zalroria.zalrirex.domain.session.IncreaseSampleViewCounterUseCase;
import zalroria.zalrirex.domain.session.IncreaseViewCounterUseCase;
import zalroria.zalrirex.domain.session.ReportIssueUseCase;
import zalroria.zalrirex.domain.session.UpdateContactsUseCase;
import zalroria.zalrirex.domain.session.UpdateFacebookFriendRelationshipUseCase;
import zalroria.zalrirex.domain.session.UpdateRecordingConfigureUseCase;
import zalroria.zalrirex.domain.session.ZaloSigninUseCase;

/**
 * Root component. Its use-case providers are shared by every activity and fragment subcomponent
 * nested inside it, and those read them through the outer instance.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * These fields are read by nested subcomponents when presenters are built, so they must be set
   * before any subcomponent injects.
   */
  private Provider<ConfirmConnectUsingFaceBookUseCase> confirmConnectUsingFaceBookUseCaseProvider;

  private Provider<CreateVideoUseCase> createVideoUseCaseProvider;

  private Provider<DeleteRecordingUseCase> deleteRecordingUseCaseProvider;

  private Provider<FacebookSigninUseCase> facebookSigninUseCaseProvider;

  private Provider<GetFirebaseTokenUseCase> getFirebaseTokenUseCaseProvider;

  private Provider<GetHotDuetUseCase> getHotDuetUseCaseProvider;

  private Provider<GetNewDuetUseCase> getNewDuetUseCaseProvider;

  private Provider<GetRecordingUseCase> getRecordingUseCaseProvider;

  private Provider<GetSongUseCase> getSongUseCaseProvider;

  private Provider<GoogleSigninUseCase> googleSigninUseCaseProvider;

  private Provider<IncreaseSampleViewCounterUseCase> increaseSampleViewCounterUseCaseProvider;

  private Provider<IncreaseViewCounterUseCase> increaseViewCounterUseCaseProvider;

  private Provider<ReportIssueUseCase> reportIssueUseCaseProvider;

  private Provider<UpdateContactsUseCase> updateContactsUseCaseProvider;

  private Provider<UpdateFacebookFriendRelationshipUseCase> updateFacebookFriendRelationshipUseCaseProvider;

  private Provider<UpdateRecordingConfigureUseCase> updateRecordingConfigureUseCaseProvider;

  private Provider<ZaloSigninUseCase> zaloSigninUseCaseProvider;

  /**
   * One builder per AskDuetActivity injection. The activity must be seeded before build().
   */
  private final class AskDuetActivitySubcomponentBuilder
      extends ActivityBuilderModule_AskDuetActivity.AskDuetActivitySubcomponent.Builder {
    private AskDuetActivity seedInstance;

    @Override
    public ActivityBuilderModule_AskDuetActivity.AskDuetActivitySubcomponent build() {
      if (seedInstance == null) {
        // build() may only be called after seedInstance(). Since seedInstance() already rejects
        // null, a null field here means it was never called.
        throw new IllegalStateException(AskDuetActivity.class.getCanonicalName() + " must be set");
      }
      return new AskDuetActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AskDuetActivity activity) {
      // A null activity fails right here with Preconditions' exception, not later in build().
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Builds the injectors for AskDuetActivity and for the two duet fragments it hosts.
   */
  private final class AskDuetActivitySubcomponentImpl
      implements ActivityBuilderModule_AskDuetActivity.AskDuetActivitySubcomponent {
    private Provider<AskDuetActivityProvider_GetHotDuetRecordingsOfRecordingFragment.GetHotDuetRecordingsOfRecordingFragmentSubcomponent.Builder> getHotDuetRecordingsOfRecordingFragmentSubcomponentBuilderProvider;

    private Provider<AskDuetActivityProvider_GetNewDuetRecordingsOfRecordingFragment.GetNewDuetRecordingsOfRecordingFragmentSubcomponent.Builder> getNewDuetRecordingsOfRecordingFragmentSubcomponentBuilderProvider;

    private AskDuetActivitySubcomponentImpl(AskDuetActivitySubcomponentBuilder builder) {
      // The builder providers must be assigned here, before inject() runs, because the fragment
      // injector map reads them.
      initialize(builder);
    }

    private void initialize(final AskDuetActivitySubcomponentBuilder builder) {
      // Each get() returns a new builder with no seed set. The builder is an inner class, so the
      // subcomponent it builds stays tied to this activity subcomponent and reads the outer
      // component's use-case providers.
      this.getHotDuetRecordingsOfRecordingFragmentSubcomponentBuilderProvider = new Provider<AskDuetActivityProvider_GetHotDuetRecordingsOfRecordingFragment.GetHotDuetRecordingsOfRecordingFragmentSubcomponent.Builder>() {
        @Override
        public AskDuetActivityProvider_GetHotDuetRecordingsOfRecordingFragment.GetHotDuetRecordingsOfRecordingFragmentSubcomponent.Builder get() {
          return new GetHotDuetRecordingsOfRecordingFragmentSubcomponentBuilder();
        }
      };
      this.getNewDuetRecordingsOfRecordingFragmentSubcomponentBuilderProvider = new Provider<AskDuetActivityProvider_GetNewDuetRecordingsOfRecordingFragment.GetNewDuetRecordingsOfRecordingFragmentSubcomponent.Builder>() {
        @Override
        public AskDuetActivityProvider_GetNewDuetRecordingsOfRecordingFragment.GetNewDuetRecordingsOfRecordingFragmentSubcomponent.Builder get() {
          return new GetNewDuetRecordingsOfRecordingFragmentSubcomponentBuilder();
        }
      };
    }

    @Override
    public void inject(AskDuetActivity activity) {
      injectAskDuetActivity(activity);
    }

    private AskDuetActivity injectAskDuetActivity(AskDuetActivity instance) {
      // The base presenter is set first, then the support and framework fragment injectors, so all
      // three are in place before the activity goes on to inject its fragments.
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      HasFragmentInjectorActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      HasFragmentInjectorActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // Only the hot and new duet fragment subcomponents are built inside this activity
      // subcomponent. The second map is empty, so lookups go through the first map only.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      // Both maps are empty, so framework fragments hosted by this activity cannot be injected
      // through this injector.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>emptyMap(), Collections.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>emptyMap());
    }

    /**
     * Builds the subcomponent for one GetHotDuetRecordingsOfRecordingFragment. The fragment must
     * be seeded before build().
     */
    private final class GetHotDuetRecordingsOfRecordingFragmentSubcomponentBuilder
        extends AskDuetActivityProvider_GetHotDuetRecordingsOfRecordingFragment.GetHotDuetRecordingsOfRecordingFragmentSubcomponent.Builder {
      private GetHotDuetRecordingsOfRecordingFragment seedInstance;

      @Override
      public AskDuetActivityProvider_GetHotDuetRecordingsOfRecordingFragment.GetHotDuetRecordingsOfRecordingFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(GetHotDuetRecordingsOfRecordingFragment.class.getCanonicalName() + " must be set");
        }
        return new GetHotDuetRecordingsOfRecordingFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(GetHotDuetRecordingsOfRecordingFragment getHotDuetRecordingsOfRecordingFragment) {
        // A null fragment is rejected here, so build() only sees a null seed when seedInstance()
        // was never called.
        this.seedInstance = Preconditions.checkNotNull(getHotDuetRecordingsOfRecordingFragment);
      }
    }

    /**
     * Injects a fresh GetHotDuetRecordingsOfRecordingPresenter into each fragment it is given.
     */
    private final class GetHotDuetRecordingsOfRecordingFragmentSubcomponentImpl
        implements AskDuetActivityProvider_GetHotDuetRecordingsOfRecordingFragment.GetHotDuetRecordingsOfRecordingFragmentSubcomponent {
      /**
       * The builder is accepted but nothing is read from it; the seeded fragment is used only for
       * the null check in build().
       */
      private GetHotDuetRecordingsOfRecordingFragmentSubcomponentImpl(GetHotDuetRecordingsOfRecordingFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(GetHotDuetRecordingsOfRecordingFragment getHotDuetRecordingsOfRecordingFragment) {
        injectGetHotDuetRecordingsOfRecordingFragment(getHotDuetRecordingsOfRecordingFragment);
      }

      private GetHotDuetRecordingsOfRecordingFragment injectGetHotDuetRecordingsOfRecordingFragment(
          GetHotDuetRecordingsOfRecordingFragment instance) {
        // Only the presenter is injected into this fragment; no fragment injector is set on it.
        GetHotDuetRecordingsOfRecordingFragment_MembersInjector.injectGetHotDuetRecordingsOfRecordingPresenter(instance, getGetHotDuetRecordingsOfRecordingPresenter());
        return instance;
      }

      private GetHotDuetRecordingsOfRecordingPresenter getGetHotDuetRecordingsOfRecordingPresenter(
          ) {
        // A new presenter is made for each injection, fed with whatever getHotDuetUseCaseProvider
        // yields at that moment.
        return new GetHotDuetRecordingsOfRecordingPresenter(getHotDuetUseCaseProvider.get());
      }
    }

    /**
     * Builds the subcomponent for one GetNewDuetRecordingsOfRecordingFragment. The fragment must
     * be seeded before build().
     */
    private final class GetNewDuetRecordingsOfRecordingFragmentSubcomponentBuilder
        extends AskDuetActivityProvider_GetNewDuetRecordingsOfRecordingFragment.GetNewDuetRecordingsOfRecordingFragmentSubcomponent.Builder {
      private GetNewDuetRecordingsOfRecordingFragment seedInstance;

      @Override
      public AskDuetActivityProvider_GetNewDuetRecordingsOfRecordingFragment.GetNewDuetRecordingsOfRecordingFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(GetNewDuetRecordingsOfRecordingFragment.class.getCanonicalName() + " must be set");
        }
        return new GetNewDuetRecordingsOfRecordingFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(GetNewDuetRecordingsOfRecordingFragment getNewDuetRecordingsOfRecordingFragment) {
        // A null fragment is rejected here, so build() only sees a null seed when seedInstance()
        // was never called.
        this.seedInstance = Preconditions.checkNotNull(getNewDuetRecordingsOfRecordingFragment);
      }
    }

    /**
     * Injects a fresh GetNewDuetRecordingsOfRecordingPresenter into each fragment it is given.
     */
    private final class GetNewDuetRecordingsOfRecordingFragmentSubcomponentImpl
        implements AskDuetActivityProvider_GetNewDuetRecordingsOfRecordingFragment.GetNewDuetRecordingsOfRecordingFragmentSubcomponent {
      /**
       * The builder is accepted but nothing is read from it; the seeded fragment is used only for
       * the null check in build().
       */
      private GetNewDuetRecordingsOfRecordingFragmentSubcomponentImpl(GetNewDuetRecordingsOfRecordingFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(GetNewDuetRecordingsOfRecordingFragment getNewDuetRecordingsOfRecordingFragment) {
        injectGetNewDuetRecordingsOfRecordingFragment(getNewDuetRecordingsOfRecordingFragment);
      }

      private GetNewDuetRecordingsOfRecordingFragment injectGetNewDuetRecordingsOfRecordingFragment(
          GetNewDuetRecordingsOfRecordingFragment instance) {
        GetNewDuetRecordingsOfRecordingFragment_MembersInjector.injectGetNewDuetRecordingsOfRecordingPresenter(instance, getGetNewDuetRecordingsOfRecordingPresenter());
        return instance;
      }

      private GetNewDuetRecordingsOfRecordingPresenter getGetNewDuetRecordingsOfRecordingPresenter(
          ) {
        // A new presenter is made for each injection, fed with whatever getNewDuetUseCaseProvider
        // yields at that moment.
        return new GetNewDuetRecordingsOfRecordingPresenter(getNewDuetUseCaseProvider.get());
      }
    }
  }

  /**
   * Holds one builder provider per fragment that MainActivity can inject. Together they make up
   * the fourteen entries of the fragment injector map.
   */
  private final class MainActivitySubcomponentImpl
      implements ActivityBuilderModule_MainActivity.MainActivitySubcomponent {
    private Provider<MainProvider_ChatFragment.ChatFragmentSubcomponent.Builder> chatFragmentSubcomponentBuilderProvider;

    private Provider<MainProvider_ChatHeaderFragment.ChatHeaderFragmentSubcomponent.Builder> chatHeaderFragmentSubcomponentBuilderProvider;

    private Provider<MainProvider_FavoriteFragment.FavoriteFragmentSubcomponent.Builder> favoriteFragmentSubcomponentBuilderProvider;

    private Provider<MainProvider_MyAlbumFragment.MyAlbumFragmentSubcomponent.Builder> myAlbumFragmentSubcomponentBuilderProvider;

    private Provider<MainProvider_MyInfomationFragment.MyInfomationFragmentSubcomponent.Builder> myInfomationFragmentSubcomponentBuilderProvider;

    private Provider<MainProvider_MyRecordingFragment.MyRecordingFragmentSubcomponent.Builder> myRecordingFragmentSubcomponentBuilderProvider;

    private Provider<MainProvider_NewFeedFragment.NewFeedFragmentSubcomponent.Builder> newFeedFragmentSubcomponentBuilderProvider;

    private Provider<MainProvider_NewFeedHeaderFragment.NewFeedHeaderFragmentSubcomponent.Builder> newFeedHeaderFragmentSubcomponentBuilderProvider;

    private Provider<MainProvider_PlaylistFragment.PlaylistFragmentSubcomponent.Builder> playlistFragmentSubcomponentBuilderProvider;

    private Provider<MainProvider_SongFragment.SongFragmentSubcomponent.Builder> songFragmentSubcomponentBuilderProvider;

    private Provider<MainProvider_TopAsk4DuetRecordingsFragment.TopAsk4DuetRecordingsFragmentSubcomponent.Builder> topAsk4DuetRecordingsFragmentSubcomponentBuilderProvider;

    private Provider<MainProvider_SearchFragment.TopSongFragmentSubcomponent.Builder> topSongFragmentSubcomponentBuilderProvider;

    private Provider<MainProvider_TrendHeaderFragment.TrendHeaderFragmentSubcomponent.Builder> trendHeaderFragmentSubcomponentBuilderProvider;

    private Provider<MainProvider_TrendRecordingsFragment.TrendRecordingsFragmentSubcomponent.Builder> trendRecordingsFragmentSubcomponentBuilderProvider;

    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
      // The builder providers are set up once per subcomponent, and the fragment injector map
      // reads them later.
      initialize(builder);
    }

    /**
     * A new BasePresenter is built on every call. The use cases are passed by position, so this
     * order must match the constructor's parameter order exactly. Each one is fetched from the
     * component-level provider at call time.
     */
    private BasePresenter getBasePresenter() {
      return new BasePresenter(googleSigninUseCaseProvider.get(),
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

    // The subcomponent builder providers are raw-cast so they fit the injector factory map's value type.
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // Fourteen entries, one per fragment subcomponent, so the builder is sized to hold them all.
      // Keys are concrete fragment classes, and the dispatching injector finds a factory by the
      // runtime class of the fragment being injected, so a subclass of a listed fragment finds no
      // entry. The TopSongFragment key is paired with the builder provider declared under
      // MainProvider_SearchFragment.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(14)
          .put(TopSongFragment.class, (Provider) topSongFragmentSubcomponentBuilderProvider)
          .put(SongFragment.class, (Provider) songFragmentSubcomponentBuilderProvider)
          .put(TopAsk4DuetRecordingsFragment.class, (Provider) topAsk4DuetRecordingsFragmentSubcomponentBuilderProvider)
          .put(FavoriteFragment.class, (Provider) favoriteFragmentSubcomponentBuilderProvider)
          .put(NewFeedFragment.class, (Provider) newFeedFragmentSubcomponentBuilderProvider)
          .put(NewFeedHeaderFragment.class, (Provider) newFeedHeaderFragmentSubcomponentBuilderProvider)
          .put(ChatFragment.class, (Provider) chatFragmentSubcomponentBuilderProvider)
          .put(ChatHeaderFragment.class, (Provider) chatHeaderFragmentSubcomponentBuilderProvider)
          .put(MyInfomationFragment.class, (Provider) myInfomationFragmentSubcomponentBuilderProvider)
          .put(MyRecordingFragment.class, (Provider) myRecordingFragmentSubcomponentBuilderProvider)
          .put(PlaylistFragment.class, (Provider) playlistFragmentSubcomponentBuilderProvider)
          .put(TrendHeaderFragment.class, (Provider) trendHeaderFragmentSubcomponentBuilderProvider)
          .put(TrendRecordingsFragment.class, (Provider) trendRecordingsFragmentSubcomponentBuilderProvider)
          .put(MyAlbumFragment.class, (Provider) myAlbumFragmentSubcomponentBuilderProvider).build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // The map is rebuilt on every call, so each activity injection gets its own dispatching
      // injector. The second map is empty, so only the class-keyed entries can supply factories.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
      // Both maps are empty, so this injector holds no factories, and injecting any
      // android.app.Fragment through it finds nothing to dispatch to.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>emptyMap(), Collections.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>emptyMap());
    }
  }
}
