/*
 * Registers a Dagger subcomponent that injects GiftShopFragment through AndroidInjector. Its
 * Builder lets dagger-android create one injector per fragment instance. The private constructor
 * keeps the module from being instantiated.
 */
package zalroria.zalrirex.app.view.player;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.player.gift.GiftShopFragment;

@Module(subcomponents = PlayerProvider_GiftShopFragment.GiftShopFragmentSubcomponent.class)
public abstract class PlayerProvider_GiftShopFragment {
    private PlayerProvider_GiftShopFragment() {
    }

    @Subcomponent
    public interface GiftShopFragmentSubcomponent extends AndroidInjector<GiftShopFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<GiftShopFragment> {
        }
    }
}
