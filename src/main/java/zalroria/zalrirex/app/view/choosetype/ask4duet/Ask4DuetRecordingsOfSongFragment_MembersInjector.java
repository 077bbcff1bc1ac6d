/*
 * Supplies Ask4DuetRecordingsOfSongFragment with its presenter. create wraps a provider, and
 * injectMembers pulls one presenter from it and passes it to the static setter, which other
 * injection code can also call directly.
 */
package zalroria.zalrirex.app.view.choosetype.ask4duet;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field of Ask4DuetRecordingsOfSongFragment, as RecordingOfSongFragment_MembersInjector
 * does for its sibling tab.
 */
public final class Ask4DuetRecordingsOfSongFragment_MembersInjector implements MembersInjector<Ask4DuetRecordingsOfSongFragment> {
  private final Provider<Ask4DuetRecordingsOfSongPresenter> ask4DuetRecordingsOfSongPresenterProvider;

  public Ask4DuetRecordingsOfSongFragment_MembersInjector(
      Provider<Ask4DuetRecordingsOfSongPresenter> ask4DuetRecordingsOfSongPresenterProvider) {
    this.ask4DuetRecordingsOfSongPresenterProvider = ask4DuetRecordingsOfSongPresenterProvider;
  }

  public static MembersInjector<Ask4DuetRecordingsOfSongFragment> create(
      Provider<Ask4DuetRecordingsOfSongPresenter> ask4DuetRecordingsOfSongPresenterProvider) {
    return new Ask4DuetRecordingsOfSongFragment_MembersInjector(ask4DuetRecordingsOfSongPresenterProvider);
  }

  @Override
  public void injectMembers(Ask4DuetRecordingsOfSongFragment instance) {
    // The provider is queried on each injection, so whether fragments share a presenter depends on
    // how that provider is bound.
    injectAsk4DuetRecordingsOfSongPresenter(instance, ask4DuetRecordingsOfSongPresenterProvider.get());
  }

  public static void injectAsk4DuetRecordingsOfSongPresenter(Ask4DuetRecordingsOfSongFragment instance,
      Ask4DuetRecordingsOfSongPresenter ask4DuetRecordingsOfSongPresenter) {
    // Assigns the package-visible field, on which the fragment later calls setView in
    // initFragment.
    instance.ask4DuetRecordingsOfSongPresenter = ask4DuetRecordingsOfSongPresenter;
  }
}
