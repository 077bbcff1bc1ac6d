/*
 * Sets the fragment's package-private presenter field from a provider. injectMembers asks the
 * provider for a presenter on each call. injectRecordingOfSongPresenter lets a caller assign a
 * given presenter directly.
 */
package zalroria.zalrirex.app.view.choosetype.recordingofsong;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordingOfSongFragment_MembersInjector implements MembersInjector<RecordingOfSongFragment> {
  private final Provider<RecordingOfSongPresenter> recordingOfSongPresenterProvider;

  public RecordingOfSongFragment_MembersInjector(
      Provider<RecordingOfSongPresenter> recordingOfSongPresenterProvider) {
    this.recordingOfSongPresenterProvider = recordingOfSongPresenterProvider;
  }

  public static MembersInjector<RecordingOfSongFragment> create(
      Provider<RecordingOfSongPresenter> recordingOfSongPresenterProvider) {
    return new RecordingOfSongFragment_MembersInjector(recordingOfSongPresenterProvider);
  }

  @Override
  public void injectMembers(RecordingOfSongFragment instance) {
    // Whether get() returns a new or a shared presenter depends on the scope of the provider
    // passed in.
    injectRecordingOfSongPresenter(instance, recordingOfSongPresenterProvider.get());
  }

  public static void injectRecordingOfSongPresenter(RecordingOfSongFragment instance,
      RecordingOfSongPresenter recordingOfSongPresenter) {
    instance.recordingOfSongPresenter = recordingOfSongPresenter;
  }
}
