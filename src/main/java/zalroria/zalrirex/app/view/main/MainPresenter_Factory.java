/*
 * Builds MainPresenter instances for Dagger from seventeen Providers of use-case objects. create
 * stores the Providers in a factory. Each later call to get() hands them to provideInstance, which
 * resolves every Provider once and passes the results, in a fixed order, to the MainPresenter
 * constructor. newMainPresenter skips Providers and takes use cases the caller has already built.
 * The factory keeps no presenter between calls, so every get() constructs a new MainPresenter;
 * whether the use cases themselves are shared depends on what each Provider returns.
 */
package zalroria.zalrirex.app.view.main;

import dagger.internal.Factory;

import javax.inject.Provider;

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
import zalroria.zalrirex.domain.session.NewFeedUseCase;
import zalroria.zalrirex.domain.session.RateLyricUseCase;
import zalroria.zalrirex.domain.session.RelateVideoUseCase;
import zalroria.zalrirex.domain.session.StoreGcmUseCase;
import zalroria.zalrirex.domain.session.UpdateLocationUseCase;
import zalroria.zalrirex.domain.session.UpdateRecordingUseCase;

/**
 * Implements Dagger's Factory, so a component can use it as the source of MainPresenter. Its only
 * state is the final Provider fields, set once in the constructor.
 */
public final class MainPresenter_Factory implements Factory<MainPresenter> {
  /**
   * Each field holds a Provider rather than a value, so building the factory creates no use case;
   * resolution waits for each get() call. The fields are final and never reassigned, so one
   * factory always draws from the same seventeen sources.
   */
  private final Provider<GetAndroidLatencyUseCase> getAndroidLatencyUseCaseProvider;

  private final Provider<AcademyUseCase> academyUseCaseProvider;

  private final Provider<ZalrirexStoreUseCase> zalrirexStoreUseCaseProvider;

  private final Provider<NewFeedUseCase> newFeedUseCaseProvider;

  private final Provider<GetRickestUsersUseCase> getRickestUsersUseCaseProvider;

  private final Provider<StoreGcmUseCase> storeGcmUseCaseProvider;

  private final Provider<RelateVideoUseCase> relateVideoUseCaseProvider;

  private final Provider<UpdateLocationUseCase> updateLocationUseCaseProvider;

  private final Provider<GetTopLiveRoomsUseCase> getTopLiveRoomsUseCaseProvider;

  private final Provider<DisconnectFacebookAccountUseCase>
      disconnectFacebookAccountUseCaseProvider;

  private final Provider<GetAllFollowingUsersUseCase> getAllFollowingUsersUseCaseProvider;

  private final Provider<GetPairingCodeUseCase> getPairingCodeUseCaseProvider;

  private final Provider<UpdateRecordingUseCase> updateRecordingUseCaseProvider;

  private final Provider<GetLyricUseCase> getLyricUseCaseProvider;

  private final Provider<GetBackgroundUrlsUseCase> getBackgroundUrlsUseCaseProvider;

  private final Provider<GetAccountInfoUseCase> getAccountInfoUseCaseProvider;

  private final Provider<RateLyricUseCase> rateLyricUseCaseProvider;

  /**
   * Stores the Providers without checking them. A null argument is accepted here and fails with a
   * NullPointerException only later, when get() reaches provideInstance and calls get() on that
   * Provider. Parameter order matches the field list and the MainPresenter constructor.
   */
  public MainPresenter_Factory(
      Provider<GetAndroidLatencyUseCase> getAndroidLatencyUseCaseProvider,
      Provider<AcademyUseCase> academyUseCaseProvider,
      Provider<ZalrirexStoreUseCase> zalrirexStoreUseCaseProvider,
      Provider<NewFeedUseCase> newFeedUseCaseProvider,
      Provider<GetRickestUsersUseCase> getRickestUsersUseCaseProvider,
      Provider<StoreGcmUseCase> storeGcmUseCaseProvider,
      Provider<RelateVideoUseCase> relateVideoUseCaseProvider,
      Provider<UpdateLocationUseCase> updateLocationUseCaseProvider,
      Provider<GetTopLiveRoomsUseCase> getTopLiveRoomsUseCaseProvider,
      Provider<DisconnectFacebookAccountUseCase> disconnectFacebookAccountUseCaseProvider,
      Provider<GetAllFollowingUsersUseCase> getAllFollowingUsersUseCaseProvider,
      Provider<GetPairingCodeUseCase> getPairingCodeUseCaseProvider,
      Provider<UpdateRecordingUseCase> updateRecordingUseCaseProvider,
      Provider<GetLyricUseCase> getLyricUseCaseProvider,
      Provider<GetBackgroundUrlsUseCase> getBackgroundUrlsUseCaseProvider,
      Provider<GetAccountInfoUseCase> getAccountInfoUseCaseProvider,
      Provider<RateLyricUseCase> rateLyricUseCaseProvider) {
    this.getAndroidLatencyUseCaseProvider = getAndroidLatencyUseCaseProvider;
    this.academyUseCaseProvider = academyUseCaseProvider;
    this.zalrirexStoreUseCaseProvider = zalrirexStoreUseCaseProvider;
    this.newFeedUseCaseProvider = newFeedUseCaseProvider;
    this.getRickestUsersUseCaseProvider = getRickestUsersUseCaseProvider;
    this.storeGcmUseCaseProvider = storeGcmUseCaseProvider;
    this.relateVideoUseCaseProvider = relateVideoUseCaseProvider;
    this.updateLocationUseCaseProvider = updateLocationUseCaseProvider;
    this.getTopLiveRoomsUseCaseProvider = getTopLiveRoomsUseCaseProvider;
    this.disconnectFacebookAccountUseCaseProvider = disconnectFacebookAccountUseCaseProvider;
    this.getAllFollowingUsersUseCaseProvider = getAllFollowingUsersUseCaseProvider;
    this.getPairingCodeUseCaseProvider = getPairingCodeUseCaseProvider;
    this.updateRecordingUseCaseProvider = updateRecordingUseCaseProvider;
    this.getLyricUseCaseProvider = getLyricUseCaseProvider;
    this.getBackgroundUrlsUseCaseProvider = getBackgroundUrlsUseCaseProvider;
    this.getAccountInfoUseCaseProvider = getAccountInfoUseCaseProvider;
    this.rateLyricUseCaseProvider = rateLyricUseCaseProvider;
  }

  /**
   * Meets Factory.get by delegating to the static provideInstance with this factory's stored
   * Providers. The instance path and the static path therefore build presenters the same way.
   */
  @Override
  public MainPresenter get() {
    return provideInstance(
        getAndroidLatencyUseCaseProvider,
        academyUseCaseProvider,
        zalrirexStoreUseCaseProvider,
        newFeedUseCaseProvider,
        getRickestUsersUseCaseProvider,
        storeGcmUseCaseProvider,
        relateVideoUseCaseProvider,
        updateLocationUseCaseProvider,
        getTopLiveRoomsUseCaseProvider,
        disconnectFacebookAccountUseCaseProvider,
        getAllFollowingUsersUseCaseProvider,
        getPairingCodeUseCaseProvider,
        updateRecordingUseCaseProvider,
        getLyricUseCaseProvider,
        getBackgroundUrlsUseCaseProvider,
        getAccountInfoUseCaseProvider,
        rateLyricUseCaseProvider);
  }

  /**
   * Static, so callers that hold Providers but no factory can still build a presenter. Each
   * Provider's get() runs exactly once per call, in argument order, before the constructor runs.
   * If any Provider throws, the exception propagates and no presenter is returned. For example,
   * two consecutive calls make seventeen get() calls each, thirty-four in total, and return two
   * distinct MainPresenter objects.
   */
  public static MainPresenter provideInstance(
      Provider<GetAndroidLatencyUseCase> getAndroidLatencyUseCaseProvider,
      Provider<AcademyUseCase> academyUseCaseProvider,
      Provider<ZalrirexStoreUseCase> zalrirexStoreUseCaseProvider,
      Provider<NewFeedUseCase> newFeedUseCaseProvider,
      Provider<GetRickestUsersUseCase> getRickestUsersUseCaseProvider,
      Provider<StoreGcmUseCase> storeGcmUseCaseProvider,
      Provider<RelateVideoUseCase> relateVideoUseCaseProvider,
      Provider<UpdateLocationUseCase> updateLocationUseCaseProvider,
      Provider<GetTopLiveRoomsUseCase> getTopLiveRoomsUseCaseProvider,
      Provider<DisconnectFacebookAccountUseCase> disconnectFacebookAccountUseCaseProvider,
      Provider<GetAllFollowingUsersUseCase> getAllFollowingUsersUseCaseProvider,
      Provider<GetPairingCodeUseCase> getPairingCodeUseCaseProvider,
      Provider<UpdateRecordingUseCase> updateRecordingUseCaseProvider,
      Provider<GetLyricUseCase> getLyricUseCaseProvider,
      Provider<GetBackgroundUrlsUseCase> getBackgroundUrlsUseCaseProvider,
      Provider<GetAccountInfoUseCase> getAccountInfoUseCaseProvider,
      Provider<RateLyricUseCase> rateLyricUseCaseProvider) {
    // Arguments are positional: the nth resolved use case becomes the nth constructor argument.
    // Adding or reordering a MainPresenter constructor parameter therefore needs the same change
    // here, in newMainPresenter, and in every parameter list of this class.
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
   * Static entry point that builds the factory itself. It only forwards the Providers to the
   * constructor and resolves none of them, so no use case is created until get() is called.
   */
  public static MainPresenter_Factory create(
      Provider<GetAndroidLatencyUseCase> getAndroidLatencyUseCaseProvider,
      Provider<AcademyUseCase> academyUseCaseProvider,
      Provider<ZalrirexStoreUseCase> zalrirexStoreUseCaseProvider,
      Provider<NewFeedUseCase> newFeedUseCaseProvider,
      Provider<GetRickestUsersUseCase> getRickestUsersUseCaseProvider,
      Provider<StoreGcmUseCase> storeGcmUseCaseProvider,
      Provider<RelateVideoUseCase> relateVideoUseCaseProvider,
      Provider<UpdateLocationUseCase> updateLocationUseCaseProvider,
      Provider<GetTopLiveRoomsUseCase> getTopLiveRoomsUseCaseProvider,
      Provider<DisconnectFacebookAccountUseCase> disconnectFacebookAccountUseCaseProvider,
      Provider<GetAllFollowingUsersUseCase> getAllFollowingUsersUseCaseProvider,
      Provider<GetPairingCodeUseCase> getPairingCodeUseCaseProvider,
      Provider<UpdateRecordingUseCase> updateRecordingUseCaseProvider,
      Provider<GetLyricUseCase> getLyricUseCaseProvider,
      Provider<GetBackgroundUrlsUseCase> getBackgroundUrlsUseCaseProvider,
      Provider<GetAccountInfoUseCase> getAccountInfoUseCaseProvider,
      Provider<RateLyricUseCase> rateLyricUseCaseProvider) {
    // Returns a new factory on every call. Two create calls with the same Providers give two
    // independent factories that still draw from those same Providers.
    return new MainPresenter_Factory(
        getAndroidLatencyUseCaseProvider,
        academyUseCaseProvider,
        zalrirexStoreUseCaseProvider,
        newFeedUseCaseProvider,
        getRickestUsersUseCaseProvider,
        storeGcmUseCaseProvider,
        relateVideoUseCaseProvider,
        updateLocationUseCaseProvider,
        getTopLiveRoomsUseCaseProvider,
        disconnectFacebookAccountUseCaseProvider,
        getAllFollowingUsersUseCaseProvider,
        getPairingCodeUseCaseProvider,
        updateRecordingUseCaseProvider,
        getLyricUseCaseProvider,
        getBackgroundUrlsUseCaseProvider,
        getAccountInfoUseCaseProvider,
        rateLyricUseCaseProvider);
  }

  /**
   * Builds a presenter from use cases the caller already holds, with no Providers involved. The
   * arguments reach the MainPresenter constructor unchanged and in the same order, so the caller
   * decides whether instances are shared with other presenters.
   */
  public static MainPresenter newMainPresenter(GetAndroidLatencyUseCase getAndroidLatencyUseCase,
      AcademyUseCase academyUseCase, ZalrirexStoreUseCase zalrirexStoreUseCase,
      NewFeedUseCase newFeedUseCase, GetRickestUsersUseCase getRickestUsersUseCase,
      StoreGcmUseCase storeGcmUseCase, RelateVideoUseCase relateVideoUseCase,
      UpdateLocationUseCase updateLocationUseCase, GetTopLiveRoomsUseCase getTopLiveRoomsUseCase,
      DisconnectFacebookAccountUseCase disconnectFacebookAccountUseCase,
      GetAllFollowingUsersUseCase getAllFollowingUsersUseCase,
      GetPairingCodeUseCase getPairingCodeUseCase, UpdateRecordingUseCase updateRecordingUseCase,
      GetLyricUseCase getLyricUseCase, GetBackgroundUrlsUseCase getBackgroundUrlsUseCase,
      GetAccountInfoUseCase getAccountInfoUseCase, RateLyricUseCase rateLyricUseCase) {
    return new MainPresenter(
        getAndroidLatencyUseCase,
        academyUseCase,
        zalrirexStoreUseCase,
        newFeedUseCase,
        getRickestUsersUseCase,
        storeGcmUseCase,
        relateVideoUseCase,
        updateLocationUseCase,
        getTopLiveRoomsUseCase,
        disconnectFacebookAccountUseCase,
        getAllFollowingUsersUseCase,
        getPairingCodeUseCase,
        updateRecordingUseCase,
        getLyricUseCase,
        getBackgroundUrlsUseCase,
        getAccountInfoUseCase,
        rateLyricUseCase);
  }
}
