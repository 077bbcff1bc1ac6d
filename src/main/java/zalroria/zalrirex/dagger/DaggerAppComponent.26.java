package zalroria.zalrirex.dagger;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Collections;

import javax.inject.Provider;
import zalroria.zalrirex.app.view.avatar.AvatarChangeAcitivty;
import zalroria.zalrirex.app.view.avatar.AvatarChangeAcitivty_MembersInjector;
import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;
import zalroria.zalrirex.app.view.bxh.RankActivityProvider_GiftRealTimeFragment;
import zalroria.zalrirex.app.view.bxh.RankActivityProvider_RankPassFragment;
import zalroria.zalrirex.app.view.bxh.RankActivityProvider_RankRealtimeFragment;
import zalroria.zalrirex.app.view.chatroom.admin2special.AdminAndSpecialActivity;
import zalroria.zalrirex.app.view.chatroom.admin2special.AdminAndSpecialActivity_MembersInjector;
import zalroria.zalrirex.app.view.chatroom.admin2special.AdminAndSpecialPresenter;
import zalroria.zalrirex.app.view.chatroom.editinfo.RoomEditInfoActivity;
import zalroria.zalrirex.app.view.chatroom.editinfo.RoomEditInfoActivity_MembersInjector;
import zalroria.zalrirex.app.view.chatroom.editinfo.RoomEditInfoPresenter;
import zalroria.zalrirex.app.view.chatroom.info.RoomInfoActivity;
import zalroria.zalrirex.app.view.chatroom.info.RoomInfoActivity_MembersInjector;
import zalroria.zalrirex.app.view.chatroom.info.RoomInfoPresenter;
import zalroria.zalrirex.app.view.chatroom.search.SearchRoomActivity;
import zalroria.zalrirex.app.view.chatroom.search.SearchRoomActivity_MembersInjector;
import zalroria.zalrirex.app.view.chatroom.search.SearchRoomPresenter;
import zalroria.zalrirex.domain.session.ConfirmConnectUsingFaceBookUseCase;
import zalroria.zalrirex.domain.session.CreateVideoUseCase;
import zalroria.zalrirex.domain.session.DeleteLiveRoomUseCase;
import zalroria.zalrirex.domain.session.DeleteRecordingUseCase;
import zalroria.zalrirex.domain.session.FacebookSigninUseCase;
import zalroria.zalrirex.domain.session.GetFirebaseTokenUseCase;
import zalroria.zalrirex.domain.session.GetRecordingUseCase;
import zalroria.zalrirex.domain.session.GetSongUseCase;
import zalroria.zalrirex.domain.session.GoogleSigninUseCase;
import zalroria.zalrirex.domain.session.IncreaseSampleViewCounterUseCase;
import zalroria.zalrirex.domain.session.IncreaseViewCounterUseCase;
import zalroria.zalrirex.domain.session.RenewLiveRoomUseCase;
import zalroria.zalrirex.domain.session.ReportIssueUseCase;
import zalroria.zalrirex.domain.session.SearchLiveRoomsUseCase;
import zalroria.zalrirex.domain.session.SearchSuggestUseCase;
import zalroria.zalrirex.domain.session.UpdateContactsUseCase;
import zalroria.zalrirex.domain.session.UpdateFacebookFriendRelationshipUseCase;
import zalroria.zalrirex.domain.session.UpdateLiveRoomPropertyUseCase;
import zalroria.zalrirex.domain.session.UpdateRecordingConfigureUseCase;
import zalroria.zalrirex.domain.session.ZaloSigninUseCase;

/**
 * Each activity has a Subcomponent and Builder pair. The Builder requires the activity instance,
 * and the Impl injects the shared BasePresenter and then the activity's own presenter.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The use-case providers are read through the enclosing instance by every nested subcomponent on
   * each injection. Being non-final with no initializer, they stay null until assigned, so they
   * must be set before any inject call.
   */
  private Provider<ConfirmConnectUsingFaceBookUseCase> confirmConnectUsingFaceBookUseCaseProvider;

  private Provider<CreateVideoUseCase> createVideoUseCaseProvider;

  private Provider<DeleteLiveRoomUseCase> deleteLiveRoomUseCaseProvider;

  private Provider<DeleteRecordingUseCase> deleteRecordingUseCaseProvider;

  private Provider<FacebookSigninUseCase> facebookSigninUseCaseProvider;

  private Provider<GetFirebaseTokenUseCase> getFirebaseTokenUseCaseProvider;

  private Provider<GetRecordingUseCase> getRecordingUseCaseProvider;

  private Provider<GetSongUseCase> getSongUseCaseProvider;

  private Provider<GoogleSigninUseCase> googleSigninUseCaseProvider;

  private Provider<IncreaseSampleViewCounterUseCase> increaseSampleViewCounterUseCaseProvider;

  private Provider<IncreaseViewCounterUseCase> increaseViewCounterUseCaseProvider;

  private Provider<RenewLiveRoomUseCase> renewLiveRoomUseCaseProvider;

  private Provider<ReportIssueUseCase> reportIssueUseCaseProvider;

  private Provider<SearchLiveRoomsUseCase> searchLiveRoomsUseCaseProvider;

  private Provider<SearchSuggestUseCase> searchSuggestUseCaseProvider;

  private Provider<UpdateContactsUseCase> updateContactsUseCaseProvider;

  private Provider<UpdateFacebookFriendRelationshipUseCase>
      updateFacebookFriendRelationshipUseCaseProvider;

  private Provider<UpdateLiveRoomPropertyUseCase> updateLiveRoomPropertyUseCaseProvider;

  private Provider<UpdateRecordingConfigureUseCase> updateRecordingConfigureUseCaseProvider;

  private Provider<ZaloSigninUseCase> zaloSigninUseCaseProvider;

  private final class AvatarChangeAcitivtySubcomponentImpl
      implements ActivityBuilderModule_AvatarChangeAcitivty.AvatarChangeAcitivtySubcomponent {

    private AvatarChangeAcitivtySubcomponentImpl(AvatarChangeAcitivtySubcomponentBuilder builder) {}

    @Override
    public void inject(AvatarChangeAcitivty activity) {
      injectAvatarChangeAcitivty(activity);
    }

    private AvatarChangeAcitivty injectAvatarChangeAcitivty(AvatarChangeAcitivty instance) {
      // Superclass members are injected before the subclass's own presenter, so both presenters
      // are set when injection returns and the base one is never left missing.
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      AvatarChangeAcitivty_MembersInjector.injectAvatarChangePresenter(
          instance, getAvatarChangePresenter());
      return instance;
    }
  }

  /**
   * One builder serves one activity instance: seedInstance must be called before build.
   */
  private final class AvatarChangeAcitivtySubcomponentBuilder
      extends ActivityBuilderModule_AvatarChangeAcitivty.AvatarChangeAcitivtySubcomponent.Builder {
    private AvatarChangeAcitivty seedInstance;

    @Override
    public ActivityBuilderModule_AvatarChangeAcitivty.AvatarChangeAcitivtySubcomponent build() {
      // An unset seed fails here with the activity's class name, instead of a later failure inside
      // injection.
      if (seedInstance == null) {
        throw new IllegalStateException(
            AvatarChangeAcitivty.class.getCanonicalName() + " must be set");
      }
      return new AvatarChangeAcitivtySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AvatarChangeAcitivty instance) {
      // A null activity is rejected at seeding time, so build never sees a seed that was set to
      // null.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class AdminAndSpecialActivitySubcomponentImpl
      implements ActivityBuilderModule_AdminAndSpecialActivity.AdminAndSpecialActivitySubcomponent {
    private AdminAndSpecialActivitySubcomponentImpl(
        AdminAndSpecialActivitySubcomponentBuilder builder) {}

    /**
     * A new BasePresenter is constructed on every call, and each provider is asked again each
     * time. Whether the use cases themselves are shared depends on how those providers are bound.
     * The arguments follow the BasePresenter constructor's parameter order.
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
     * Only search suggestions are needed here. A new presenter is created per injection.
     */
    private AdminAndSpecialPresenter getAdminAndSpecialPresenter() {
      return new AdminAndSpecialPresenter(searchSuggestUseCaseProvider.get());
    }

    @Override
    public void inject(AdminAndSpecialActivity activity) {
      injectAdminAndSpecialActivity(activity);
    }

    /**
     * Returns the same instance it was given; the public inject ignores the result.
     */
    private AdminAndSpecialActivity injectAdminAndSpecialActivity(
        AdminAndSpecialActivity instance) {
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      AdminAndSpecialActivity_MembersInjector.injectAdminAndSpecialPresenter(
          instance, getAdminAndSpecialPresenter());
      return instance;
    }
  }

  /**
   * Same seeding rules as the other activity builders: a non-null activity is required before
   * build.
   */
  private final class AdminAndSpecialActivitySubcomponentBuilder
      extends ActivityBuilderModule_AdminAndSpecialActivity.AdminAndSpecialActivitySubcomponent
          .Builder {
    private AdminAndSpecialActivity seedInstance;

    @Override
    public ActivityBuilderModule_AdminAndSpecialActivity.AdminAndSpecialActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            AdminAndSpecialActivity.class.getCanonicalName() + " must be set");
      }
      return new AdminAndSpecialActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AdminAndSpecialActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Unlike the other activities here, this one also receives fragment injectors in addition to its
   * presenters.
   */
  private final class RoomEditInfoActivitySubcomponentImpl
      implements ActivityBuilderModule_RoomEditInfoActivity.RoomEditInfoActivitySubcomponent {
    private RoomEditInfoActivitySubcomponentImpl(RoomEditInfoActivitySubcomponentBuilder builder) {}

    /**
     * Identical to the other subcomponents' BasePresenter factories. A change to the BasePresenter
     * constructor has to be made in each copy.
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

    // Framework fragments have no bindings here, so the injector is built from empty maps.
    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          Collections.emptyMap(), Collections.emptyMap());
    }

    /**
     * Room edits go through the single live-room property use case.
     */
    private RoomEditInfoPresenter getRoomEditInfoPresenter() {
      return new RoomEditInfoPresenter(updateLiveRoomPropertyUseCaseProvider.get());
    }

    @Override
    public void inject(RoomEditInfoActivity activity) {
      injectRoomEditInfoActivity(activity);
    }

    /**
     * Order of injection: base presenter, then the two fragment injectors, then the activity's own
     * presenter.
     */
    private RoomEditInfoActivity injectRoomEditInfoActivity(RoomEditInfoActivity instance) {
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      // The outer component's injector must be named through DaggerAppComponent.this, because this
      // class declares a method of the same name that returns an injector built from empty maps;
      // calling it unqualified would silently hand the activity that empty injector for support
      // fragments too.
      HasFragmentInjectorActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // Framework fragments get this subcomponent's own empty injector, so any framework fragment
      // in this activity has no binding to be injected from.
      HasFragmentInjectorActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      RoomEditInfoActivity_MembersInjector.injectRoomEditInfoPresenter(
          instance, getRoomEditInfoPresenter());
      return instance;
    }
  }

  private final class RoomEditInfoActivitySubcomponentBuilder
      extends ActivityBuilderModule_RoomEditInfoActivity.RoomEditInfoActivitySubcomponent.Builder {
    private RoomEditInfoActivity seedInstance;

    @Override
    public ActivityBuilderModule_RoomEditInfoActivity.RoomEditInfoActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            RoomEditInfoActivity.class.getCanonicalName() + " must be set");
      }
      return new RoomEditInfoActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RoomEditInfoActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Room info injects no fragment injectors, only the base and room-info presenters.
   */
  private final class RoomInfoActivitySubcomponentImpl
      implements ActivityBuilderModule_RoomInfoActivity.RoomInfoActivitySubcomponent {
    private RoomInfoActivitySubcomponentImpl(RoomInfoActivitySubcomponentBuilder builder) {}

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
     * Delete and renew are passed in that order, matching the RoomInfoPresenter constructor.
     */
    private RoomInfoPresenter getRoomInfoPresenter() {
      return new RoomInfoPresenter(
          deleteLiveRoomUseCaseProvider.get(), renewLiveRoomUseCaseProvider.get());
    }

    @Override
    public void inject(RoomInfoActivity activity) {
      injectRoomInfoActivity(activity);
    }

    /**
     * Same order as the other activities: base presenter first, then the room-info presenter.
     */
    private RoomInfoActivity injectRoomInfoActivity(RoomInfoActivity instance) {
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      RoomInfoActivity_MembersInjector.injectRoomInfoPresenter(instance, getRoomInfoPresenter());
      return instance;
    }
  }

  private final class RoomInfoActivitySubcomponentBuilder
      extends ActivityBuilderModule_RoomInfoActivity.RoomInfoActivitySubcomponent.Builder {
    private RoomInfoActivity seedInstance;

    @Override
    public ActivityBuilderModule_RoomInfoActivity.RoomInfoActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(RoomInfoActivity.class.getCanonicalName() + " must be set");
      }
      return new RoomInfoActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RoomInfoActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Search shares the suggestion use case with the admin-and-special screen, through the same
   * outer provider.
   */
  private final class SearchRoomActivitySubcomponentImpl
      implements ActivityBuilderModule_SearchRoomActivity.SearchRoomActivitySubcomponent {
    private SearchRoomActivitySubcomponentImpl(SearchRoomActivitySubcomponentBuilder builder) {}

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
     * Live-room search and suggestions are passed in that order to SearchRoomPresenter.
     */
    private SearchRoomPresenter getSearchRoomPresenter() {
      return new SearchRoomPresenter(
          searchLiveRoomsUseCaseProvider.get(), searchSuggestUseCaseProvider.get());
    }

    @Override
    public void inject(SearchRoomActivity activity) {
      injectSearchRoomActivity(activity);
    }

    private SearchRoomActivity injectSearchRoomActivity(SearchRoomActivity instance) {
      BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
      SearchRoomActivity_MembersInjector.injectSearchRoomPresenter(
          instance, getSearchRoomPresenter());
      return instance;
    }
  }

  private final class SearchRoomActivitySubcomponentBuilder
      extends ActivityBuilderModule_SearchRoomActivity.SearchRoomActivitySubcomponent.Builder {
    private SearchRoomActivity seedInstance;

    @Override
    public ActivityBuilderModule_SearchRoomActivity.SearchRoomActivitySubcomponent build() {
      // Throws IllegalStateException naming SearchRoomActivity when seedInstance was never called.
      if (seedInstance == null) {
        throw new IllegalStateException(
            SearchRoomActivity.class.getCanonicalName() + " must be set");
      }
      return new SearchRoomActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SearchRoomActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The rank screen hosts fragments, so it keeps a provider of a builder for each fragment
   * subcomponent instead of building presenters directly.
   */
  private final class RankActivitySubcomponentImpl
      implements ActivityBuilderModule_RankActivity.RankActivitySubcomponent {
    /**
     * Each fragment builder provider is per rank activity, held by this subcomponent and not by
     * the outer component.
     */
    private Provider<RankActivityProvider_RankPassFragment.RankPassFragmentSubcomponent.Builder>
        rankPassFragmentSubcomponentBuilderProvider;

    private Provider<RankActivityProvider_RankRealtimeFragment.RankRealtimeFragmentSubcomponent.Builder>
        rankRealtimeFragmentSubcomponentBuilderProvider;

    private Provider<RankActivityProvider_GiftRealTimeFragment.GiftRealTimeFragmentSubcomponent.Builder>
        giftRealTimeFragmentSubcomponentBuilderProvider;

    /**
     * The three builder providers have no initializer, so they stay null until initialize has run
     * with this builder.
     */
    private RankActivitySubcomponentImpl(RankActivitySubcomponentBuilder builder) {
      initialize(builder);
    }
  }
}
