/*
 * Sets the presenter of an existing TopAsk4DuetRecordingsFragment from a provider. The static
 * setter is also usable on its own by other injectors.
 */
package zalroria.zalrirex.app.view.main.song.topaskduet;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected presenter of TopAsk4DuetRecordingsFragment.
 */
public final class TopAsk4DuetRecordingsFragment_MembersInjector implements MembersInjector<TopAsk4DuetRecordingsFragment> {
  private final Provider<TopAskDuetRecordingsPresenter> topAskDuetRecordingsPresenterProvider;

  public TopAsk4DuetRecordingsFragment_MembersInjector(
      Provider<TopAskDuetRecordingsPresenter> topAskDuetRecordingsPresenterProvider) {
    this.topAskDuetRecordingsPresenterProvider = topAskDuetRecordingsPresenterProvider;
  }

  public static MembersInjector<TopAsk4DuetRecordingsFragment> create(
      Provider<TopAskDuetRecordingsPresenter> topAskDuetRecordingsPresenterProvider) {
    return new TopAsk4DuetRecordingsFragment_MembersInjector(topAskDuetRecordingsPresenterProvider);
  }

  @Override
  public void injectMembers(TopAsk4DuetRecordingsFragment instance) {
    // get() runs once per injection, so the provider's scope decides whether fragments share one
    // presenter.
    injectTopAskDuetRecordingsPresenter(instance, topAskDuetRecordingsPresenterProvider.get());
  }

  public static void injectTopAskDuetRecordingsPresenter(TopAsk4DuetRecordingsFragment instance,
      TopAskDuetRecordingsPresenter topAskDuetRecordingsPresenter) {
    // Writes the field directly, so topAskDuetRecordingsPresenter must stay non-private and in
    // this package.
    instance.topAskDuetRecordingsPresenter = topAskDuetRecordingsPresenter;
  }
}
