package zalroria.zalrirex.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.activity.OptionOfVIPAcitivty;

/**
 * Lets the parent build OptionOfVIPAcitivty's injector, which declares no modules and uses only parent bindings.
 */
@dagger.Module(subcomponents = ActivityBuilderModule_OptionOfVIPAcitivty.OptionOfVIPAcitivtySubcomponent.class)
public abstract class ActivityBuilderModule_OptionOfVIPAcitivty {

  @Subcomponent()
  public interface OptionOfVIPAcitivtySubcomponent extends AndroidInjector<OptionOfVIPAcitivty> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<OptionOfVIPAcitivty> {}
  }

  private ActivityBuilderModule_OptionOfVIPAcitivty() {}
}
