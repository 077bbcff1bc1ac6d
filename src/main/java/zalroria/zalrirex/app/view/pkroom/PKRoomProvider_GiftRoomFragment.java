/*
 * Declares the Dagger subcomponent that injects a GiftPKRoomFragment and lists it in this module's
 * subcomponents, so a parent component can create it; its builder is seeded with the fragment
 * instance.
 */
package zalroria.zalrirex.app.view.pkroom;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.pkroom.gift.GiftPKRoomFragment;

@Module(subcomponents = PKRoomProvider_GiftRoomFragment.GiftPKRoomFragmentSubcomponent.class)
public abstract class PKRoomProvider_GiftRoomFragment {

    private PKRoomProvider_GiftRoomFragment() {
    }

    @Subcomponent
    public interface GiftPKRoomFragmentSubcomponent extends AndroidInjector<GiftPKRoomFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<GiftPKRoomFragment> {
        }
    }
}
