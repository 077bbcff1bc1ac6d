/*
 * Dagger members injector for UpdateVideoService that fills the presenter field declared in
 * BaseService and then the one declared in the subclass. Each field takes its own get() result, so
 * the two hold the same object only if the provider returns a shared instance.
 */
package zalroria.zalrirex.app.view.service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateVideoService_MembersInjector
    implements MembersInjector<UpdateVideoService> {
  private final Provider<ServicePresenter> servicePresenterProvider;

  public UpdateVideoService_MembersInjector(
      Provider<ServicePresenter> servicePresenterProvider) {
    this.servicePresenterProvider = servicePresenterProvider;
  }

  public static MembersInjector<UpdateVideoService> create(
      Provider<ServicePresenter> servicePresenterProvider) {
    return new UpdateVideoService_MembersInjector(servicePresenterProvider);
  }

  @Override
  public void injectMembers(UpdateVideoService instance) {
    BaseService_MembersInjector.injectServicePresenter(instance, servicePresenterProvider.get());

    injectServicePresenter(instance, servicePresenterProvider.get());
  }

  public static void injectServicePresenter(UpdateVideoService instance,
      ServicePresenter servicePresenter) {
    instance.servicePresenter = servicePresenter;
  }
}
