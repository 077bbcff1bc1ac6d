/*
 * Supplies a NewFeedFragment with its NewFeedPresenter through Dagger's MembersInjector.
 * injectMembers takes a presenter from the provider on each call and assigns it to the fragment's
 * package-private field.
 */
package zalroria.zalrirex.app.view.main.newfeed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewFeedFragment_MembersInjector implements MembersInjector<NewFeedFragment> {
  private final Provider<NewFeedPresenter> newFeedPresenterProvider;

  public NewFeedFragment_MembersInjector(Provider<NewFeedPresenter> newFeedPresenterProvider) {
    this.newFeedPresenterProvider = newFeedPresenterProvider;
  }

  public static MembersInjector<NewFeedFragment> create(
      Provider<NewFeedPresenter> newFeedPresenterProvider) {
    return new NewFeedFragment_MembersInjector(newFeedPresenterProvider);
  }

  @Override
  public void injectMembers(NewFeedFragment instance) {
    // The provider is asked anew for every fragment; whether instances are shared depends on how
    // it is scoped.
    injectNewFeedPresenter(instance, newFeedPresenterProvider.get());
  }

  public static void injectNewFeedPresenter(NewFeedFragment instance,
      NewFeedPresenter newFeedPresenter) {
    instance.newFeedPresenter = newFeedPresenter;
  }
}
