/*
 * Dagger factory for RepositoryHolder. get asks the provider for the API on each call and builds a
 * holder from it. The static helpers build a factory from a provider or a holder from a ready API.
 */
package zalroria.zalrirex.data.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.AuthenticationRestApi;

public final class RepositoryHolder_Factory implements Factory<RepositoryHolder> {
  private final Provider<AuthenticationRestApi> authenticationRestApiProvider;

  public RepositoryHolder_Factory(Provider<AuthenticationRestApi> authenticationRestApiProvider) {
    this.authenticationRestApiProvider = authenticationRestApiProvider;
  }

  @Override
  public RepositoryHolder get() {
    return provideInstance(authenticationRestApiProvider);
  }

  public static RepositoryHolder provideInstance(Provider<AuthenticationRestApi> authenticationRestApiProvider) {
    // Each call builds a new holder; no caching happens here, so single-instance behavior depends
    // on how the component wraps this factory.
    return new RepositoryHolder(authenticationRestApiProvider.get());
  }

  public static RepositoryHolder_Factory create(Provider<AuthenticationRestApi> authenticationRestApiProvider) {
    return new RepositoryHolder_Factory(authenticationRestApiProvider);
  }

  public static RepositoryHolder newRepositoryHolder(AuthenticationRestApi authenticationRestApi) {
    return new RepositoryHolder(authenticationRestApi);
  }
}
