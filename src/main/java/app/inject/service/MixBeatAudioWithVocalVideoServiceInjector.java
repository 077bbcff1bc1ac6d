package app.inject.service;

import app.di.source.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.ikarasdk.ui.service.MixBeatAudioWithVocalVideoService;

/**
 * Gives a MixBeatAudioWithVocalVideoService its Repository as a Dagger MembersInjector. Building
 * the injector through create or the constructor fetches nothing; the provider is first asked for
 * a value when injectMembers runs.
 */
public final class MixBeatAudioWithVocalVideoServiceInjector implements MembersInjector<MixBeatAudioWithVocalVideoService> {
    private final Provider<Repository> repositoryProvider;

    public MixBeatAudioWithVocalVideoServiceInjector(Provider<Repository> provider) {
        this.repositoryProvider = provider;
    }

    public static MembersInjector<MixBeatAudioWithVocalVideoService> create(Provider<Repository> repositoryProvider2) {
        return new MixBeatAudioWithVocalVideoServiceInjector(repositoryProvider2);
    }

    public static void injectRepository(MixBeatAudioWithVocalVideoService mixBeatAudioWithVocalVideoService, Repository repository) {
        mixBeatAudioWithVocalVideoService.repository = repository;
    }

    /**
     * Takes a new value from the provider on each call, so a service injected twice can hold
     * different repositories unless the provider returns a shared one.
     */
    public void injectMembers(MixBeatAudioWithVocalVideoService mixBeatAudioWithVocalVideoService) {
        injectRepository(mixBeatAudioWithVocalVideoService, this.repositoryProvider.get());
    }
}
