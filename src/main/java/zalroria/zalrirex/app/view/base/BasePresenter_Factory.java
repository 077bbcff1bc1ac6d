/*
 * Builds BasePresenter instances for Dagger by holding one javax.inject Provider for each of the
 * fifteen session use cases the presenter's constructor takes. Dagger first calls create, or the
 * constructor, with the providers; each later get() asks every provider for its current value and
 * passes the results, in the same order, into a new BasePresenter. The static provideInstance
 * holds that logic, so get() and outside callers share it. newBasePresenter skips the providers
 * and builds the presenter from use case objects the caller has already resolved.
 */
package zalroria.zalrirex.app.view.base;

import dagger.internal.Factory;

import javax.inject.Provider;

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
import zalroria.zalrirex.domain.session.UpdateContactsUseCase;
import zalroria.zalrirex.domain.session.UpdateFacebookFriendRelationshipUseCase;
import zalroria.zalrirex.domain.session.UpdateRecordingConfigureUseCase;
import zalroria.zalrirex.domain.session.ZaloSigninUseCase;

/**
 * The providers are final and are only read, so one factory can serve many get() calls, and each
 * call reads the same fifteen sources.
 */
public final class BasePresenter_Factory implements Factory<BasePresenter> {
  /**
   * Each field keeps the Provider, not a resolved value, so no use case is built until get() runs.
   * It is resolved again on every call.
   */
  private final Provider<GoogleSigninUseCase> googleSigninUseCaseProvider;

  private final Provider<DeleteRecordingUseCase> deleteRecordingUseCaseProvider;

  private final Provider<FacebookSigninUseCase> facebookSigninUseCaseProvider;

  private final Provider<ZaloSigninUseCase> zaloSigninUseCaseProvider;

  private final Provider<GetSongUseCase> getSongUseCaseProvider;

  private final Provider<GetRecordingUseCase> getRecordingUseCaseProvider;

  private final Provider<UpdateRecordingConfigureUseCase> updateRecordingConfigureUseCaseProvider;

  private final Provider<UpdateFacebookFriendRelationshipUseCase> updateFacebookFriendRelationshipUseCaseProvider;

  private final Provider<IncreaseSampleViewCounterUseCase> increaseSampleViewCounterUseCaseProvider;

  private final Provider<IncreaseViewCounterUseCase> increaseViewCounterUseCaseProvider;

  private final Provider<GetFirebaseTokenUseCase> getFirebaseTokenUseCaseProvider;

  private final Provider<UpdateContactsUseCase> updateContactsUseCaseProvider;

  private final Provider<ConfirmConnectUsingFaceBookUseCase> confirmConnectUsingFaceBookUseCaseProvider;

  private final Provider<ReportIssueUseCase> reportIssueUseCaseProvider;

  private final Provider<CreateVideoUseCase> createVideoUseCaseProvider;

  /**
   * Stores the providers as given, with no null check. A null provider is only noticed when get()
   * calls it and throws NullPointerException. Until then the factory looks valid.
   */
  public BasePresenter_Factory(Provider<GoogleSigninUseCase> googleSigninUseCaseProvider,
      Provider<DeleteRecordingUseCase> deleteRecordingUseCaseProvider,
      Provider<FacebookSigninUseCase> facebookSigninUseCaseProvider,
      Provider<ZaloSigninUseCase> zaloSigninUseCaseProvider,
      Provider<GetSongUseCase> getSongUseCaseProvider,
      Provider<GetRecordingUseCase> getRecordingUseCaseProvider,
      Provider<UpdateRecordingConfigureUseCase> updateRecordingConfigureUseCaseProvider,
      Provider<UpdateFacebookFriendRelationshipUseCase> updateFacebookFriendRelationshipUseCaseProvider,
      Provider<IncreaseSampleViewCounterUseCase> increaseSampleViewCounterUseCaseProvider,
      Provider<IncreaseViewCounterUseCase> increaseViewCounterUseCaseProvider,
      Provider<GetFirebaseTokenUseCase> getFirebaseTokenUseCaseProvider,
      Provider<UpdateContactsUseCase> updateContactsUseCaseProvider,
      Provider<ConfirmConnectUsingFaceBookUseCase> confirmConnectUsingFaceBookUseCaseProvider,
      Provider<ReportIssueUseCase> reportIssueUseCaseProvider,
      Provider<CreateVideoUseCase> createVideoUseCaseProvider) {
    // Parameter and field share a name, so the this. prefix is what makes the value land in the
    // field rather than go back into the parameter.
    this.googleSigninUseCaseProvider = googleSigninUseCaseProvider;
    this.deleteRecordingUseCaseProvider = deleteRecordingUseCaseProvider;
    this.facebookSigninUseCaseProvider = facebookSigninUseCaseProvider;
    this.zaloSigninUseCaseProvider = zaloSigninUseCaseProvider;
    this.getSongUseCaseProvider = getSongUseCaseProvider;
    this.getRecordingUseCaseProvider = getRecordingUseCaseProvider;
    this.updateRecordingConfigureUseCaseProvider = updateRecordingConfigureUseCaseProvider;
    this.updateFacebookFriendRelationshipUseCaseProvider = updateFacebookFriendRelationshipUseCaseProvider;
    this.increaseSampleViewCounterUseCaseProvider = increaseSampleViewCounterUseCaseProvider;
    this.increaseViewCounterUseCaseProvider = increaseViewCounterUseCaseProvider;
    this.getFirebaseTokenUseCaseProvider = getFirebaseTokenUseCaseProvider;
    this.updateContactsUseCaseProvider = updateContactsUseCaseProvider;
    this.confirmConnectUsingFaceBookUseCaseProvider = confirmConnectUsingFaceBookUseCaseProvider;
    this.reportIssueUseCaseProvider = reportIssueUseCaseProvider;
    this.createVideoUseCaseProvider = createVideoUseCaseProvider;
  }

  /**
   * Dagger's Factory extends Provider, so this get() is how the object graph asks for a
   * BasePresenter.
   */
  @Override
  public BasePresenter get() {
    // Passes the stored fields to the static method in the exact order of its parameters, so the
    // sign-in, recording, counter, token, contacts, report and video sources each reach the right
    // slot.
    return provideInstance(googleSigninUseCaseProvider, deleteRecordingUseCaseProvider, facebookSigninUseCaseProvider, zaloSigninUseCaseProvider, getSongUseCaseProvider, getRecordingUseCaseProvider, updateRecordingConfigureUseCaseProvider, updateFacebookFriendRelationshipUseCaseProvider, increaseSampleViewCounterUseCaseProvider, increaseViewCounterUseCaseProvider, getFirebaseTokenUseCaseProvider, updateContactsUseCaseProvider, confirmConnectUsingFaceBookUseCaseProvider, reportIssueUseCaseProvider, createVideoUseCaseProvider);
  }

  /**
   * Static so that callers holding their own providers can build a presenter without creating a
   * factory first. It keeps no state between calls.
   */
  public static BasePresenter provideInstance(
      Provider<GoogleSigninUseCase> googleSigninUseCaseProvider,
      Provider<DeleteRecordingUseCase> deleteRecordingUseCaseProvider,
      Provider<FacebookSigninUseCase> facebookSigninUseCaseProvider,
      Provider<ZaloSigninUseCase> zaloSigninUseCaseProvider,
      Provider<GetSongUseCase> getSongUseCaseProvider,
      Provider<GetRecordingUseCase> getRecordingUseCaseProvider,
      Provider<UpdateRecordingConfigureUseCase> updateRecordingConfigureUseCaseProvider,
      Provider<UpdateFacebookFriendRelationshipUseCase> updateFacebookFriendRelationshipUseCaseProvider,
      Provider<IncreaseSampleViewCounterUseCase> increaseSampleViewCounterUseCaseProvider,
      Provider<IncreaseViewCounterUseCase> increaseViewCounterUseCaseProvider,
      Provider<GetFirebaseTokenUseCase> getFirebaseTokenUseCaseProvider,
      Provider<UpdateContactsUseCase> updateContactsUseCaseProvider,
      Provider<ConfirmConnectUsingFaceBookUseCase> confirmConnectUsingFaceBookUseCaseProvider,
      Provider<ReportIssueUseCase> reportIssueUseCaseProvider,
      Provider<CreateVideoUseCase> createVideoUseCaseProvider) {
    // Java evaluates these arguments left to right, so the Google sign-in provider is called first
    // and the create-video provider last. Any provider with side effects sees that order. Whether
    // two presenters share a use case depends only on what each Provider.get() returns, because
    // this method does no caching. If any get() throws, no presenter is built.
    return new BasePresenter(googleSigninUseCaseProvider.get(), deleteRecordingUseCaseProvider.get(), facebookSigninUseCaseProvider.get(), zaloSigninUseCaseProvider.get(), getSongUseCaseProvider.get(), getRecordingUseCaseProvider.get(), updateRecordingConfigureUseCaseProvider.get(), updateFacebookFriendRelationshipUseCaseProvider.get(), increaseSampleViewCounterUseCaseProvider.get(), increaseViewCounterUseCaseProvider.get(), getFirebaseTokenUseCaseProvider.get(), updateContactsUseCaseProvider.get(), confirmConnectUsingFaceBookUseCaseProvider.get(), reportIssueUseCaseProvider.get(), createVideoUseCaseProvider.get());
  }

  /**
   * Static constructor wrapper that takes the same fifteen providers in the same order as the
   * constructor. It only wraps them and calls none of them.
   */
  public static BasePresenter_Factory create(
      Provider<GoogleSigninUseCase> googleSigninUseCaseProvider,
      Provider<DeleteRecordingUseCase> deleteRecordingUseCaseProvider,
      Provider<FacebookSigninUseCase> facebookSigninUseCaseProvider,
      Provider<ZaloSigninUseCase> zaloSigninUseCaseProvider,
      Provider<GetSongUseCase> getSongUseCaseProvider,
      Provider<GetRecordingUseCase> getRecordingUseCaseProvider,
      Provider<UpdateRecordingConfigureUseCase> updateRecordingConfigureUseCaseProvider,
      Provider<UpdateFacebookFriendRelationshipUseCase> updateFacebookFriendRelationshipUseCaseProvider,
      Provider<IncreaseSampleViewCounterUseCase> increaseSampleViewCounterUseCaseProvider,
      Provider<IncreaseViewCounterUseCase> increaseViewCounterUseCaseProvider,
      Provider<GetFirebaseTokenUseCase> getFirebaseTokenUseCaseProvider,
      Provider<UpdateContactsUseCase> updateContactsUseCaseProvider,
      Provider<ConfirmConnectUsingFaceBookUseCase> confirmConnectUsingFaceBookUseCaseProvider,
      Provider<ReportIssueUseCase> reportIssueUseCaseProvider,
      Provider<CreateVideoUseCase> createVideoUseCaseProvider) {
    // Nothing is resolved here. Each provider's get() is first called when the returned factory's
    // get() runs.
    return new BasePresenter_Factory(googleSigninUseCaseProvider, deleteRecordingUseCaseProvider, facebookSigninUseCaseProvider, zaloSigninUseCaseProvider, getSongUseCaseProvider, getRecordingUseCaseProvider, updateRecordingConfigureUseCaseProvider, updateFacebookFriendRelationshipUseCaseProvider, increaseSampleViewCounterUseCaseProvider, increaseViewCounterUseCaseProvider, getFirebaseTokenUseCaseProvider, updateContactsUseCaseProvider, confirmConnectUsingFaceBookUseCaseProvider, reportIssueUseCaseProvider, createVideoUseCaseProvider);
  }

  /**
   * Takes finished use case objects instead of providers. This is for callers that already hold
   * the dependencies, and it bypasses provider lookup entirely.
   */
  public static BasePresenter newBasePresenter(GoogleSigninUseCase googleSigninUseCase,
      DeleteRecordingUseCase deleteRecordingUseCase, FacebookSigninUseCase facebookSigninUseCase,
      ZaloSigninUseCase zaloSigninUseCase, GetSongUseCase getSongUseCase,
      GetRecordingUseCase getRecordingUseCase,
      UpdateRecordingConfigureUseCase updateRecordingConfigureUseCase,
      UpdateFacebookFriendRelationshipUseCase updateFacebookFriendRelationshipUseCase,
      IncreaseSampleViewCounterUseCase increaseSampleViewCounterUseCase,
      IncreaseViewCounterUseCase increaseViewCounterUseCase,
      GetFirebaseTokenUseCase getFirebaseTokenUseCase, UpdateContactsUseCase updateContactsUseCase,
      ConfirmConnectUsingFaceBookUseCase confirmConnectUsingFaceBookUseCase,
      ReportIssueUseCase reportIssueUseCase, CreateVideoUseCase createVideoUseCase) {
    // Same constructor call as provideInstance but with the values passed straight through. The
    // argument order must match the BasePresenter constructor.
    return new BasePresenter(googleSigninUseCase, deleteRecordingUseCase, facebookSigninUseCase, zaloSigninUseCase, getSongUseCase, getRecordingUseCase, updateRecordingConfigureUseCase, updateFacebookFriendRelationshipUseCase, increaseSampleViewCounterUseCase, increaseViewCounterUseCase, getFirebaseTokenUseCase, updateContactsUseCase, confirmConnectUsingFaceBookUseCase, reportIssueUseCase, createVideoUseCase);
  }
}
