/*
 * Supplies RecordingOfSongPresenter instances for dependency injection. get() takes a use case
 * from the held provider and builds a new presenter on every call. create wraps a provider in a
 * factory, and newRecordingOfSongPresenter builds a presenter from a given use case without any
 * provider.
 */
package zalroria.zalrirex.app.view.choosetype.recordingofsong;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.RecordingOfSongUseCase;

public final class RecordingOfSongPresenter_Factory implements Factory<RecordingOfSongPresenter> {
  private final Provider<RecordingOfSongUseCase> recordingOfSongUseCaseProvider;

  public RecordingOfSongPresenter_Factory(
      Provider<RecordingOfSongUseCase> recordingOfSongUseCaseProvider) {
    this.recordingOfSongUseCaseProvider = recordingOfSongUseCaseProvider;
  }

  @Override
  public RecordingOfSongPresenter get() {
    // Nothing is cached here, so each call asks the provider for a use case again.
    return provideInstance(recordingOfSongUseCaseProvider);
  }

  public static RecordingOfSongPresenter provideInstance(
      Provider<RecordingOfSongUseCase> recordingOfSongUseCaseProvider) {
    return new RecordingOfSongPresenter(recordingOfSongUseCaseProvider.get());
  }

  public static RecordingOfSongPresenter_Factory create(
      Provider<RecordingOfSongUseCase> recordingOfSongUseCaseProvider) {
    return new RecordingOfSongPresenter_Factory(recordingOfSongUseCaseProvider);
  }

  public static RecordingOfSongPresenter newRecordingOfSongPresenter(
      RecordingOfSongUseCase recordingOfSongUseCase) {
    return new RecordingOfSongPresenter(recordingOfSongUseCase);
  }
}
