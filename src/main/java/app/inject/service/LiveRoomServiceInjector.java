package app.inject.service;

import app.di.source.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.ikarasdk.ui.service.LiveRoomService;

/**
 * Injects a Repository into a LiveRoomService for Dagger, through the MembersInjector interface.
 * The provider is held from construction. injectMembers obtains a Repository from it and passes it
 * to injectRepository, which overwrites the service's repository field with whatever value it
 * receives.
 */
public final class LiveRoomServiceInjector implements MembersInjector<LiveRoomService> {
    private final Provider<Repository> repositoryProvider;

    public LiveRoomServiceInjector(Provider<Repository> provider) {
        this.repositoryProvider = provider;
    }

    public static MembersInjector<LiveRoomService> create(Provider<Repository> repositoryProvider2) {
        return new LiveRoomServiceInjector(repositoryProvider2);
    }

    public static void injectRepository(LiveRoomService liveRoomService, Repository repository) {
        liveRoomService.repository = repository;
    }

    public void injectMembers(LiveRoomService liveRoomService) {
        injectRepository(liveRoomService, this.repositoryProvider.get());
    }
}
