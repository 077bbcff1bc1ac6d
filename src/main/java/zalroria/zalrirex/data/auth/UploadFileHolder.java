/*
 * Singleton wrapper that takes the UploadFileRestApi by constructor injection and hands it out;
 * AuthRepository and NetworkModule read the upload API through it.
 */
package zalroria.zalrirex.data.auth;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.domain.UploadFileRestApi;

@Singleton
public class UploadFileHolder {
    private final UploadFileRestApi uploadFileRestApi;

    @Inject
    public UploadFileHolder(UploadFileRestApi uploadFileRestApi) {
        this.uploadFileRestApi = uploadFileRestApi;
    }

    public UploadFileRestApi getUploadFileRestApi() {
        return uploadFileRestApi;
    }
}
