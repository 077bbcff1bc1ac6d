/*
 * An empty Dagger module that contributes no bindings of its own.
 */
package zalroria.zalrirex.app.view.search;

@dagger.Module
public abstract class SearchProvider {
}
