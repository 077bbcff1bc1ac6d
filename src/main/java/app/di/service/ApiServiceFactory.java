package app.di.service;

import provider.core.Factory;

import j.l.c.y.h_2;

import javax.inject.Provider;

import zalroria.zalrirex.ikarasdk.core.api.RetrofitService;

public final class ApiServiceFactory implements Factory<RemoteDataSource> {
  private final Provider<RetrofitService> serviceProvider;

  private final Provider<h_2> firebaseDatabaseProvider;

  public ApiServiceFactory(Provider<RetrofitService> serviceProvider,
      Provider<h_2> firebaseDatabaseProvider) {
    this.serviceProvider = serviceProvider;
    this.firebaseDatabaseProvider = firebaseDatabaseProvider;
  }

  @Override
  public RemoteDataSource get() {
    return newInstance(serviceProvider.get(), firebaseDatabaseProvider.get());
  }

  public static ApiServiceFactory create(Provider<RetrofitService> serviceProvider,
      Provider<h_2> firebaseDatabaseProvider) {
    return new ApiServiceFactory(serviceProvider, firebaseDatabaseProvider);
  }

  /**
   * Argument order follows the RemoteDataSource constructor: the service first, then the h_2
   * value.
   */
  public static RemoteDataSource newInstance(RetrofitService service, h_2 firebaseDatabase) {
    return new RemoteDataSource(service, firebaseDatabase);
  }
}
