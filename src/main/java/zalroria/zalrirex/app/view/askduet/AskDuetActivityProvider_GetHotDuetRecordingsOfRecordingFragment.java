/*
 * A Dagger module that registers a subcomponent for injecting the hot-duet fragment. The
 * subcomponent is an AndroidInjector for that fragment, and its Builder is what a dispatching
 * injector uses to create it. The private constructor keeps the module from being instantiated.
 */
package zalroria.zalrirex.app.view.askduet;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.askduet.hotduet.GetHotDuetRecordingsOfRecordingFragment;

@Module(
        subcomponents = AskDuetActivityProvider_GetHotDuetRecordingsOfRecordingFragment.GetHotDuetRecordingsOfRecordingFragmentSubcomponent.class
)
public abstract class AskDuetActivityProvider_GetHotDuetRecordingsOfRecordingFragment {
    private AskDuetActivityProvider_GetHotDuetRecordingsOfRecordingFragment() {
    }

    @Subcomponent
    public interface GetHotDuetRecordingsOfRecordingFragmentSubcomponent extends AndroidInjector<GetHotDuetRecordingsOfRecordingFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<GetHotDuetRecordingsOfRecordingFragment> {
        }
    }

}
