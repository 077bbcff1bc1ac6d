package app.inject.service;

import app.di.source.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.ikarasdk.ui.service.RecordService;

/**
 * Sets the repository field of a RecordService from a stored Provider of Repository, as a Dagger
 * MembersInjector. injectMembers fetches one Repository per call and passes it to
 * injectRepository. injectRepository does the direct assignment, which replaces any earlier value.
 */
public final class RecordServiceInjector implements MembersInjector<RecordService> {
    private final Provider<Repository> repositoryProvider;

    public RecordServiceInjector(Provider<Repository> provider) {
        this.repositoryProvider = provider;
    }

    public static MembersInjector<RecordService> create(Provider<Repository> repositoryProvider2) {
        return new RecordServiceInjector(repositoryProvider2);
    }

    public static void injectRepository(RecordService recordService, Repository repository) {
        recordService.repository = repository;
    }

    public void injectMembers(RecordService recordService) {
        injectRepository(recordService, this.repositoryProvider.get());
    }
}
