/*
 * Builds a RemoteDataSource from a RetrofitService and a FirebaseDatabase, each taken from its own
 * injected Provider. Every get call pulls a fresh value from both providers and passes them to
 * newInstance. Whether repeated calls share instances therefore depends on the providers. The
 * static create wraps the two providers in a factory, and newInstance builds straight from values
 * already in hand.
 */
package app.di.service;

import provider.core.Factory;

import com.google.firebase.database.FirebaseDatabase;

import javax.inject.Provider;

import zalroria.zalrirex.ikarasdk.core.api.RetrofitService;

public final class ApiServiceFactory implements Factory<RemoteDataSource> {
  private final Provider<RetrofitService> serviceProvider;

  private final Provider<FirebaseDatabase> firebaseDatabaseProvider;

  public ApiServiceFactory(Provider<RetrofitService> serviceProvider,
      Provider<FirebaseDatabase> firebaseDatabaseProvider) {
    this.serviceProvider = serviceProvider;
    this.firebaseDatabaseProvider = firebaseDatabaseProvider;
  }

  @Override
  public RemoteDataSource get() {
    // Java evaluates arguments left to right, so the service provider is queried before the
    // database provider.
    return newInstance(serviceProvider.get(), firebaseDatabaseProvider.get());
  }

  public static ApiServiceFactory create(Provider<RetrofitService> serviceProvider,
      Provider<FirebaseDatabase> firebaseDatabaseProvider) {
    return new ApiServiceFactory(serviceProvider, firebaseDatabaseProvider);
  }

  /**
   * Argument order follows the RemoteDataSource constructor: the service first, then the FirebaseDatabase
   * value.
   */
  public static RemoteDataSource newInstance(RetrofitService service, FirebaseDatabase firebaseDatabase) {
    return new RemoteDataSource(service, firebaseDatabase);
  }
}
