/*
 * Builds a Repository around a RemoteDataSource taken from an injected Provider. Each get call
 * asks the provider again and constructs a new Repository. The static create wraps a provider in a
 * factory, and newInstance builds from a source already in hand.
 */
package app.di.source;

import app.di.service.RemoteDataSource;

import provider.core.Factory;

import javax.inject.Provider;

public final class RemoteSourceFactory implements Factory<Repository> {
  private final Provider<RemoteDataSource> remoteSourceProvider;

  public RemoteSourceFactory(Provider<RemoteDataSource> remoteSourceProvider) {
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public Repository get() {
    return newInstance(remoteSourceProvider.get());
  }

  public static RemoteSourceFactory create(Provider<RemoteDataSource> remoteSourceProvider) {
    return new RemoteSourceFactory(remoteSourceProvider);
  }

  public static Repository newInstance(RemoteDataSource remoteSource) {
    return new Repository(remoteSource);
  }
}
