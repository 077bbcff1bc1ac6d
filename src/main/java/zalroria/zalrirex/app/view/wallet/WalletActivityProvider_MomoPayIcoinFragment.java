/*
 * Dagger module listing one subcomponent that injects the fragment class it imports. The nested
 * Builder extends AndroidInjector.Builder so dagger-android can create an injector bound to that
 * fragment instance.
 */
package zalroria.zalrirex.app.view.wallet;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.wallet.momo.MomoPayIcoinFragment;

@dagger.Module(subcomponents = WalletActivityProvider_MomoPayIcoinFragment.MomoPayIcoinFragmentSubcomponent.class)
public abstract class WalletActivityProvider_MomoPayIcoinFragment {
    private WalletActivityProvider_MomoPayIcoinFragment() {}

    @Subcomponent
    public interface MomoPayIcoinFragmentSubcomponent extends AndroidInjector<MomoPayIcoinFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MomoPayIcoinFragment> {}
    }
}
