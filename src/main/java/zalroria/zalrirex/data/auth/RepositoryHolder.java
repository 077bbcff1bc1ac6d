/*
 * Singleton wrapper that takes the AuthenticationRestApi by constructor injection and hands it out
 * unchanged; AuthRepository and NetworkModule read the API through it.
 */
package zalroria.zalrirex.data.auth;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.domain.AuthenticationRestApi;

@Singleton
public class RepositoryHolder {
    private AuthenticationRestApi authenticationRestApi;

    @Inject
    public RepositoryHolder(AuthenticationRestApi authenticationRestApi) {
        this.authenticationRestApi = authenticationRestApi;
    }

    public AuthenticationRestApi getAuthenticationRestApi() {
        return authenticationRestApi;
    }
}
