package app.inject.service;

import app.di.source.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.ikarasdk.ui.service.GetMp4LinkService;

/**
 * Sets the repository field of a GetMp4LinkService, acting as a Dagger MembersInjector. The
 * constructor and create only keep the provider, and injectMembers fetches one Repository per
 * call.
 */
public final class GetMp4LinkServiceInjector implements MembersInjector<GetMp4LinkService> {
    private final Provider<Repository> repositoryProvider;

    public GetMp4LinkServiceInjector(Provider<Repository> provider) {
        this.repositoryProvider = provider;
    }

    public static MembersInjector<GetMp4LinkService> create(Provider<Repository> repositoryProvider2) {
        return new GetMp4LinkServiceInjector(repositoryProvider2);
    }

    /**
     * Assigns with no null check; the service's field must be public because the service is in
     * another package.
     */
    public static void injectRepository(GetMp4LinkService getMp4LinkService, Repository repository) {
        getMp4LinkService.repository = repository;
    }

    public void injectMembers(GetMp4LinkService getMp4LinkService) {
        injectRepository(getMp4LinkService, this.repositoryProvider.get());
    }
}
