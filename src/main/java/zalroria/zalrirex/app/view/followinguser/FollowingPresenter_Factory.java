/*
 * Supplies FollowingPresenter instances for dependency injection. get and provideInstance build a
 * new presenter on each call, using whatever use case the provider returns. newFollowingPresenter
 * takes the use case directly, for callers that already hold one, and create is a static way to
 * build the factory itself.
 */
package zalroria.zalrirex.app.view.followinguser;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.FollowingUserUseCase;

public final class FollowingPresenter_Factory implements Factory<FollowingPresenter> {
  private final Provider<FollowingUserUseCase> followingUserUseCaseProvider;

  public FollowingPresenter_Factory(Provider<FollowingUserUseCase> followingUserUseCaseProvider) {
    this.followingUserUseCaseProvider = followingUserUseCaseProvider;
  }

  @Override
  public FollowingPresenter get() {
    return provideInstance(followingUserUseCaseProvider);
  }

  public static FollowingPresenter provideInstance(
      Provider<FollowingUserUseCase> followingUserUseCaseProvider) {
    return new FollowingPresenter(followingUserUseCaseProvider.get());
  }

  public static FollowingPresenter_Factory create(
      Provider<FollowingUserUseCase> followingUserUseCaseProvider) {
    return new FollowingPresenter_Factory(followingUserUseCaseProvider);
  }

  public static FollowingPresenter newFollowingPresenter(
      FollowingUserUseCase followingUserUseCase) {
    return new FollowingPresenter(followingUserUseCase);
  }
}
