/*
 * Dagger module that attaches a subcomponent for injecting the fragment class it imports; its
 * nested Builder, an AndroidInjector.Builder, is how dagger-android builds that injector for a
 * given fragment.
 */
package zalroria.zalrirex.app.view.wallet;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.wallet.vietcombank.VietcombankFragment;

@dagger.Module(subcomponents = WalletActivityProvider_VietcombankFragment.VietcombankFragmentSubcomponent.class)
public abstract class WalletActivityProvider_VietcombankFragment {
    private WalletActivityProvider_VietcombankFragment() {}

    @Subcomponent
    public interface VietcombankFragmentSubcomponent extends AndroidInjector<VietcombankFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<VietcombankFragment> {}
    }
}
