/*
 * Provider subtype that serves as the common type for the factory classes.
 */
package provider.core;

import javax.inject.Provider;

public interface Factory<T> extends Provider<T> {}
