/*
 * An empty module that AppComponent includes; it contributes no bindings.
 */
package zalroria.zalrirex.dagger;

@dagger.Module
abstract class WidgetBuilderModule {
}
