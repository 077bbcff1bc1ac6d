/*
 * Builds SessionRepositoryImp for Dagger injection from a RepositoryHolder provider and an
 * UploadFileHolder provider. get() and provideInstance read both providers at call time and pass
 * the values to the constructor. create stores providers only, and newSessionRepositoryImp
 * bypasses providers when the holders are already at hand. The factory holds no instance, so each
 * get() constructs a new repository.
 */
package zalroria.zalrirex.data.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.auth.RepositoryHolder;
import zalroria.zalrirex.data.auth.UploadFileHolder;

public final class SessionRepositoryImp_Factory implements Factory<SessionRepositoryImp> {
  /**
   * The provider is stored rather than its value, so the holder is resolved only when get() runs.
   */
  private final Provider<RepositoryHolder> repositoryHolderProvider;

  private final Provider<UploadFileHolder> uploadFileHolderProvider;

  public SessionRepositoryImp_Factory(
      Provider<RepositoryHolder> repositoryHolderProvider,
      Provider<UploadFileHolder> uploadFileHolderProvider) {
    this.repositoryHolderProvider = repositoryHolderProvider;
    this.uploadFileHolderProvider = uploadFileHolderProvider;
  }

  @Override
  public SessionRepositoryImp get() {
    return provideInstance(repositoryHolderProvider, uploadFileHolderProvider);
  }

  public static SessionRepositoryImp provideInstance(
      Provider<RepositoryHolder> repositoryHolderProvider,
      Provider<UploadFileHolder> uploadFileHolderProvider) {
    // The argument order matches the constructor: repository holder first, then upload holder.
    return new SessionRepositoryImp(repositoryHolderProvider.get(), uploadFileHolderProvider.get());
  }

  public static SessionRepositoryImp_Factory create(
      Provider<RepositoryHolder> repositoryHolderProvider,
      Provider<UploadFileHolder> uploadFileHolderProvider) {
    return new SessionRepositoryImp_Factory(repositoryHolderProvider, uploadFileHolderProvider);
  }

  public static SessionRepositoryImp newSessionRepositoryImp(
      RepositoryHolder repositoryHolder, UploadFileHolder uploadFileHolder) {
    return new SessionRepositoryImp(repositoryHolder, uploadFileHolder);
  }
}
