/*
 * Map key annotation that, placed on a binding method, keys that binding by a Presenter subclass,
 * so map entries can be looked up by presenter class.
 */
package zalroria.zalrirex.dagger;

import dagger.MapKey;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import zalroria.zalrirex.app.view.base.Presenter;

@MapKey
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface PresenterKey {
    /**
     * Within one map, each binding needs a distinct class; two bindings that use the same class
     * key clash.
     */
    Class<? extends Presenter> value();
}
