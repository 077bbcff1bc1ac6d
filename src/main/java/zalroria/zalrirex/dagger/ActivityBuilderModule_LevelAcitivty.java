package zalroria.zalrirex.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.activity.LevelAcitivty;

/**
 * Lets the parent build LevelAcitivty's injector, which declares no modules and uses only parent bindings.
 */
@dagger.Module(subcomponents = ActivityBuilderModule_LevelAcitivty.LevelAcitivtySubcomponent.class)
public abstract class ActivityBuilderModule_LevelAcitivty {

  @Subcomponent()
  public interface LevelAcitivtySubcomponent extends AndroidInjector<LevelAcitivty> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LevelAcitivty> {}
  }

  private ActivityBuilderModule_LevelAcitivty() {}
}
