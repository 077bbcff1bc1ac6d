/*
 * Builds MyRecordingsForContestPresenter objects for Dagger from three use-case providers. The
 * constructor and create only store the providers. get hands them to provideInstance, which pulls
 * one instance from each provider and passes them to the presenter constructor.
 * newMyRecordingsForContestPresenter skips the providers and takes use cases that have already
 * been obtained.
 */
package zalroria.zalrirex.app.view.recordingforcontest;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.AddRecordingToContestUseCase;
import zalroria.zalrirex.domain.session.MyRecordingsForContestUseCase;
import zalroria.zalrirex.domain.session.RemoveRecordingFromContestUseCase;

public final class MyRecordingsForContestPresenter_Factory implements Factory<MyRecordingsForContestPresenter> {
  private final Provider<MyRecordingsForContestUseCase> myRecordingsForContestUseCaseProvider;

  private final Provider<RemoveRecordingFromContestUseCase>
      removeRecordingFromContestUseCaseProvider;

  private final Provider<AddRecordingToContestUseCase> addRecordingToContestUseCaseProvider;

  public MyRecordingsForContestPresenter_Factory(
      Provider<MyRecordingsForContestUseCase> myRecordingsForContestUseCaseProvider,
      Provider<RemoveRecordingFromContestUseCase> removeRecordingFromContestUseCaseProvider,
      Provider<AddRecordingToContestUseCase> addRecordingToContestUseCaseProvider) {
    this.myRecordingsForContestUseCaseProvider = myRecordingsForContestUseCaseProvider;
    this.removeRecordingFromContestUseCaseProvider = removeRecordingFromContestUseCaseProvider;
    this.addRecordingToContestUseCaseProvider = addRecordingToContestUseCaseProvider;
  }

  @Override
  public MyRecordingsForContestPresenter get() {
    // Nothing is cached here, so every call to get builds a new presenter and asks each provider
    // again.
    return provideInstance(
        myRecordingsForContestUseCaseProvider,
        removeRecordingFromContestUseCaseProvider,
        addRecordingToContestUseCaseProvider);
  }

  public static MyRecordingsForContestPresenter provideInstance(
      Provider<MyRecordingsForContestUseCase> myRecordingsForContestUseCaseProvider,
      Provider<RemoveRecordingFromContestUseCase> removeRecordingFromContestUseCaseProvider,
      Provider<AddRecordingToContestUseCase> addRecordingToContestUseCaseProvider) {
    // Values are pulled in constructor order: the list use case, then the remove one, then the add
    // one.
    return new MyRecordingsForContestPresenter(
        myRecordingsForContestUseCaseProvider.get(),
        removeRecordingFromContestUseCaseProvider.get(),
        addRecordingToContestUseCaseProvider.get());
  }

  /**
   * Only wraps the providers in a new factory. None of them is resolved until get is called.
   */
  public static MyRecordingsForContestPresenter_Factory create(
      Provider<MyRecordingsForContestUseCase> myRecordingsForContestUseCaseProvider,
      Provider<RemoveRecordingFromContestUseCase> removeRecordingFromContestUseCaseProvider,
      Provider<AddRecordingToContestUseCase> addRecordingToContestUseCaseProvider) {
    return new MyRecordingsForContestPresenter_Factory(
        myRecordingsForContestUseCaseProvider,
        removeRecordingFromContestUseCaseProvider,
        addRecordingToContestUseCaseProvider);
  }

  /**
   * Builds a presenter straight from ready use-case instances, without any provider.
   */
  public static MyRecordingsForContestPresenter newMyRecordingsForContestPresenter(
      MyRecordingsForContestUseCase mrfcuc,
      RemoveRecordingFromContestUseCase rrfcuc,
      AddRecordingToContestUseCase artcuc) {
    return new MyRecordingsForContestPresenter(mrfcuc, rrfcuc, artcuc);
  }
}
