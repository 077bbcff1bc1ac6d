package zalroria.zalrirex.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.historyicoin.HistoryCoinPayAcitivty;

/**
 * Lets the parent build HistoryCoinPayAcitivty's injector, which declares no modules and uses only parent bindings.
 */
@dagger.Module(subcomponents = ActivityBuilderModule_HistoryCoinPayAcitivty.HistoryCoinPayAcitivtySubcomponent.class)
public abstract class ActivityBuilderModule_HistoryCoinPayAcitivty {

  @Subcomponent()
  public interface HistoryCoinPayAcitivtySubcomponent extends AndroidInjector<HistoryCoinPayAcitivty> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HistoryCoinPayAcitivty> {}
  }

  private ActivityBuilderModule_HistoryCoinPayAcitivty() {}
}
