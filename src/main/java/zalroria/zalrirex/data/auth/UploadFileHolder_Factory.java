/*
 * Dagger factory for UploadFileHolder. get asks the provider for the API on each call and builds a
 * holder from it. The static helpers create a factory from a provider or a holder from a ready
 * API.
 */
package zalroria.zalrirex.data.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.UploadFileRestApi;

public final class UploadFileHolder_Factory implements Factory<UploadFileHolder> {
  private final Provider<UploadFileRestApi> uploadFileRestApiProvider;

  public UploadFileHolder_Factory(Provider<UploadFileRestApi> uploadFileRestApiProvider) {
    this.uploadFileRestApiProvider = uploadFileRestApiProvider;
  }

  @Override
  public UploadFileHolder get() {
    return provideInstance(uploadFileRestApiProvider);
  }

  public static UploadFileHolder provideInstance(Provider<UploadFileRestApi> uploadFileRestApiProvider) {
    // A new holder on every call; caching, if any, must come from the component that wraps this
    // factory.
    return new UploadFileHolder(uploadFileRestApiProvider.get());
  }

  public static UploadFileHolder_Factory create(Provider<UploadFileRestApi> uploadFileRestApiProvider) {
    return new UploadFileHolder_Factory(uploadFileRestApiProvider);
  }

  public static UploadFileHolder newUploadFileHolder(UploadFileRestApi uploadFileRestApi) {
    return new UploadFileHolder(uploadFileRestApi);
  }
}
