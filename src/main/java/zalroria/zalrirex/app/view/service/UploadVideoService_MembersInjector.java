/*
 * Sets the ServicePresenter fields of an UploadVideoService from a provider, both the one in its
 * BaseService part and its own declared field.
 */
package zalroria.zalrirex.app.view.service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadVideoService_MembersInjector
    implements MembersInjector<UploadVideoService> {
  private final Provider<ServicePresenter> servicePresenterProvider;

  public UploadVideoService_MembersInjector(Provider<ServicePresenter> servicePresenterProvider) {
    this.servicePresenterProvider = servicePresenterProvider;
  }

  public static MembersInjector<UploadVideoService> create(
      Provider<ServicePresenter> servicePresenterProvider) {
    return new UploadVideoService_MembersInjector(servicePresenterProvider);
  }

  @Override
  public void injectMembers(UploadVideoService instance) {
    // Two separate get() calls fill the two fields, so they hold the same object only if the
    // provider returns a single instance.
    BaseService_MembersInjector.injectServicePresenter(instance, servicePresenterProvider.get());
    injectServicePresenter(instance, servicePresenterProvider.get());
  }

  public static void injectServicePresenter(UploadVideoService instance,
      ServicePresenter servicePresenter) {
    instance.servicePresenter = servicePresenter;
  }
}
