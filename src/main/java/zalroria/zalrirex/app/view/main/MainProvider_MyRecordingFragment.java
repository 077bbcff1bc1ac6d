/*
 * Declares a Dagger module that registers one subcomponent for injecting a MyRecordingFragment
 * through AndroidInjector.
 */
package zalroria.zalrirex.app.view.main;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.main.user.MyRecordingFragment;

@dagger.Module(subcomponents = MainProvider_MyRecordingFragment.MyRecordingFragmentSubcomponent.class)
public abstract class MainProvider_MyRecordingFragment {
    private MainProvider_MyRecordingFragment() {
    }

    @Subcomponent
    public interface MyRecordingFragmentSubcomponent extends AndroidInjector<MyRecordingFragment> {
        /**
         * Dagger generates the concrete builder, which receives the MyRecordingFragment to inject
         * before it builds the subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MyRecordingFragment> {
        }
    }
}
