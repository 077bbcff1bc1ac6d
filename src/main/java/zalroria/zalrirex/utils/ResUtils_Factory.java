/*
 * Supplies ResUtils objects through Dagger's Factory interface: get() asks the held Context
 * Provider for a Context on every call and hands it to the ResUtils constructor, so each call
 * yields a new ResUtils.
 */
package zalroria.zalrirex.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResUtils_Factory implements Factory<ResUtils> {
  private final Provider<Context> contextProvider;

  public ResUtils_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResUtils get() {
    return provideInstance(contextProvider);
  }

  public static ResUtils provideInstance(Provider<Context> contextProvider) {
    return new ResUtils(contextProvider.get());
  }

  public static ResUtils_Factory create(Provider<Context> contextProvider) {
    return new ResUtils_Factory(contextProvider);
  }

  /**
   * Takes a Context directly instead of a Provider, for callers that already hold one.
   */
  public static ResUtils newResUtils(Context context) {
    return new ResUtils(context);
  }
}
