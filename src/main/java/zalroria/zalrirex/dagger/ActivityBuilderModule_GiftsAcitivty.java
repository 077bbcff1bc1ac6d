package zalroria.zalrirex.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.gift.GiftsAcitivty;

/**
 * Lets the parent build GiftsAcitivty's injector, which declares no modules and uses only parent bindings.
 */
@dagger.Module(subcomponents = ActivityBuilderModule_GiftsAcitivty.GiftsAcitivtySubcomponent.class)
public abstract class ActivityBuilderModule_GiftsAcitivty {

  @Subcomponent()
  public interface GiftsAcitivtySubcomponent extends AndroidInjector<GiftsAcitivty> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GiftsAcitivty> {}
  }

  private ActivityBuilderModule_GiftsAcitivty() {}
}
