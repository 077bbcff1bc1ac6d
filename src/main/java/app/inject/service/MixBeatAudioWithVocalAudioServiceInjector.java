package app.inject.service;

import app.di.source.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.ikarasdk.ui.service.MixBeatAudioWithVocalAudioService;

/**
 * Fills the repository field of a MixBeatAudioWithVocalAudioService as a Dagger MembersInjector.
 * The stored provider is asked for a Repository only inside injectMembers, once per call, and
 * injectRepository stores that value.
 */
public final class MixBeatAudioWithVocalAudioServiceInjector implements MembersInjector<MixBeatAudioWithVocalAudioService> {
    private final Provider<Repository> repositoryProvider;

    public MixBeatAudioWithVocalAudioServiceInjector(Provider<Repository> provider) {
        this.repositoryProvider = provider;
    }

    public static MembersInjector<MixBeatAudioWithVocalAudioService> create(Provider<Repository> repositoryProvider2) {
        return new MixBeatAudioWithVocalAudioServiceInjector(repositoryProvider2);
    }

    /**
     * Static, so the field can be set with an existing Repository without an injector instance; a
     * null service throws NullPointerException and a null repository is stored as given.
     */
    public static void injectRepository(MixBeatAudioWithVocalAudioService mixBeatAudioWithVocalAudioService, Repository repository) {
        mixBeatAudioWithVocalAudioService.repository = repository;
    }

    public void injectMembers(MixBeatAudioWithVocalAudioService mixBeatAudioWithVocalAudioService) {
        injectRepository(mixBeatAudioWithVocalAudioService, this.repositoryProvider.get());
    }
}
