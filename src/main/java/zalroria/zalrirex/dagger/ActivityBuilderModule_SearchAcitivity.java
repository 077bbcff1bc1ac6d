/*
 * Declares a child injector for SearchAcitivity, adding SearchProvider's bindings to those the
 * parent supplies.
 */
package zalroria.zalrirex.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.search.SearchAcitivity;
import zalroria.zalrirex.app.view.search.SearchProvider;

@dagger.Module(subcomponents = ActivityBuilderModule_SearchAcitivity.SearchAcitivitySubcomponent.class)
public abstract class ActivityBuilderModule_SearchAcitivity {

  /**
   * SearchProvider bindings are scoped to this child injector and are not visible to sibling
   * activity injectors.
   */
  @Subcomponent(modules = SearchProvider.class)
  public interface SearchAcitivitySubcomponent extends AndroidInjector<SearchAcitivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SearchAcitivity> {}
  }

  /**
   * The private constructor stops instantiation of this holder class.
   */
  private ActivityBuilderModule_SearchAcitivity() {}
}
