/*
 * A Dagger module that registers a subcomponent for injecting the new-duet fragment. The
 * subcomponent is an AndroidInjector for that fragment, and its Builder is what a dispatching
 * injector uses to create it. The private constructor keeps the module from being instantiated.
 */
package zalroria.zalrirex.app.view.askduet;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.askduet.newduet.GetNewDuetRecordingsOfRecordingFragment;

@Module(
        subcomponents = AskDuetActivityProvider_GetNewDuetRecordingsOfRecordingFragment.GetNewDuetRecordingsOfRecordingFragmentSubcomponent.class
)
public abstract class AskDuetActivityProvider_GetNewDuetRecordingsOfRecordingFragment {
    private AskDuetActivityProvider_GetNewDuetRecordingsOfRecordingFragment() {
    }

    @Subcomponent
    public interface GetNewDuetRecordingsOfRecordingFragmentSubcomponent extends AndroidInjector<GetNewDuetRecordingsOfRecordingFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<GetNewDuetRecordingsOfRecordingFragment> {
        }
    }

}
