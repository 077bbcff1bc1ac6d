/*
 * Injection scope kept at runtime; Dagger shares one instance per component that declares it.
 */
package zalroria.zalrirex.dagger.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ForChildFragment {
}
