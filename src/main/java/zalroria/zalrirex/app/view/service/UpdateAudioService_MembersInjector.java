/*
 * Dagger members injector for UpdateAudioService that fills the presenter field declared in
 * BaseService and then the one declared in the subclass. Each field takes its own get() result, so
 * the two hold the same object only if the provider returns a shared instance.
 */
package zalroria.zalrirex.app.view.service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateAudioService_MembersInjector
    implements MembersInjector<UpdateAudioService> {
  private final Provider<ServicePresenter> servicePresenterProvider;

  public UpdateAudioService_MembersInjector(
      Provider<ServicePresenter> servicePresenterProvider) {
    this.servicePresenterProvider = servicePresenterProvider;
  }

  public static MembersInjector<UpdateAudioService> create(
      Provider<ServicePresenter> servicePresenterProvider) {
    return new UpdateAudioService_MembersInjector(servicePresenterProvider);
  }

  @Override
  public void injectMembers(UpdateAudioService instance) {
    BaseService_MembersInjector.injectServicePresenter(instance, servicePresenterProvider.get());

    injectServicePresenter(instance, servicePresenterProvider.get());
  }

  public static void injectServicePresenter(UpdateAudioService instance,
      ServicePresenter servicePresenter) {
    instance.servicePresenter = servicePresenter;
  }
}
