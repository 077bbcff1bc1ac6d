package zalroria.zalrirex.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.nearby.NearByUserActivity;

/**
 * Lets the parent build NearByUserActivity's injector, which declares no modules and uses only parent bindings.
 */
@dagger.Module(subcomponents = ActivityBuilderModule_NearByUserActivity.NearByUserActivitySubcomponent.class)
public abstract class ActivityBuilderModule_NearByUserActivity {

  @Subcomponent()
  public interface NearByUserActivitySubcomponent extends AndroidInjector<NearByUserActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NearByUserActivity> {}
  }

  private ActivityBuilderModule_NearByUserActivity() {}
}
