/*
 * Registers with Dagger a subcomponent that injects members into a ChooseBeatToPKRoomFragment. Its
 * builder receives the fragment instance before building, and the private constructor keeps the
 * module class from being instantiated.
 */
package zalroria.zalrirex.app.view.pkroom;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.pkroom.choosebeat.ChooseBeatToPKRoomFragment;

@Module(subcomponents = PKRoomProvider_ChooseBeatToPKRoomFragment.ChooseBeatToPKRoomFragmentSubcomponent.class)
public abstract class PKRoomProvider_ChooseBeatToPKRoomFragment {
    private PKRoomProvider_ChooseBeatToPKRoomFragment() {
    }

    @Subcomponent
    public interface ChooseBeatToPKRoomFragmentSubcomponent extends AndroidInjector<ChooseBeatToPKRoomFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ChooseBeatToPKRoomFragment> {
        }
    }
}
