/*
 * Wires the app's object graph by hand: an application instance comes in through the Builder, is
 * turned into Retrofit, a service, a repository, a settings store, a database and a map of
 * ViewModel providers, and the resulting providers are handed to activities, fragments and
 * services through the inject overloads. All providers are created once in initialize, in
 * dependency order, and shared by every later call. Providers wrapped in DoubleCheck hand out one
 * cached instance per component, while the five ViewModel providers are not wrapped here.
 * Activities get a fragment dispatcher, most fragments get the shared ViewModelFactory, and
 * services get the shared Repository.
 */
package app.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import app.chatroom.gift.GiftGridFragment;
import app.chatroom.gift.OptionsFragmentMembersInjector;
import app.chatroom.viewmodel.FactoryMembersInjector;
import app.chatroom.viewmodel.LiveRoomViewModel;
import app.chatroom.viewmodel.MicMcController;
import app.chatroom.viewmodel.PassWordFragmentMembersInjector;
import app.chatroom.viewmodel.RepoPrefsPresenterFactory;
import app.chatroom.viewmodel.RepoPrefsServiceFactory;
import app.chatroom.viewmodel.RepositorySpHolderFactory;
import app.chatroom.viewmodel.TalkRoomViewModel;
import app.common.animation.SettingsStore;
import app.di.service.ApiServiceFactory;
import app.di.service.RemoteDataSource;
import app.di.source.RemoteSourceFactory;
import app.di.source.Repository;
import app.edit.viewmodel.BaseRepositoryFactory;
import app.edit.viewmodel.EditViewModel;
import app.effect.karaoke.AutotuneFragment;
import app.effect.karaoke.BoleroEffectFragment;
import app.effect.karaoke.DelayEffectFragment;
import app.effect.karaoke.EditStepEightMembersInjector;
import app.effect.karaoke.EditStepFiveMembersInjector;
import app.effect.karaoke.EditStepFourMembersInjector;
import app.effect.karaoke.EditStepOneMembersInjector;
import app.effect.karaoke.EditStepSevenMembersInjector;
import app.effect.karaoke.EditStepSixMembersInjector;
import app.effect.karaoke.EditStepThreeMembersInjector;
import app.effect.karaoke.EditStepTwoMembersInjector;
import app.effect.karaoke.EffectLiveFragment;
import app.effect.karaoke.EffectRemixFragment;
import app.effect.karaoke.EffectStudioFragment;
import app.effect.karaoke.KaraokeEffectFragment;
import app.effect.karaoke.SuperBassEffectFragment;
import app.inject.edit.EditForNormalFragmentMembersInjector;
import app.inject.edit.EditForVipFragmentMembersInjector;
import app.inject.editTimor.EditTimorAudioFragmentInjector;
import app.inject.editTimor.EditTimorVideoFragmentInjector;
import app.inject.editVideo.EditForVideoFragmentInjector;
import app.inject.editVideo.EditForVideoVipFragmentInjector;
import app.inject.factory.group3.LuckyGiftFragment;
import app.inject.factory.group3.SettingsFragmentMembersInjector;
import app.inject.fragment.FragmentInjectorMembersInjector;
import app.inject.misc.DataSourceFactory;
import app.inject.misc.FactoryHolderInjector;
import app.inject.misc.RecordViewModel;
import app.inject.misc.screen.ScreenPresenterInjector;
import app.inject.misc.screen.TipFragment;
import app.inject.service.DownloadBeatServiceInjector;
import app.inject.service.GetMp4LinkServiceInjector;
import app.inject.service.LiveRoomServiceInjector;
import app.inject.service.MixBeatAudioWithVocalAudioServiceInjector;
import app.inject.service.MixBeatAudioWithVocalVideoServiceInjector;
import app.inject.service.RecordServiceInjector;
import app.inject.service.UploadAudioVipServiceInjector;
import app.inject.service.UploadVideoWithBeatVideoAndVideoVipServiceInjector;

import com.google.common.collect.ImmutableMap;
import com.google.firebase.database.FirebaseDatabase;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import provider.core.InstanceFactory;
import provider.core.MapProviderFactory;
import provider.core.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

import zalroria.zalrirex.ikarasdk.core.api.RetrofitService;
import zalroria.zalrirex.ikarasdk.core.data.AppDatabase;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.ChatRoomActivity;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.ChatRoomFragment;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.PassWordFragment;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.TalkRoomNewFragment;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.EditActivity;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.audio.EditForNormalFragment;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.audio.EditForVipFragment;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.timor.EditTimorAudioFragment;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.timor.EditTimorVideoFragment;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.video.EditForVideoFragment;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.video.EditForVideoVipFragment;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.record.RecordActivity;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.record.lyric.RecordWithLyricFragment;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.record.mp4.brarelio.RecordWithBrarelioFragment;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.record.mp4.gpuv.RecordWithGpuvFragment;
import zalroria.zalrirex.ikarasdk.ui.service.DownloadBeatService;
import zalroria.zalrirex.ikarasdk.ui.service.GetMp4LinkService;
import zalroria.zalrirex.ikarasdk.ui.service.LiveRoomService;
import zalroria.zalrirex.ikarasdk.ui.service.MixBeatAudioWithVocalAudioService;
import zalroria.zalrirex.ikarasdk.ui.service.MixBeatAudioWithVocalVideoService;
import zalroria.zalrirex.ikarasdk.ui.service.RecordService;
import zalroria.zalrirex.ikarasdk.ui.service.UploadAudioVipService;
import zalroria.zalrirex.ikarasdk.ui.service.UploadVideoWithBeatVideoAndVideoVipService;

/**
 * The raw Provider casts used to fill the ViewModel map in initialize are unchecked, which this
 * suppression silences.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  /**
   * Cached by DoubleCheck and built on top of provideRetrofitProvider, so every consumer of the
   * service shares one instance per component.
   */
  private Provider<RetrofitService> provideServiceProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Holds the Application passed to the Builder; the Retrofit, settings store and database
   * factories all read from it.
   */
  private Provider<Application> applicationProvider;

  /**
   * Cached, so getRepository and every service injection receive the same Repository for the life
   * of this component.
   */
  private Provider<Repository> repositoryProvider;

  private Provider<SettingsStore> provideSpUtilProvider;

  /**
   * This provider and the next four are not wrapped in DoubleCheck, so the component itself keeps
   * no single ViewModel instance; each get goes back to its factory.
   */
  private Provider<RecordViewModel> recordViewModelProvider;

  private Provider<MicMcController> chatRoomViewModelProvider;

  private Provider<EditViewModel> editViewModelProvider;

  private Provider<TalkRoomViewModel> talkRoomViewModelProvider;

  private Provider<LiveRoomViewModel> baseRoomViewModelProvider;

  private Provider<AppDatabase> provideDbProvider;

  /**
   * Cached, so every fragment injected below shares one ViewModelFactory built over the ViewModel
   * map.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<FirebaseDatabase> provideFirebaseDatabaseProvider;

  /**
   * Not cached itself, but it is only read by the cached repository provider, so in this component
   * it is asked for its value once.
   */
  private Provider<RemoteDataSource> remoteDataSourceProvider;

  /**
   * Keys are ViewModel classes and values are the five uncached ViewModel providers; it is
   * assigned inside initialize while building viewModelFactoryProvider.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> 
      mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * Private, so the only way in is Builder.build, which has already checked that an Application
   * was supplied.
   */
  private DaggerAppComponent(AppModule appModuleParam, Application applicationParam) {

    initialize(appModuleParam, applicationParam);
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new dispatcher on each call, passing two empty maps, so each activity receives its
   * own instance holding no injector bindings.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(
        ImmutableMap.of(),
        ImmutableMap.of());
  }

  /**
   * Each field must be assigned before it is passed to a later factory; moving a line above the
   * one that sets its input would hand a null provider to that factory.
   */
  private void initialize(final AppModule appModuleParam, final Application applicationParam) {
    // The nested assignments run from the inside out: the Application is wrapped first, then
    // Retrofit is built from it, and the service is built from Retrofit.
    this.provideServiceProvider = DoubleCheck.provider(RetrofitServiceFactory.create(appModuleParam, this.provideRetrofitProvider = DoubleCheck.provider(RetrofitFactory.create(appModuleParam, this.applicationProvider = InstanceFactory.create(applicationParam)))));
    this.provideFirebaseDatabaseProvider = DoubleCheck.provider(FirebaseDatabaseFactory.create(appModuleParam));
    // The remote data source combines the service and Firebase providers set on the two lines
    // above, and the repository is built on top of it.
    this.repositoryProvider = DoubleCheck.provider(RemoteSourceFactory.create(this.remoteDataSourceProvider = ApiServiceFactory.create(provideServiceProvider, provideFirebaseDatabaseProvider)));
    this.provideSpUtilProvider = DoubleCheck.provider(SpUtilFactory.create(appModuleParam, applicationProvider));
    // This line and the next four all take the same cached repository and settings store, so every
    // ViewModel they create shares those two objects.
    this.recordViewModelProvider = DataSourceFactory.create(repositoryProvider, provideSpUtilProvider);
    this.chatRoomViewModelProvider = RepoPrefsPresenterFactory.create(repositoryProvider, provideSpUtilProvider);
    this.editViewModelProvider = BaseRepositoryFactory.create(repositoryProvider, provideSpUtilProvider);
    this.talkRoomViewModelProvider = RepoPrefsServiceFactory.create(repositoryProvider, provideSpUtilProvider);
    this.baseRoomViewModelProvider = RepositorySpHolderFactory.create(repositoryProvider, provideSpUtilProvider);
    // The map is sized for exactly five entries and each provider is cast to a raw Provider to fit
    // the Provider<ViewModel> value type; a new ViewModel class has to be added here with the size
    // raised to match.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactoryFactory.create(mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(5).put(RecordViewModel.class, (Provider) recordViewModelProvider).put(MicMcController.class, (Provider) chatRoomViewModelProvider).put(EditViewModel.class, (Provider) editViewModelProvider).put(TalkRoomViewModel.class, (Provider) talkRoomViewModelProvider).put(LiveRoomViewModel.class, (Provider) baseRoomViewModelProvider).build()));
    // Set last, but it depends only on the application provider, so its position does not affect
    // the providers above.
    this.provideDbProvider = DoubleCheck.provider(AppDatabaseFactory.create(appModuleParam, applicationProvider));
  }

  /**
   * The three activity injectors (chat room, edit, record) each receive a freshly built, empty
   * dispatcher rather than a shared one.
   */
  private ChatRoomActivity injectChatRoomActivity(ChatRoomActivity instance) {
    FragmentInjectorMembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfObject());
    return instance;
  }

  /**
   * Fragment injectors call get on the cached factory provider, so every fragment ends up holding
   * the same ViewModelFactory object.
   */
  private ChatRoomFragment injectChatRoomFragment(ChatRoomFragment instance) {
    FactoryMembersInjector.injectFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  /**
   * Service injectors all receive the one cached Repository; no ViewModel or factory is given to
   * services.
   */
  private DownloadBeatService injectDownloadBeatService(DownloadBeatService instance) {
    DownloadBeatServiceInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  private EditActivity injectEditActivity(EditActivity instance) {
    FragmentInjectorMembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfObject());
    return instance;
  }

  /**
   * Each effect fragment from here on goes through its own generated injector class, but all of
   * them receive the same shared factory instance.
   */
  private DelayEffectFragment injectEditDelayFragment(DelayEffectFragment instance) {
    EditStepEightMembersInjector.injectFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private EditForNormalFragment injectEditForNormalFragment(EditForNormalFragment instance) {
    EditForNormalFragmentMembersInjector.injectFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private EditForVideoFragment injectEditForVideoFragment(EditForVideoFragment instance) {
    EditForVideoFragmentInjector.injectFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private EditForVideoVipFragment injectEditForVideoVipFragment(EditForVideoVipFragment instance) {
    EditForVideoVipFragmentInjector.injectFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private EditForVipFragment injectEditForVipFragment(EditForVipFragment instance) {
    EditForVipFragmentMembersInjector.injectFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private EditTimorAudioFragment injectEditTimorAudioFragment(EditTimorAudioFragment instance) {
    EditTimorAudioFragmentInjector.injectFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private EditTimorVideoFragment injectEditTimorVideoFragment(EditTimorVideoFragment instance) {
    EditTimorVideoFragmentInjector.injectFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private AutotuneFragment injectEffectAutotuneFragment(AutotuneFragment instance) {
    EditStepOneMembersInjector.injectFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private BoleroEffectFragment injectEffectBoleroFragment(BoleroEffectFragment instance) {
    EditStepTwoMembersInjector.injectFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private KaraokeEffectFragment injectEffectKaraokeFragment(KaraokeEffectFragment instance) {
    EditStepThreeMembersInjector.injectFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private EffectLiveFragment injectEffectLiveFragment(EffectLiveFragment instance) {
    EditStepFourMembersInjector.injectFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private EffectRemixFragment injectEffectRemixFragment(EffectRemixFragment instance) {
    EditStepFiveMembersInjector.injectFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private EffectStudioFragment injectEffectStudioFragment(EffectStudioFragment instance) {
    EditStepSixMembersInjector.injectFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private SuperBassEffectFragment injectEffectSuperBassFragment(SuperBassEffectFragment instance) {
    EditStepSevenMembersInjector.injectFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private GetMp4LinkService injectGetMp4LinkService(GetMp4LinkService instance) {
    GetMp4LinkServiceInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  private GiftGridFragment injectGiftsFragment(GiftGridFragment instance) {
    OptionsFragmentMembersInjector.injectFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private LuckyGiftFragment injectItemLuckyGiftFragment(LuckyGiftFragment instance) {
    SettingsFragmentMembersInjector.injectFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private TipFragment injectItemTipFragment(TipFragment instance) {
    ScreenPresenterInjector.injectFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private LiveRoomService injectLiveRoomService(LiveRoomService instance) {
    LiveRoomServiceInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  private MixBeatAudioWithVocalAudioService injectMixBeatAudioWithVocalAudioService(
      MixBeatAudioWithVocalAudioService instance) {
    MixBeatAudioWithVocalAudioServiceInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  private MixBeatAudioWithVocalVideoService injectMixBeatAudioWithVocalVideoService(
      MixBeatAudioWithVocalVideoService instance) {
    MixBeatAudioWithVocalVideoServiceInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  private PassWordFragment injectPassWordFragment(PassWordFragment instance) {
    PassWordFragmentMembersInjector.injectFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private RecordActivity injectRecordActivity(RecordActivity instance) {
    FragmentInjectorMembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfObject());
    return instance;
  }

  private RecordService injectRecordService(RecordService instance) {
    RecordServiceInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  /**
   * The three record fragments share one injector class, FactoryHolderInjector, unlike the effect
   * fragments, which each have their own.
   */
  private RecordWithBrarelioFragment injectRecordWithBrarelioFragment(
      RecordWithBrarelioFragment instance) {
    FactoryHolderInjector.injectFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private RecordWithGpuvFragment injectRecordWithGpuvFragment(RecordWithGpuvFragment instance) {
    FactoryHolderInjector.injectFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private RecordWithLyricFragment injectRecordWithLyricFragment(RecordWithLyricFragment instance) {
    FactoryHolderInjector.injectFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private TalkRoomNewFragment injectTalkRoomNewFragment(TalkRoomNewFragment instance) {
    FactoryMembersInjector.injectFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private UploadAudioVipService injectUploadAudioVipService(UploadAudioVipService instance) {
    UploadAudioVipServiceInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  private UploadVideoWithBeatVideoAndVideoVipService injectUploadVideoWithBeatVideoAndVideoVipService(
      UploadVideoWithBeatVideoAndVideoVipService instance) {
    UploadVideoWithBeatVideoAndVideoVipServiceInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  /**
   * The four accessors return values from cached providers, so repeated calls on one component
   * return the same objects.
   */
  @Override
  public AppDatabase getAppDatabase() {
    return provideDbProvider.get();
  }

  @Override
  public Repository getRepository() {
    return repositoryProvider.get();
  }

  @Override
  public Retrofit getRetrofit() {
    return provideRetrofitProvider.get();
  }

  @Override
  public SettingsStore getSpUtils() {
    return provideSpUtilProvider.get();
  }

  /**
   * Each inject overload only forwards to its private helper; overload resolution picks the helper
   * from the argument's static type.
   */
  @Override
  public void inject(final GiftGridFragment fragment) {
    injectGiftsFragment(fragment);
  }

  @Override
  public void inject(final LuckyGiftFragment fragment) {
    injectItemLuckyGiftFragment(fragment);
  }

  @Override
  public void inject(final AutotuneFragment fragment) {
    injectEffectAutotuneFragment(fragment);
  }

  @Override
  public void inject(final BoleroEffectFragment fragment) {
    injectEffectBoleroFragment(fragment);
  }

  @Override
  public void inject(final KaraokeEffectFragment fragment) {
    injectEffectKaraokeFragment(fragment);
  }

  @Override
  public void inject(final EffectLiveFragment fragment) {
    injectEffectLiveFragment(fragment);
  }

  @Override
  public void inject(final EffectRemixFragment fragment) {
    injectEffectRemixFragment(fragment);
  }

  @Override
  public void inject(final EffectStudioFragment fragment) {
    injectEffectStudioFragment(fragment);
  }

  @Override
  public void inject(final SuperBassEffectFragment fragment) {
    injectEffectSuperBassFragment(fragment);
  }

  @Override
  public void inject(final DelayEffectFragment fragment) {
    injectEditDelayFragment(fragment);
  }

  @Override
  public void inject(final TipFragment fragment) {
    injectItemTipFragment(fragment);
  }

  @Override
  public void inject(final ChatRoomActivity activity) {
    injectChatRoomActivity(activity);
  }

  @Override
  public void inject(final ChatRoomFragment fragment) {
    injectChatRoomFragment(fragment);
  }

  @Override
  public void inject(final PassWordFragment fragment) {
    injectPassWordFragment(fragment);
  }

  @Override
  public void inject(final TalkRoomNewFragment fragment) {
    injectTalkRoomNewFragment(fragment);
  }

  @Override
  public void inject(final EditActivity activity) {
    injectEditActivity(activity);
  }

  @Override
  public void inject(final EditForNormalFragment fragment) {
    injectEditForNormalFragment(fragment);
  }

  @Override
  public void inject(final EditForVipFragment fragment) {
    injectEditForVipFragment(fragment);
  }

  @Override
  public void inject(final EditTimorAudioFragment fragment) {
    injectEditTimorAudioFragment(fragment);
  }

  @Override
  public void inject(final EditTimorVideoFragment fragment) {
    injectEditTimorVideoFragment(fragment);
  }

  @Override
  public void inject(final EditForVideoFragment fragment) {
    injectEditForVideoFragment(fragment);
  }

  @Override
  public void inject(final EditForVideoVipFragment fragment) {
    injectEditForVideoVipFragment(fragment);
  }

  @Override
  public void inject(final RecordActivity activity) {
    injectRecordActivity(activity);
  }

  @Override
  public void inject(final RecordWithLyricFragment fragment) {
    injectRecordWithLyricFragment(fragment);
  }

  @Override
  public void inject(final RecordWithBrarelioFragment fragment) {
    injectRecordWithBrarelioFragment(fragment);
  }

  @Override
  public void inject(final RecordWithGpuvFragment fragment) {
    injectRecordWithGpuvFragment(fragment);
  }

  @Override
  public void inject(final DownloadBeatService service) {
    injectDownloadBeatService(service);
  }

  @Override
  public void inject(final GetMp4LinkService service) {
    injectGetMp4LinkService(service);
  }

  @Override
  public void inject(final LiveRoomService service) {
    injectLiveRoomService(service);
  }

  @Override
  public void inject(final MixBeatAudioWithVocalAudioService service) {
    injectMixBeatAudioWithVocalAudioService(service);
  }

  @Override
  public void inject(final MixBeatAudioWithVocalVideoService service) {
    injectMixBeatAudioWithVocalVideoService(service);
  }

  @Override
  public void inject(final RecordService service) {
    injectRecordService(service);
  }

  @Override
  public void inject(final UploadAudioVipService service) {
    injectUploadAudioVipService(service);
  }

  @Override
  public void inject(final UploadVideoWithBeatVideoAndVideoVipService service) {
    injectUploadVideoWithBeatVideoAndVideoVipService(service);
  }

  /**
   * Collects the single required input; calling build more than once yields separate components,
   * each with its own cached instances.
   */
  public static final class Builder implements AppComponent.Builder {
    private Application application;

    private Builder() {
    }

    @Override
    public Builder application(Application application) {
      // A null Application is rejected here, when it is set, rather than later during build.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Fails when application was never called, before any provider is created.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // A new AppModule is made with no arguments on each build, so the module carries no
      // caller-supplied state.
      return new DaggerAppComponent(new AppModule(), application);
    }
  }
}
