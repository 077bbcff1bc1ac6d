/*
 * Sets the fragment's presenter field from a Provider, calling get() once for each injectMembers.
 * Whether each fragment gets a new presenter depends on how the provider is scoped.
 */
package zalroria.zalrirex.app.view.askduet.newduet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetNewDuetRecordingsOfRecordingFragment_MembersInjector
    implements MembersInjector<GetNewDuetRecordingsOfRecordingFragment> {
  private final Provider<GetNewDuetRecordingsOfRecordingPresenter>
      getNewDuetRecordingsOfRecordingPresenterProvider;

  public GetNewDuetRecordingsOfRecordingFragment_MembersInjector(
      Provider<GetNewDuetRecordingsOfRecordingPresenter>
          getNewDuetRecordingsOfRecordingPresenterProvider) {
    this.getNewDuetRecordingsOfRecordingPresenterProvider =
        getNewDuetRecordingsOfRecordingPresenterProvider;
  }

  public static MembersInjector<GetNewDuetRecordingsOfRecordingFragment> create(
      Provider<GetNewDuetRecordingsOfRecordingPresenter>
          getNewDuetRecordingsOfRecordingPresenterProvider) {
    return new GetNewDuetRecordingsOfRecordingFragment_MembersInjector(
        getNewDuetRecordingsOfRecordingPresenterProvider);
  }

  @Override
  public void injectMembers(GetNewDuetRecordingsOfRecordingFragment instance) {
    // The provider is asked at injection time, not at construction, so each injected fragment gets
    // whatever get() returns then.
    injectGetNewDuetRecordingsOfRecordingPresenter(
        instance, getNewDuetRecordingsOfRecordingPresenterProvider.get());
  }

  public static void injectGetNewDuetRecordingsOfRecordingPresenter(
      GetNewDuetRecordingsOfRecordingFragment instance,
      GetNewDuetRecordingsOfRecordingPresenter getNewDuetRecordingsOfRecordingPresenter) {
    // Writes the field directly, so the fragment's presenter field must stay non-private and in
    // this package.
    instance.getNewDuetRecordingsOfRecordingPresenter =
        getNewDuetRecordingsOfRecordingPresenter;
  }
}
