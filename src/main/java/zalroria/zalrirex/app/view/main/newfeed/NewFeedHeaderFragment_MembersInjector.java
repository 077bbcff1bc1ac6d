/*
 * Sets the presenter field on a NewFeedHeaderFragment from a Provider: injectMembers takes an
 * instance from the provider on each call and passes it to injectNewFeedHeaderPresenter, which
 * assigns the package-visible field directly.
 */
package zalroria.zalrirex.app.view.main.newfeed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewFeedHeaderFragment_MembersInjector implements MembersInjector<NewFeedHeaderFragment> {
  private final Provider<NewFeedHeaderPresenter> newFeedHeaderPresenterProvider;

  public NewFeedHeaderFragment_MembersInjector(
      Provider<NewFeedHeaderPresenter> newFeedHeaderPresenterProvider) {
    this.newFeedHeaderPresenterProvider = newFeedHeaderPresenterProvider;
  }

  public static MembersInjector<NewFeedHeaderFragment> create(
      Provider<NewFeedHeaderPresenter> newFeedHeaderPresenterProvider) {
    return new NewFeedHeaderFragment_MembersInjector(newFeedHeaderPresenterProvider);
  }

  @Override
  public void injectMembers(NewFeedHeaderFragment instance) {
    // A new get() is made for each injection, so whether two fragments share a presenter depends
    // on how the provider is scoped.
    injectNewFeedHeaderPresenter(instance, newFeedHeaderPresenterProvider.get());
  }

  public static void injectNewFeedHeaderPresenter(NewFeedHeaderFragment instance,
      NewFeedHeaderPresenter newFeedHeaderPresenter) {
    instance.newFeedHeaderPresenter = newFeedHeaderPresenter;
  }
}
