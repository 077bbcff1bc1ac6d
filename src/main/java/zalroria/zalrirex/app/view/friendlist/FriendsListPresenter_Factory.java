/*
 * Creates FriendsListPresenter instances for dependency injection, pulling one followed-users use
 * case and one search use case from their providers on every get(). create() wraps the providers
 * in a factory, provideInstance() builds straight from the providers, and
 * newFriendsListPresenter() builds from ready instances. All three paths end in the same
 * constructor.
 */
package zalroria.zalrirex.app.view.friendlist;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.FollowingUserUseCase;
import zalroria.zalrirex.domain.session.SearchUserUseCase;

public final class FriendsListPresenter_Factory implements Factory<FriendsListPresenter> {
  /**
   * Providers are read at each get(), not when the factory is built.
   */
  private final Provider<FollowingUserUseCase> followingUserUseCaseProvider;

  private final Provider<SearchUserUseCase> searchUserUseCaseProvider;

  public FriendsListPresenter_Factory(
      Provider<FollowingUserUseCase> followingUserUseCaseProvider,
      Provider<SearchUserUseCase> searchUserUseCaseProvider) {
    this.followingUserUseCaseProvider = followingUserUseCaseProvider;
    this.searchUserUseCaseProvider = searchUserUseCaseProvider;
  }

  @Override
  public FriendsListPresenter get() {
    // Nothing is cached here: two get() calls give two presenters, each with its own paging
    // cursors.
    return provideInstance(followingUserUseCaseProvider, searchUserUseCaseProvider);
  }

  public static FriendsListPresenter provideInstance(
      Provider<FollowingUserUseCase> followingUserUseCaseProvider,
      Provider<SearchUserUseCase> searchUserUseCaseProvider) {
    return new FriendsListPresenter(followingUserUseCaseProvider.get(), searchUserUseCaseProvider.get());
  }

  public static FriendsListPresenter_Factory create(
      Provider<FollowingUserUseCase> followingUserUseCaseProvider,
      Provider<SearchUserUseCase> searchUserUseCaseProvider) {
    return new FriendsListPresenter_Factory(followingUserUseCaseProvider, searchUserUseCaseProvider);
  }

  public static FriendsListPresenter newFriendsListPresenter(
      FollowingUserUseCase followingUserUseCase, SearchUserUseCase searchUserUseCase) {
    return new FriendsListPresenter(followingUserUseCase, searchUserUseCase);
  }
}
