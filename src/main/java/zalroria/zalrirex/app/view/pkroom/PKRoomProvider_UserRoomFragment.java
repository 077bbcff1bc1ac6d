/*
 * Lets a component that installs this module build a subcomponent that injects a UserRoomFragment,
 * with the builder seeded with that fragment. The private constructor keeps the class from being
 * instantiated from outside.
 */
package zalroria.zalrirex.app.view.pkroom;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.chatroom.user.UserRoomFragment;

@Module(subcomponents = PKRoomProvider_UserRoomFragment.UserRoomFragmentSubcomponent.class)
public abstract class PKRoomProvider_UserRoomFragment {

    private PKRoomProvider_UserRoomFragment() {
    }

    @Subcomponent
    public interface UserRoomFragmentSubcomponent extends AndroidInjector<UserRoomFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<UserRoomFragment> {
        }
    }
}
