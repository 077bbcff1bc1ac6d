/*
 * An empty Dagger module that declares no bindings, methods or subcomponents.
 */
package zalroria.zalrirex.dagger;

@dagger.Module
abstract class ActivityBuilderModule {
}
