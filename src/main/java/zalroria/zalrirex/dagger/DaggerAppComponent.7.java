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
import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;
import zalroria.zalrirex.app.view.notification.NotificationPresenter;
import zalroria.zalrirex.app.view.notification.ViewNotificationActivity;
import zalroria.zalrirex.app.view.notification.ViewNotificationActivity_MembersInjector;
import zalroria.zalrirex.app.view.uploadrecording.UploadRecordingPresenter;
import zalroria.zalrirex.app.view.uploadrecording.UploadRecordingVideoActivity;
import zalroria.zalrirex.app.view.uploadrecording.UploadRecordingVideoActivity_MembersInjector;
import zalroria.zalrirex.app.view.user.UserActivity;
import zalroria.zalrirex.app.view.user.UserActivity_MembersInjector;
import zalroria.zalrirex.app.view.user.UserPresenter;
import zalroria.zalrirex.app.view.user.UserProvider_UserAlbumFragment;
import zalroria.zalrirex.app.view.user.UserProvider_UserRecordingFragment;
import zalroria.zalrirex.app.view.user.UserRecordingFragment;
import zalroria.zalrirex.app.view.user.album.UserAlbumFragment;
import zalroria.zalrirex.app.view.wallet.WalletAcitivty;
import zalroria.zalrirex.domain.session.AddFriendUseCase;
import zalroria.zalrirex.domain.session.BlockNickUseCase;
import zalroria.zalrirex.domain.session.ConfirmConnectUsingFaceBookUseCase;
import zalroria.zalrirex.domain.session.CreateVideoUseCase;
import zalroria.zalrirex.domain.session.DeleteRecordingUseCase;
import zalroria.zalrirex.domain.session.FacebookSigninUseCase;
import zalroria.zalrirex.domain.session.GetFirebaseTokenUseCase;
import zalroria.zalrirex.domain.session.GetNotificationUseCase;
import zalroria.zalrirex.domain.session.GetRecordingUseCase;
import zalroria.zalrirex.domain.session.GetRecordingsUseCase;
import zalroria.zalrirex.domain.session.GetSongUseCase;
import zalroria.zalrirex.domain.session.GoogleSigninUseCase;
import zalroria.zalrirex.domain.session.IncreaseSampleViewCounterUseCase;
import zalroria.zalrirex.domain.session.IncreaseViewCounterUseCase;
import zalroria.zalrirex.domain.session.RemoveFriendUseCase;
import zalroria.zalrirex.domain.session.ReportIssueUseCase;
import zalroria.zalrirex.domain.session.UnblockNickUseCase;
import zalroria.zalrirex.domain.session.UpdateContactsUseCase;
import zalroria.zalrirex.domain.session.UpdateFacebookFriendRelationshipUseCase;
import zalroria.zalrirex.domain.session.UpdateRecordingConfigureUseCase;
import zalroria.zalrirex.domain.session.ZaloSigninUseCase;

/**
 * Root of the object graph. It holds the app-wide use-case providers that every activity
 * subcomponent reads. The subcomponent classes are inner, not static, so they can reach these
 * fields without passing them along.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<ZaloSigninUseCase> zaloSigninUseCaseProvider;
  private Provider<FacebookSigninUseCase> facebookSigninUseCaseProvider;
  private Provider<GoogleSigninUseCase> googleSigninUseCaseProvider;
  private Provider<GetSongUseCase> getSongUseCaseProvider;
  private Provider<GetRecordingUseCase> getRecordingUseCaseProvider;
  private Provider<DeleteRecordingUseCase> deleteRecordingUseCaseProvider;
  private Provider<UpdateRecordingConfigureUseCase> updateRecordingConfigureUseCaseProvider;
  private Provider<UpdateFacebookFriendRelationshipUseCase>
      updateFacebookFriendRelationshipUseCaseProvider;
  private Provider<IncreaseSampleViewCounterUseCase> increaseSampleViewCounterUseCaseProvider;
  private Provider<IncreaseViewCounterUseCase> increaseViewCounterUseCaseProvider;
  private Provider<GetFirebaseTokenUseCase> getFirebaseTokenUseCaseProvider;
  private Provider<UpdateContactsUseCase> updateContactsUseCaseProvider;
  private Provider<ConfirmConnectUsingFaceBookUseCase> confirmConnectUsingFaceBookUseCaseProvider;
  private Provider<AddFriendUseCase> addFriendUseCaseProvider;
  private Provider<RemoveFriendUseCase> removeFriendUseCaseProvider;
  private Provider<BlockNickUseCase> blockNickUseCaseProvider;
  private Provider<UnblockNickUseCase> unblockNickUseCaseProvider;
  private Provider<GetRecordingsUseCase> getRecordingsUseCaseProvider;
  private Provider<GetNotificationUseCase> getNotificationUseCaseProvider;
  private Provider<ReportIssueUseCase> reportIssueUseCaseProvider;
  private Provider<CreateVideoUseCase> createVideoUseCaseProvider;

  private final class WalletAcitivtySubcomponentBuilder
      extends ActivityBuilderModule_WalletAcitivty.WalletAcitivtySubcomponent.Builder {
    private WalletAcitivty seedInstance;

    @Override
    public ActivityBuilderModule_WalletAcitivty.WalletAcitivtySubcomponent build() {
      // build() requires seedInstance() to have been called first. The seed is only checked here
      // and is not passed into the subcomponent.
      if (seedInstance == null) {
        throw new IllegalStateException(WalletAcitivty.class.getCanonicalName() + " must be set");
      }
      return new WalletAcitivtySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WalletAcitivty instance) {
      // checkNotNull rejects a null activity at seeding time, so build() can only fail when
      // seedInstance() was never called.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class ViewNotificationActivitySubcomponentImpl
      implements ActivityBuilderModule_ViewNotificationActivity.
      ViewNotificationActivitySubcomponent {
    private ViewNotificationActivitySubcomponentImpl(
        ViewNotificationActivitySubcomponentBuilder builder) {}

    /**
     * Builds a new BasePresenter on each call. The arguments follow the constructor's parameter
     * order, which is not alphabetical or grouped by provider field. Whether the use cases inside
     * are shared depends on each provider's get(), not on this method.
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
     * getRecordingUseCaseProvider is read here and again in getBasePresenter. The two presenters
     * share one GetRecordingUseCase only if that provider hands back the same instance.
     */
    private NotificationPresenter getNotificationPresenter() {
      return new NotificationPresenter(
          getNotificationUseCaseProvider.get(), getRecordingUseCaseProvider.get());
    }

    @Override
    public void inject(ViewNotificationActivity viewNotificationActivity) {
      injectViewNotificationActivity(viewNotificationActivity);
    }

    /**
     * The base presenter is set before the notification presenter. Each call builds both anew, so
     * one activity instance never receives another's presenters.
     */
    private ViewNotificationActivity injectViewNotificationActivity(
        ViewNotificationActivity instance) {
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      ViewNotificationActivity_MembersInjector.injectNotificationPresenter(
          instance, getNotificationPresenter());
      return instance;
    }
  }

  private final class ViewNotificationActivitySubcomponentBuilder
      extends ActivityBuilderModule_ViewNotificationActivity.
      ViewNotificationActivitySubcomponent.Builder {
    private ViewNotificationActivity seedInstance;

    @Override
    public ActivityBuilderModule_ViewNotificationActivity.ViewNotificationActivitySubcomponent
        build() {
      // Calling build() without a prior seedInstance() fails with IllegalStateException naming the
      // activity class.
      if (seedInstance == null) {
        throw new IllegalStateException(
            ViewNotificationActivity.class.getCanonicalName() + " must be set");
      }
      return new ViewNotificationActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ViewNotificationActivity instance) {
      // A null instance is rejected here. Calling this a second time replaces the earlier seed.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class UserActivitySubcomponentImpl
      implements ActivityBuilderModule_UserActivity.UserActivitySubcomponent {
    private Provider<UserProvider_UserAlbumFragment.UserAlbumFragmentSubcomponent.Builder>
        userAlbumFragmentSubcomponentBuilderProvider;
    private Provider<UserProvider_UserRecordingFragment.UserRecordingFragmentSubcomponent.Builder>
        userRecordingFragmentSubcomponentBuilderProvider;

    /**
     * The fragment builder providers must exist before any injection, since the fragment injector
     * map reads them.
     */
    private UserActivitySubcomponentImpl(UserActivitySubcomponentBuilder builder) {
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
     * The unchecked warning comes from the raw Provider casts used to fit the builder providers
     * into the factory map.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              newMapBuilder(2)
          .put(UserRecordingFragment.class, (Provider) userRecordingFragmentSubcomponentBuilderProvider)
          .put(UserAlbumFragment.class, (Provider) userAlbumFragmentSubcomponentBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // The second map is keyed by class name and is left empty, so only the two class-keyed
      // fragments are known to this injector. A new map and injector are built on every call.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment>
        getDispatchingAndroidInjectorOfFragment2() {
      // Both maps are empty, so this injector has no factory for any android.app.Fragment.
      // Injecting one through it is rejected rather than silently skipped.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          Collections.emptyMap(), Collections.emptyMap());
    }

    /**
     * Each call creates a new UserPresenter from five use cases, in constructor order.
     */
    private UserPresenter getUserPresenter() {
      return new UserPresenter(
          removeFriendUseCaseProvider.get(),
          addFriendUseCaseProvider.get(),
          unblockNickUseCaseProvider.get(),
          blockNickUseCaseProvider.get(),
          getRecordingsUseCaseProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final UserActivitySubcomponentBuilder builder) {
      // Each of these providers is created once per activity subcomponent, but get() returns a
      // fresh builder every time. Every fragment therefore gets its own builder and seed. The
      // anonymous classes capture this subcomponent instance.
      this.userRecordingFragmentSubcomponentBuilderProvider =
          new Provider<UserProvider_UserRecordingFragment.UserRecordingFragmentSubcomponent.Builder>() {
            @Override
            public UserProvider_UserRecordingFragment.UserRecordingFragmentSubcomponent.Builder get() {
              return new UserRecordingFragmentSubcomponentBuilder();
            }
          };
      this.userAlbumFragmentSubcomponentBuilderProvider =
          new Provider<UserProvider_UserAlbumFragment.UserAlbumFragmentSubcomponent.Builder>() {
            @Override
            public UserProvider_UserAlbumFragment.UserAlbumFragmentSubcomponent.Builder get() {
              return new UserAlbumFragmentSubcomponentBuilder();
            }
          };
    }

    @Override
    public void inject(UserActivity userActivity) {
      injectUserActivity(userActivity);
    }

    /**
     * Each injection builds its own BasePresenter, fragment injectors and UserPresenter, so two
     * UserActivity instances never share these objects through this path. The return value is not
     * used by inject().
     */
    private UserActivity injectUserActivity(UserActivity instance) {
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      HasFragmentInjectorActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      HasFragmentInjectorActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      UserActivity_MembersInjector.injectUserPresenter(instance, getUserPresenter());
      return instance;
    }

    private final class UserRecordingFragmentSubcomponentBuilder
        extends UserProvider_UserRecordingFragment.UserRecordingFragmentSubcomponent.Builder {
      private UserRecordingFragment seedInstance;

      @Override
      public UserProvider_UserRecordingFragment.UserRecordingFragmentSubcomponent build() {
        // A fragment builder must be seeded before build(), matching the activity builders.
        if (seedInstance == null) {
          throw new IllegalStateException(
              UserRecordingFragment.class.getCanonicalName() + " must be set");
        }
        return new UserRecordingFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(UserRecordingFragment instance) {
        // Null fragments are rejected when seeding, not when building.
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class UserAlbumFragmentSubcomponentBuilder
        extends UserProvider_UserAlbumFragment.UserAlbumFragmentSubcomponent.Builder {
      private UserAlbumFragment seedInstance;

      @Override
      public UserProvider_UserAlbumFragment.UserAlbumFragmentSubcomponent build() {
        // The album fragment builder follows the same seed-before-build rule.
        if (seedInstance == null) {
          throw new IllegalStateException(
              UserAlbumFragment.class.getCanonicalName() + " must be set");
        }
        return new UserAlbumFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(UserAlbumFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class UserRecordingFragmentSubcomponentImpl
        implements UserProvider_UserRecordingFragment.UserRecordingFragmentSubcomponent {
      private UserRecordingFragmentSubcomponentImpl(
          UserRecordingFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(UserRecordingFragment userRecordingFragment) {}
    }

    private final class UserAlbumFragmentSubcomponentImpl
        implements UserProvider_UserAlbumFragment.UserAlbumFragmentSubcomponent {
      private UserAlbumFragmentSubcomponentImpl(UserAlbumFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(UserAlbumFragment userAlbumFragment) {}
    }
  }

  private final class UserActivitySubcomponentBuilder
      extends ActivityBuilderModule_UserActivity.UserActivitySubcomponent.Builder {
    private UserActivity seedInstance;

    @Override
    public ActivityBuilderModule_UserActivity.UserActivitySubcomponent build() {
      // Without a seeded UserActivity, build() fails before any fragment providers are set up.
      if (seedInstance == null) {
        throw new IllegalStateException(UserActivity.class.getCanonicalName() + " must be set");
      }
      return new UserActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UserActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class UploadRecordingVideoActivitySubcomponentImpl
      implements ActivityBuilderModule_UploadRecordingVideoActivity.
      UploadRecordingVideoActivitySubcomponent {
    private UploadRecordingVideoActivitySubcomponentImpl(
        UploadRecordingVideoActivitySubcomponentBuilder builder) {}

    /**
     * This is the same BasePresenter wiring used by the other activities, so a change to the
     * BasePresenter constructor must be mirrored in every copy.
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
     * A new UploadRecordingPresenter is created per injection. Its GetRecordingUseCase is shared
     * with the base presenter only if the provider returns one instance.
     */
    private UploadRecordingPresenter getUploadRecordingPresenter() {
      return new UploadRecordingPresenter(getRecordingUseCaseProvider.get());
    }

    @Override
    public void inject(UploadRecordingVideoActivity instance) {
      injectUploadRecordingVideoActivity(instance);
    }

    /**
     * The base presenter is set before the upload presenter, and both are built fresh for this
     * instance.
     */
    private UploadRecordingVideoActivity injectUploadRecordingVideoActivity(
        UploadRecordingVideoActivity instance) {
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      UploadRecordingVideoActivity_MembersInjector.injectUploadRecordingPresenter(
          instance, getUploadRecordingPresenter());
      return instance;
    }
  }

  private final class UploadRecordingVideoActivitySubcomponentBuilder
      extends ActivityBuilderModule_UploadRecordingVideoActivity.
      UploadRecordingVideoActivitySubcomponent.Builder {
    private UploadRecordingVideoActivity seedInstance;

    @Override
    public ActivityBuilderModule_UploadRecordingVideoActivity.
        UploadRecordingVideoActivitySubcomponent
        build() {
      // Calling build() without a seeded UploadRecordingVideoActivity fails with
      // IllegalStateException.
      if (seedInstance == null) {
        throw new IllegalStateException(
            UploadRecordingVideoActivity.class.getCanonicalName() + " must be set");
      }
      return new UploadRecordingVideoActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UploadRecordingVideoActivity instance) {
      // A null activity is rejected here, so a failure in build() only means this method was never
      // called.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class UploadRecordingAudioActivitySubcomponentImpl
      implements ActivityBuilderModule_UploadRecordingAudioActivity.
      UploadRecordingAudioActivitySubcomponent {
    private UploadRecordingAudioActivitySubcomponentImpl(
        UploadRecordingAudioActivitySubcomponentBuilder builder) {}
  }
}
