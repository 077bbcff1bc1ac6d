/*
 * Gives an UploadAudioForVipService its ServicePresenter. injectMembers calls the provider twice:
 * first for BaseService_MembersInjector.injectServicePresenter, then for this class's own
 * servicePresenter field. The two fields share one object only if the provider hands back a shared
 * instance.
 */
package zalroria.zalrirex.app.view.service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadAudioForVipService_MembersInjector implements MembersInjector<UploadAudioForVipService> {
  private final Provider<ServicePresenter> servicePresenterProvider;

  public UploadAudioForVipService_MembersInjector(Provider<ServicePresenter> servicePresenterProvider) {
    this.servicePresenterProvider = servicePresenterProvider;
  }

  /**
   * A static factory so that generated component code can build the injector from a provider.
   */
  public static MembersInjector<UploadAudioForVipService> create(
      Provider<ServicePresenter> servicePresenterProvider) {
    return new UploadAudioForVipService_MembersInjector(servicePresenterProvider);
  }

  @Override
  public void injectMembers(UploadAudioForVipService instance) {
    BaseService_MembersInjector.injectServicePresenter(instance, servicePresenterProvider.get());
    injectServicePresenter(instance, servicePresenterProvider.get());
  }

  /**
   * A plain field assignment with no checks. Whatever presenter is passed, including null, is
   * stored as it is.
   */
  public static void injectServicePresenter(UploadAudioForVipService instance,
      ServicePresenter servicePresenter) {
    instance.servicePresenter = servicePresenter;
  }
}
