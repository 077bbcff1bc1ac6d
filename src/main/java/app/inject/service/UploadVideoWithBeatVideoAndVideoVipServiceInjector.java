package app.inject.service;

import app.di.source.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.ikarasdk.ui.service.UploadVideoWithBeatVideoAndVideoVipService;

/**
 * Fills the repository field of an UploadVideoWithBeatVideoAndVideoVipService, acting as a Dagger
 * MembersInjector. The provider is the only state, and it is set once at construction.
 */
public final class UploadVideoWithBeatVideoAndVideoVipServiceInjector implements MembersInjector<UploadVideoWithBeatVideoAndVideoVipService> {
    /**
     * Final and never null-checked, so passing a null provider makes the first injectMembers call
     * throw NullPointerException.
     */
    private final Provider<Repository> repositoryProvider;

    public UploadVideoWithBeatVideoAndVideoVipServiceInjector(Provider<Repository> provider) {
        this.repositoryProvider = provider;
    }

    public static MembersInjector<UploadVideoWithBeatVideoAndVideoVipService> create(Provider<Repository> repositoryProvider2) {
        return new UploadVideoWithBeatVideoAndVideoVipServiceInjector(repositoryProvider2);
    }

    /**
     * The service is in another package, so its repository field must be public for this
     * assignment; the value is stored without any check.
     */
    public static void injectRepository(UploadVideoWithBeatVideoAndVideoVipService uploadVideoWithBeatVideoAndVideoVipService, Repository repository) {
        uploadVideoWithBeatVideoAndVideoVipService.repository = repository;
    }

    public void injectMembers(UploadVideoWithBeatVideoAndVideoVipService uploadVideoWithBeatVideoAndVideoVipService) {
        injectRepository(uploadVideoWithBeatVideoAndVideoVipService, this.repositoryProvider.get());
    }
}
