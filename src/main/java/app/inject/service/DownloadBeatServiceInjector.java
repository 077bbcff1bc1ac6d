package app.inject.service;

import app.di.source.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.ikarasdk.ui.service.DownloadBeatService;

/**
 * Supplies the repository field of a DownloadBeatService as a Dagger MembersInjector. The stored
 * Provider of Repository is queried each time injectMembers runs. injectRepository performs the
 * bare assignment, and a caller can also use it directly with a Repository it already has.
 */
public final class DownloadBeatServiceInjector implements MembersInjector<DownloadBeatService> {
    private final Provider<Repository> repositoryProvider;

    public DownloadBeatServiceInjector(Provider<Repository> provider) {
        this.repositoryProvider = provider;
    }

    public static MembersInjector<DownloadBeatService> create(Provider<Repository> repositoryProvider2) {
        return new DownloadBeatServiceInjector(repositoryProvider2);
    }

    public static void injectRepository(DownloadBeatService downloadBeatService, Repository repository) {
        downloadBeatService.repository = repository;
    }

    public void injectMembers(DownloadBeatService downloadBeatService) {
        injectRepository(downloadBeatService, this.repositoryProvider.get());
    }
}
