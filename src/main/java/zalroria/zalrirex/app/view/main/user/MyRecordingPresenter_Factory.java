/*
 * Builds MyRecordingPresenter instances for dependency injection. get, provideInstance and
 * newMyRecordingPresenter each construct a new presenter and cache nothing, so any scoping must
 * come from whoever holds this factory.
 */
package zalroria.zalrirex.app.view.main.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.MyRecordingUseCase;

public final class MyRecordingPresenter_Factory implements Factory<MyRecordingPresenter> {
  private final Provider<MyRecordingUseCase> myRecordingUseCaseProvider;

  public MyRecordingPresenter_Factory(Provider<MyRecordingUseCase> myRecordingUseCaseProvider) {
    this.myRecordingUseCaseProvider = myRecordingUseCaseProvider;
  }

  @Override
  public MyRecordingPresenter get() {
    // Each call resolves the use case from the provider again before constructing the presenter.
    return provideInstance(myRecordingUseCaseProvider);
  }

  public static MyRecordingPresenter provideInstance(
      Provider<MyRecordingUseCase> myRecordingUseCaseProvider) {
    return new MyRecordingPresenter(myRecordingUseCaseProvider.get());
  }

  public static MyRecordingPresenter_Factory create(
      Provider<MyRecordingUseCase> myRecordingUseCaseProvider) {
    return new MyRecordingPresenter_Factory(myRecordingUseCaseProvider);
  }

  /**
   * Skips the provider for callers that already hold a use case instance.
   */
  public static MyRecordingPresenter newMyRecordingPresenter(
      MyRecordingUseCase myRecordingUseCase) {
    return new MyRecordingPresenter(myRecordingUseCase);
  }
}
