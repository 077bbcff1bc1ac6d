/*
 * Declares a Dagger module whose single subcomponent injects dependencies into a MyAlbumFragment
 * by way of AndroidInjector.
 */
package zalroria.zalrirex.app.view.main;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.main.user.album.MyAlbumFragment;

@dagger.Module(subcomponents = MainProvider_MyAlbumFragment.MyAlbumFragmentSubcomponent.class)
public abstract class MainProvider_MyAlbumFragment {
    private MainProvider_MyAlbumFragment() {
    }

    @Subcomponent
    public interface MyAlbumFragmentSubcomponent extends AndroidInjector<MyAlbumFragment> {
        /**
         * Dagger generates the concrete builder, which accepts the MyAlbumFragment instance and
         * then builds the subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MyAlbumFragment> {
        }
    }
}
