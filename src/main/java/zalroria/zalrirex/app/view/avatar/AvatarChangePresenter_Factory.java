/*
 * Builds AvatarChangePresenter instances for dependency injection, taking one AvatarFrameUseCase
 * and one SetAvatarFrameUseCase from its providers for each presenter.
 */
package zalroria.zalrirex.app.view.avatar;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.AvatarFrameUseCase;
import zalroria.zalrirex.domain.session.SetAvatarFrameUseCase;

public final class AvatarChangePresenter_Factory implements Factory<AvatarChangePresenter> {
  private final Provider<AvatarFrameUseCase> avatarFrameUseCaseProvider;

  private final Provider<SetAvatarFrameUseCase> setAvatarFrameUseCaseProvider;

  public AvatarChangePresenter_Factory(
      Provider<AvatarFrameUseCase> avatarFrameUseCaseProvider,
      Provider<SetAvatarFrameUseCase> setAvatarFrameUseCaseProvider) {
    this.avatarFrameUseCaseProvider = avatarFrameUseCaseProvider;
    this.setAvatarFrameUseCaseProvider = setAvatarFrameUseCaseProvider;
  }

  @Override
  public AvatarChangePresenter get() {
    return provideInstance(avatarFrameUseCaseProvider, setAvatarFrameUseCaseProvider);
  }

  public static AvatarChangePresenter provideInstance(
      Provider<AvatarFrameUseCase> avatarFrameUseCaseProvider,
      Provider<SetAvatarFrameUseCase> setAvatarFrameUseCaseProvider) {
    return new AvatarChangePresenter(avatarFrameUseCaseProvider.get(), setAvatarFrameUseCaseProvider.get());
  }

  /**
   * Only stores the providers. Nothing is resolved until get() is called.
   */
  public static AvatarChangePresenter_Factory create(
      Provider<AvatarFrameUseCase> avatarFrameUseCaseProvider,
      Provider<SetAvatarFrameUseCase> setAvatarFrameUseCaseProvider) {
    return new AvatarChangePresenter_Factory(avatarFrameUseCaseProvider, setAvatarFrameUseCaseProvider);
  }

  /**
   * Builds a presenter from ready instances, skipping the providers entirely.
   */
  public static AvatarChangePresenter newAvatarChangePresenter(AvatarFrameUseCase avatarFrameUseCase,
      SetAvatarFrameUseCase setAvatarFrameUseCase) {
    return new AvatarChangePresenter(avatarFrameUseCase, setAvatarFrameUseCase);
  }
}
