/*
 * Declares a Dagger module that contributes no bindings or subcomponents.
 */
package zalroria.zalrirex.app.view.main;

@dagger.Module
public abstract class MainProvider {
}
