/*
 * Dagger module that declares a subcomponent able to inject a BankFragment; dagger-android uses
 * its nested Builder to create that injector for a fragment instance.
 */
package zalroria.zalrirex.app.view.wallet;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.wallet.bank.BankFragment;

@dagger.Module(subcomponents = WalletActivityProvider_BankFragment.BankFragmentSubcomponent.class)
public abstract class WalletActivityProvider_BankFragment {
    private WalletActivityProvider_BankFragment() {}

    @Subcomponent
    public interface BankFragmentSubcomponent extends AndroidInjector<BankFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BankFragment> {}
    }
}
