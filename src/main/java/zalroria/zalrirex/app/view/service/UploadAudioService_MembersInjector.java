/*
 * Gives an UploadAudioService its ServicePresenter. injectMembers asks the provider once for
 * BaseService_MembersInjector.injectServicePresenter and once more for the service's own field.
 * Both fields hold one object only if the provider returns a shared instance.
 */
package zalroria.zalrirex.app.view.service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadAudioService_MembersInjector implements MembersInjector<UploadAudioService> {
  private final Provider<ServicePresenter> servicePresenterProvider;

  public UploadAudioService_MembersInjector(Provider<ServicePresenter> servicePresenterProvider) {
    this.servicePresenterProvider = servicePresenterProvider;
  }

  /**
   * A static factory that wraps the provider in a new injector.
   */
  public static MembersInjector<UploadAudioService> create(
      Provider<ServicePresenter> servicePresenterProvider) {
    return new UploadAudioService_MembersInjector(servicePresenterProvider);
  }

  @Override
  public void injectMembers(UploadAudioService instance) {
    BaseService_MembersInjector.injectServicePresenter(instance, servicePresenterProvider.get());
    injectServicePresenter(instance, servicePresenterProvider.get());
  }

  public static void injectServicePresenter(UploadAudioService instance,
      ServicePresenter servicePresenter) {
    // This direct write works because UploadAudioService declares servicePresenter with package
    // access, and this class is in the same package.
    instance.servicePresenter = servicePresenter;
  }
}
