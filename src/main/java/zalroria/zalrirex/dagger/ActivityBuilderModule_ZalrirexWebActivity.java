package zalroria.zalrirex.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.activity.ZalrirexWebActivity;

/**
 * Lets the parent build ZalrirexWebActivity's injector, which declares no modules and uses only parent bindings.
 */
@dagger.Module(subcomponents = ActivityBuilderModule_ZalrirexWebActivity.ZalrirexWebActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ZalrirexWebActivity {

  @Subcomponent()
  public interface ZalrirexWebActivitySubcomponent extends AndroidInjector<ZalrirexWebActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ZalrirexWebActivity> {}
  }

  private ActivityBuilderModule_ZalrirexWebActivity() {}
}
