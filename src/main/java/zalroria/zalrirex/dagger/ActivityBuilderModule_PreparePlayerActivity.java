package zalroria.zalrirex.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.prepare.PreparePlayerActivity;

/**
 * Lets the parent build PreparePlayerActivity's injector, which declares no modules and uses only parent bindings.
 */
@dagger.Module(subcomponents = ActivityBuilderModule_PreparePlayerActivity.PreparePlayerActivitySubcomponent.class)
public abstract class ActivityBuilderModule_PreparePlayerActivity {

  @Subcomponent()
  public interface PreparePlayerActivitySubcomponent extends AndroidInjector<PreparePlayerActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PreparePlayerActivity> {}
  }

  private ActivityBuilderModule_PreparePlayerActivity() {}
}
