/*
 * Supplies a FirebaseDatabase by asking the AppModule on each get(). Unlike the other factories
 * here, it needs no Application, so it is built from the module alone.
 */
package app.di;

import com.google.firebase.database.FirebaseDatabase;

import provider.core.Factory;
import provider.core.Preconditions;

public final class FirebaseDatabaseFactory implements Factory<FirebaseDatabase> {
  private final AppModule module;

  public FirebaseDatabaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FirebaseDatabase get() {
    return provideFirebaseDatabase$zalrirex_sdk_yokaraRelease(module);
  }

  public static FirebaseDatabaseFactory create(AppModule module) {
    return new FirebaseDatabaseFactory(module);
  }

  /**
   * Static, so a caller holding only the module can get the checked value without building a
   * factory.
   */
  public static FirebaseDatabase provideFirebaseDatabase$zalrirex_sdk_yokaraRelease(
      AppModule instance) {
    return Preconditions.checkNotNull(instance.provideFirebaseDatabase$zalrirex_sdk_yokaraRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
