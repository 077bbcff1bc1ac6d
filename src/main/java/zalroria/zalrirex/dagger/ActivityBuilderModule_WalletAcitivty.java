/*
 * Declares a child injector for WalletAcitivty, adding WalletActivityProvider's bindings to those
 * of the parent component.
 */
package zalroria.zalrirex.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.wallet.WalletAcitivty;
import zalroria.zalrirex.app.view.wallet.WalletActivityProvider;

@dagger.Module(subcomponents = ActivityBuilderModule_WalletAcitivty.WalletAcitivtySubcomponent.class)
public abstract class ActivityBuilderModule_WalletAcitivty {

  /**
   * WalletActivityProvider bindings are visible only within this child injector, not to the parent
   * or to sibling injectors.
   */
  @Subcomponent(modules = WalletActivityProvider.class)
  public interface WalletAcitivtySubcomponent extends AndroidInjector<WalletAcitivty> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WalletAcitivty> {}
  }

  /**
   * The private constructor keeps the class uninstantiable.
   */
  private ActivityBuilderModule_WalletAcitivty() {}
}
