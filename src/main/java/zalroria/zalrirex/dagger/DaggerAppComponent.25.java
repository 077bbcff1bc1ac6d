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
import zalroria.zalrirex.app.view.avatar.AvatarChangeAcitivty;
import zalroria.zalrirex.app.view.avatar.AvatarChangePresenter;
import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;
import zalroria.zalrirex.app.view.chatprivate.ChatPrivateAcitivity;
import zalroria.zalrirex.app.view.chatprivate.ChatPrivateAcitivity_MembersInjector;
import zalroria.zalrirex.app.view.chatprivate.ChatPrivatePresenter;
import zalroria.zalrirex.app.view.search.SearchAcitivity;
import zalroria.zalrirex.app.view.search.SearchAcitivity_MembersInjector;
import zalroria.zalrirex.app.view.search.SearchPresenter;
import zalroria.zalrirex.app.view.search.SearchProvider_SearchSongFragment;
import zalroria.zalrirex.app.view.search.SearchProvider_SearchUserFragment;
import zalroria.zalrirex.app.view.search.song.SearchSongFragment;
import zalroria.zalrirex.app.view.search.song.SearchSongFragment_MembersInjector;
import zalroria.zalrirex.app.view.search.song.SearchSongPresenter;
import zalroria.zalrirex.app.view.search.user.SearchUserFragment;
import zalroria.zalrirex.app.view.search.user.SearchUserFragment_MembersInjector;
import zalroria.zalrirex.app.view.search.user.SearchUserPresenter;
import zalroria.zalrirex.domain.session.AddStatisticYoutubeUseCase;
import zalroria.zalrirex.domain.session.AvatarFrameUseCase;
import zalroria.zalrirex.domain.session.BlockNickUseCase;
import zalroria.zalrirex.domain.session.ConfirmConnectUsingFaceBookUseCase;
import zalroria.zalrirex.domain.session.CreateVideoUseCase;
import zalroria.zalrirex.domain.session.DeleteRecordingUseCase;
import zalroria.zalrirex.domain.session.FacebookSigninUseCase;
import zalroria.zalrirex.domain.session.GetAsk4DuetUseCase;
import zalroria.zalrirex.domain.session.GetFirebaseTokenUseCase;
import zalroria.zalrirex.domain.session.GetRecordingUseCase;
import zalroria.zalrirex.domain.session.GetSongUseCase;
import zalroria.zalrirex.domain.session.GoogleSigninUseCase;
import zalroria.zalrirex.domain.session.IncreaseSampleViewCounterUseCase;
import zalroria.zalrirex.domain.session.IncreaseViewCounterUseCase;
import zalroria.zalrirex.domain.session.PushNotiUseCase;
import zalroria.zalrirex.domain.session.ReportIssueUseCase;
import zalroria.zalrirex.domain.session.SearchAsk4DuetRecordingsUseCase;
import zalroria.zalrirex.domain.session.SearchSongsByKeywordYokaraUseCase;
import zalroria.zalrirex.domain.session.SearchSongsFromChannelsUseCase;
import zalroria.zalrirex.domain.session.SearchSongsUseCase;
import zalroria.zalrirex.domain.session.SearchSuggestUseCase;
import zalroria.zalrirex.domain.session.SearchUserUseCase;
import zalroria.zalrirex.domain.session.SetAvatarFrameUseCase;
import zalroria.zalrirex.domain.session.UnblockNickUseCase;
import zalroria.zalrirex.domain.session.UpdateContactsUseCase;
import zalroria.zalrirex.domain.session.UpdateFacebookFriendRelationshipUseCase;
import zalroria.zalrirex.domain.session.UpdateRecordingConfigureUseCase;
import zalroria.zalrirex.domain.session.ZaloSigninUseCase;

/**
 * Root component implementing AppComponent. It holds one provider per use case, and its non-static
 * inner subcomponent classes read those providers directly, so each inner class is tied to one
 * DaggerAppComponent instance.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  /**
   * Every use case provider field below must be assigned before any subcomponent injects. The
   * presenter getters call get() on these fields with no null check, so an unassigned field throws
   * NullPointerException at injection time.
   */
  private Provider<AddStatisticYoutubeUseCase> addStatisticYoutubeUseCaseProvider;

  private Provider<GetSongUseCase> getSongUseCaseProvider;

  private Provider<GetRecordingUseCase> getRecordingUseCaseProvider;

  private Provider<DeleteRecordingUseCase> deleteRecordingUseCaseProvider;

  private Provider<GoogleSigninUseCase> googleSigninUseCaseProvider;

  private Provider<FacebookSigninUseCase> facebookSigninUseCaseProvider;

  private Provider<ZaloSigninUseCase> zaloSigninUseCaseProvider;

  private Provider<UpdateRecordingConfigureUseCase> updateRecordingConfigureUseCaseProvider;

  private Provider<UpdateFacebookFriendRelationshipUseCase>
      updateFacebookFriendRelationshipUseCaseProvider;

  private Provider<IncreaseSampleViewCounterUseCase> increaseSampleViewCounterUseCaseProvider;

  private Provider<IncreaseViewCounterUseCase> increaseViewCounterUseCaseProvider;

  private Provider<GetFirebaseTokenUseCase> getFirebaseTokenUseCaseProvider;

  private Provider<UpdateContactsUseCase> updateContactsUseCaseProvider;

  private Provider<ConfirmConnectUsingFaceBookUseCase> confirmConnectUsingFaceBookUseCaseProvider;

  private Provider<ReportIssueUseCase> reportIssueUseCaseProvider;

  private Provider<CreateVideoUseCase> createVideoUseCaseProvider;

  private Provider<SetAvatarFrameUseCase> setAvatarFrameUseCaseProvider;

  private Provider<AvatarFrameUseCase> avatarFrameUseCaseProvider;

  private Provider<SearchSuggestUseCase> searchSuggestUseCaseProvider;

  private Provider<SearchSongsUseCase> searchSongsUseCaseProvider;

  private Provider<SearchSongsFromChannelsUseCase> searchSongsFromChannelsUseCaseProvider;

  private Provider<SearchSongsByKeywordYokaraUseCase> searchSongsByKeywordYokaraUseCaseProvider;

  private Provider<SearchAsk4DuetRecordingsUseCase> searchAsk4DuetRecordingsUseCaseProvider;

  private Provider<GetAsk4DuetUseCase> getAsk4DuetUseCaseProvider;

  private Provider<SearchUserUseCase> searchUserUseCaseProvider;

  private Provider<PushNotiUseCase> pushNotiUseCaseProvider;

  private Provider<UnblockNickUseCase> unblockNickUseCaseProvider;

  private Provider<BlockNickUseCase> blockNickUseCaseProvider;

  /**
   * Injector for ChatPrivateAcitivity. It builds a BasePresenter and a ChatPrivatePresenter for
   * each inject call and takes their use cases from the outer component's providers.
   */
  private final class ChatPrivateAcitivitySubcomponentImpl
      implements ActivityBuilderModule_ChatPrivateAcitivity.ChatPrivateAcitivitySubcomponent {
    /**
     * The builder is accepted but nothing is read from it; all dependencies come from the
     * enclosing component.
     */
    private ChatPrivateAcitivitySubcomponentImpl(ChatPrivateAcitivitySubcomponentBuilder builder) {}

    /**
     * Constructs a new BasePresenter on every call, so two injections never share one presenter
     * object. Whether the use cases inside are shared depends on what each provider's get()
     * returns.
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

    private ChatPrivatePresenter getChatPrivatePresenter() {
      return new ChatPrivatePresenter(
          pushNotiUseCaseProvider.get(), unblockNickUseCaseProvider.get(), blockNickUseCaseProvider.get());
    }

    @Override
    public void inject(ChatPrivateAcitivity acitivity) {
      injectChatPrivateAcitivity(acitivity);
    }

    /**
     * The base presenter is set before the screen-specific presenter. Each call only assigns a
     * field, and the instance is returned unchanged.
     */
    private ChatPrivateAcitivity injectChatPrivateAcitivity(ChatPrivateAcitivity instance) {
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      ChatPrivateAcitivity_MembersInjector.injectChatPrivatePresenter(
          instance, getChatPrivatePresenter());
      return instance;
    }
  }

  /**
   * Collects the activity instance before build(). build() throws IllegalStateException unless
   * seedInstance was called first.
   */
  private final class ChatPrivateAcitivitySubcomponentBuilder
      extends ActivityBuilderModule_ChatPrivateAcitivity.ChatPrivateAcitivitySubcomponent.Builder {
    private ChatPrivateAcitivity seedInstance;

    @Override
    public ActivityBuilderModule_ChatPrivateAcitivity.ChatPrivateAcitivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ChatPrivateAcitivity.class.getCanonicalName() + " must be set");
      }
      return new ChatPrivateAcitivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChatPrivateAcitivity instance) {
      // A null activity fails here with NullPointerException, so build() only sees null when
      // seedInstance was never called.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injector for SearchAcitivity. Besides the two presenters, it gives the activity a fragment
   * injector that knows how to inject SearchSongFragment and SearchUserFragment.
   */
  private final class SearchAcitivitySubcomponentImpl
      implements ActivityBuilderModule_SearchAcitivity.SearchAcitivitySubcomponent {
    private Provider<SearchProvider_SearchSongFragment.SearchSongFragmentSubcomponent.Builder>
        searchSongFragmentSubcomponentBuilderProvider;

    private Provider<SearchProvider_SearchUserFragment.SearchUserFragmentSubcomponent.Builder>
        searchUserFragmentSubcomponentBuilderProvider;

    /**
     * initialize must run here, before any inject call, because the fragment map reads both
     * builder provider fields.
     */
    private SearchAcitivitySubcomponentImpl(SearchAcitivitySubcomponentBuilder builder) {
      initialize(builder);
    }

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
     * Keyed by fragment class with exactly two entries, matching the initial capacity of 2. The
     * raw Provider casts are needed because Provider<...Builder> is not a
     * Provider<AndroidInjector.Factory<? extends Fragment>> under Java's invariant generics. The
     * class-level unchecked suppression covers these casts.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              newMapBuilder(2)
          .put(SearchSongFragment.class, ((Provider) searchSongFragmentSubcomponentBuilderProvider))
          .put(SearchUserFragment.class, ((Provider) searchUserFragmentSubcomponentBuilderProvider))
          .build();
    }

    /**
     * Support library fragment injector. The second map is empty, so lookups rely only on the
     * class-keyed entries above. A fragment class not in that map cannot be injected through it.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    /**
     * Injector for framework android.app.Fragment. Both maps are empty, so it holds no bindings
     * and cannot inject any framework fragment.
     */
    private DispatchingAndroidInjector<android.app.Fragment>
        getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          Collections.emptyMap(), Collections.emptyMap());
    }

    private SearchPresenter getSearchPresenter() {
      return new SearchPresenter(searchSuggestUseCaseProvider.get());
    }

    /**
     * Each provider returns a fresh builder on every get(). This gives each fragment injection its
     * own builder and subcomponent instead of reusing one across fragments.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SearchAcitivitySubcomponentBuilder builder) {
      this.searchSongFragmentSubcomponentBuilderProvider =
          new Provider<SearchProvider_SearchSongFragment.SearchSongFragmentSubcomponent.Builder>() {
            @Override
            public SearchProvider_SearchSongFragment.SearchSongFragmentSubcomponent.Builder get() {
              return new SP_SSF_SearchSongFragmentSubcomponentBuilder();
            }
          };
      this.searchUserFragmentSubcomponentBuilderProvider =
          new Provider<SearchProvider_SearchUserFragment.SearchUserFragmentSubcomponent.Builder>() {
            @Override
            public SearchProvider_SearchUserFragment.SearchUserFragmentSubcomponent.Builder get() {
              return new SearchUserFragmentSubcomponentBuilder();
            }
          };
    }

    @Override
    public void inject(SearchAcitivity acitivity) {
      injectSearchAcitivity(acitivity);
    }

    /**
     * Order of steps: base presenter first, then the support and framework fragment injectors,
     * then the search presenter. A new map and new injectors are built on each call.
     */
    private SearchAcitivity injectSearchAcitivity(SearchAcitivity instance) {
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      HasFragmentInjectorActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      HasFragmentInjectorActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      SearchAcitivity_MembersInjector.injectSearchPresenter(instance, getSearchPresenter());
      return instance;
    }

    /**
     * Builder for the user search fragment subcomponent, following the same rule as the activity
     * builders: build() throws IllegalStateException unless seedInstance was set.
     */
    private final class SearchUserFragmentSubcomponentBuilder
        extends SearchProvider_SearchUserFragment.SearchUserFragmentSubcomponent.Builder {
      private SearchUserFragment seedInstance;

      @Override
      public SearchProvider_SearchUserFragment.SearchUserFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              SearchUserFragment.class.getCanonicalName() + " must be set");
        }
        return new SearchUserFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SearchUserFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Non-static and nested in the activity subcomponent, so it can reach the root component's
     * providers, including searchUserUseCaseProvider.
     */
    private final class SearchUserFragmentSubcomponentImpl
        implements SearchProvider_SearchUserFragment.SearchUserFragmentSubcomponent {
      private SearchUserFragmentSubcomponentImpl(SearchUserFragmentSubcomponentBuilder builder) {}

      private SearchUserPresenter getSearchUserPresenter() {
        return new SearchUserPresenter(searchUserUseCaseProvider.get());
      }

      @Override
      public void inject(SearchUserFragment fragment) {
        injectSearchUserFragment(fragment);
      }

      /**
       * Only the SearchUserPresenter is injected here. This fragment receives no BasePresenter.
       */
      private SearchUserFragment injectSearchUserFragment(SearchUserFragment instance) {
        SearchUserFragment_MembersInjector.injectSearchUserPresenter(
            instance, getSearchUserPresenter());
        return instance;
      }
    }

    /**
     * Builder for the song search fragment subcomponent. A missing seed instance fails in build(),
     * and a null seed instance fails in seedInstance.
     */
    private final class SP_SSF_SearchSongFragmentSubcomponentBuilder
        extends SearchProvider_SearchSongFragment.SearchSongFragmentSubcomponent.Builder {
      private SearchSongFragment seedInstance;

      @Override
      public SearchProvider_SearchSongFragment.SearchSongFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              SearchSongFragment.class.getCanonicalName() + " must be set");
        }
        return new SP_SSF_SearchSongFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SearchSongFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Song search fragment injector. It creates a new SearchSongPresenter for each inject call.
     */
    private final class SP_SSF_SearchSongFragmentSubcomponentImpl
        implements SearchProvider_SearchSongFragment.SearchSongFragmentSubcomponent {
      private SP_SSF_SearchSongFragmentSubcomponentImpl(
          SP_SSF_SearchSongFragmentSubcomponentBuilder builder) {}

      /**
       * The six use cases have distinct types, so passing them in the wrong constructor order
       * fails to compile instead of silently swapping dependencies.
       */
      private SearchSongPresenter getSearchSongPresenter() {
        return new SearchSongPresenter(
            searchSongsFromChannelsUseCaseProvider.get(),
            searchSongsByKeywordYokaraUseCaseProvider.get(),
            searchAsk4DuetRecordingsUseCaseProvider.get(),
            searchSongsUseCaseProvider.get(),
            getAsk4DuetUseCaseProvider.get(),
            addStatisticYoutubeUseCaseProvider.get());
      }

      @Override
      public void inject(SearchSongFragment fragment) {
        injectSearchSongFragment(fragment);
      }

      private SearchSongFragment injectSearchSongFragment(SearchSongFragment instance) {
        SearchSongFragment_MembersInjector.injectSearchSongPresenter(
            instance, getSearchSongPresenter());
        return instance;
      }
    }
  }

  /**
   * Builder for the search activity subcomponent. It has the same contract as the others: a
   * non-null seed instance is required before build().
   */
  private final class SearchAcitivitySubcomponentBuilder
      extends ActivityBuilderModule_SearchAcitivity.SearchAcitivitySubcomponent.Builder {
    private SearchAcitivity seedInstance;

    @Override
    public ActivityBuilderModule_SearchAcitivity.SearchAcitivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SearchAcitivity.class.getCanonicalName() + " must be set");
      }
      return new SearchAcitivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SearchAcitivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injector for AvatarChangeAcitivty. Its BasePresenter is built from the same fifteen providers
   * as the other activities.
   */
  private final class AvatarChangeAcitivtySubcomponentImpl
      implements ActivityBuilderModule_AvatarChangeAcitivty.AvatarChangeAcitivtySubcomponent {
    private AvatarChangeAcitivtySubcomponentImpl(AvatarChangeAcitivtySubcomponentBuilder builder) {}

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
     * A new presenter per call. The avatar frame use case comes first, then the set-avatar-frame
     * use case.
     */
    private AvatarChangePresenter getAvatarChangePresenter() {
      return new AvatarChangePresenter(
          avatarFrameUseCaseProvider.get(), setAvatarFrameUseCaseProvider.get());
    }

    @Override
    public void inject(AvatarChangeAcitivty acitivty) {
      injectAvatarChangeAcitivty(acitivty);
    }
  }
}
