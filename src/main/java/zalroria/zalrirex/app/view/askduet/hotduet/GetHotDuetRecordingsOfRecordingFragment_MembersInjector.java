/*
 * Sets the presenter field of an existing fragment instance from a provider. injectMembers asks
 * the provider for a presenter on each call and passes it to the static setter. The fragment has
 * to be injected before initFragment runs, since initFragment calls setView on this field straight
 * away.
 */
package zalroria.zalrirex.app.view.askduet.hotduet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetHotDuetRecordingsOfRecordingFragment_MembersInjector
    implements MembersInjector<GetHotDuetRecordingsOfRecordingFragment> {
  private final Provider<GetHotDuetRecordingsOfRecordingPresenter>
      getHotDuetRecordingsOfRecordingPresenterProvider;

  public GetHotDuetRecordingsOfRecordingFragment_MembersInjector(
      Provider<GetHotDuetRecordingsOfRecordingPresenter>
          getHotDuetRecordingsOfRecordingPresenterProvider) {
    this.getHotDuetRecordingsOfRecordingPresenterProvider =
        getHotDuetRecordingsOfRecordingPresenterProvider;
  }

  public static MembersInjector<GetHotDuetRecordingsOfRecordingFragment> create(
      Provider<GetHotDuetRecordingsOfRecordingPresenter>
          getHotDuetRecordingsOfRecordingPresenterProvider) {
    return new GetHotDuetRecordingsOfRecordingFragment_MembersInjector(
        getHotDuetRecordingsOfRecordingPresenterProvider);
  }

  @Override
  public void injectMembers(GetHotDuetRecordingsOfRecordingFragment instance) {
    // Each injection asks the provider again, so whether fragments share a presenter depends on
    // how the provider is scoped.
    injectGetHotDuetRecordingsOfRecordingPresenter(
        instance, getHotDuetRecordingsOfRecordingPresenterProvider.get());
  }

  /**
   * Writes the package-private field directly, so the fragment needs no setter or constructor
   * argument.
   */
  public static void injectGetHotDuetRecordingsOfRecordingPresenter(
      GetHotDuetRecordingsOfRecordingFragment instance,
      GetHotDuetRecordingsOfRecordingPresenter getHotDuetRecordingsOfRecordingPresenter) {
    instance.getHotDuetRecordingsOfRecordingPresenter =
        getHotDuetRecordingsOfRecordingPresenter;
  }
}
