package app.inject.service;

import app.di.source.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.ikarasdk.ui.service.UploadAudioVipService;

/**
 * Injects a Repository into an UploadAudioVipService as a Dagger MembersInjector. The provider
 * passed to create or to the constructor is kept unchanged. injectMembers draws one Repository
 * from it each time and hands it to injectRepository for a plain field assignment.
 */
public final class UploadAudioVipServiceInjector implements MembersInjector<UploadAudioVipService> {
    private final Provider<Repository> repositoryProvider;

    public UploadAudioVipServiceInjector(Provider<Repository> provider) {
        this.repositoryProvider = provider;
    }

    public static MembersInjector<UploadAudioVipService> create(Provider<Repository> repositoryProvider2) {
        return new UploadAudioVipServiceInjector(repositoryProvider2);
    }

    public static void injectRepository(UploadAudioVipService uploadAudioVipService, Repository repository) {
        uploadAudioVipService.repository = repository;
    }

    public void injectMembers(UploadAudioVipService uploadAudioVipService) {
        injectRepository(uploadAudioVipService, this.repositoryProvider.get());
    }
}
