/*
 * Gives an UploadVideoForVipService its ServicePresenter. injectMembers passes one presenter to
 * BaseService_MembersInjector.injectServicePresenter and a second provider result to this class's
 * servicePresenter field. The two match only if the provider returns a shared instance.
 */
package zalroria.zalrirex.app.view.service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadVideoForVipService_MembersInjector implements MembersInjector<UploadVideoForVipService> {
  private final Provider<ServicePresenter> servicePresenterProvider;

  public UploadVideoForVipService_MembersInjector(
      Provider<ServicePresenter> servicePresenterProvider) {
    this.servicePresenterProvider = servicePresenterProvider;
  }

  public static MembersInjector<UploadVideoForVipService> create(
      Provider<ServicePresenter> servicePresenterProvider) {
    return new UploadVideoForVipService_MembersInjector(servicePresenterProvider);
  }

  @Override
  public void injectMembers(UploadVideoForVipService instance) {
    BaseService_MembersInjector.injectServicePresenter(instance, servicePresenterProvider.get());
    // Runs after the base-class injection, so the subclass field is set last.
    injectServicePresenter(instance, servicePresenterProvider.get());
  }

  public static void injectServicePresenter(UploadVideoForVipService instance,
      ServicePresenter servicePresenter) {
    // A direct write to the package-visible field that the service declares with @Inject.
    instance.servicePresenter = servicePresenter;
  }
}
