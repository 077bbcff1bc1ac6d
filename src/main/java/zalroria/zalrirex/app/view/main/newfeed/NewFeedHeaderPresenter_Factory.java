/*
 * Creates NewFeedHeaderPresenter instances for Dagger: get() and provideInstance take a new
 * AddFriendUseCase from the provider and pass it to the constructor, while
 * newNewFeedHeaderPresenter builds one from a use case the caller already has.
 */
package zalroria.zalrirex.app.view.main.newfeed;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.AddFriendUseCase;

public final class NewFeedHeaderPresenter_Factory implements Factory<NewFeedHeaderPresenter> {
  private final Provider<AddFriendUseCase> addFriendUseCaseProvider;

  public NewFeedHeaderPresenter_Factory(Provider<AddFriendUseCase> addFriendUseCaseProvider) {
    this.addFriendUseCaseProvider = addFriendUseCaseProvider;
  }

  @Override
  public NewFeedHeaderPresenter get() {
    return provideInstance(addFriendUseCaseProvider);
  }

  public static NewFeedHeaderPresenter provideInstance(
      Provider<AddFriendUseCase> addFriendUseCaseProvider) {
    // Each call builds a new presenter; the factory itself does not cache instances.
    return new NewFeedHeaderPresenter(addFriendUseCaseProvider.get());
  }

  public static NewFeedHeaderPresenter_Factory create(
      Provider<AddFriendUseCase> addFriendUseCaseProvider) {
    return new NewFeedHeaderPresenter_Factory(addFriendUseCaseProvider);
  }

  public static NewFeedHeaderPresenter newNewFeedHeaderPresenter(AddFriendUseCase addFriendUseCase) {
    return new NewFeedHeaderPresenter(addFriendUseCase);
  }
}
