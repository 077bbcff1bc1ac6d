/*
 * A Dagger members injector for BaseService. create wraps a ServicePresenter provider, and
 * injectMembers takes one presenter from it per call and writes it into the service's field.
 */
package zalroria.zalrirex.app.view.service;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected field that BaseService declares.
 */
public final class BaseService_MembersInjector implements MembersInjector<BaseService> {
  private final Provider<ServicePresenter> servicePresenterProvider;

  public BaseService_MembersInjector(Provider<ServicePresenter> servicePresenterProvider) {
    this.servicePresenterProvider = servicePresenterProvider;
  }

  public static MembersInjector<BaseService> create(Provider<ServicePresenter> servicePresenterProvider) {
    return new BaseService_MembersInjector(servicePresenterProvider);
  }

  @Override
  public void injectMembers(BaseService instance) {
    // The provider is asked afresh on each injection, and its scope decides whether services share
    // a presenter.
    injectServicePresenter(instance, servicePresenterProvider.get());
  }

  public static void injectServicePresenter(BaseService instance, ServicePresenter servicePresenter) {
    // The field is written directly, so servicePresenter must stay non-private and visible from
    // this package.
    instance.servicePresenter = servicePresenter;
  }
}
