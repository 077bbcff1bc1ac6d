package zalroria.zalrirex.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.googlepay.GooglePayVIPAcitivty;

/**
 * Lets the parent build GooglePayVIPAcitivty's injector, which declares no modules and uses only parent bindings.
 */
@dagger.Module(subcomponents = ActivityBuilderModule_GooglePayVIPAcitivty.GooglePayVIPAcitivtySubcomponent.class)
public abstract class ActivityBuilderModule_GooglePayVIPAcitivty {

  @Subcomponent()
  public interface GooglePayVIPAcitivtySubcomponent extends AndroidInjector<GooglePayVIPAcitivty> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GooglePayVIPAcitivty> {}
  }

  private ActivityBuilderModule_GooglePayVIPAcitivty() {}
}
