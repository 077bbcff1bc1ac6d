/*
 * Declares a Dagger module that registers a subcomponent injecting a MyInfomationFragment through
 * AndroidInjector.
 */
package zalroria.zalrirex.app.view.main;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.main.user.MyInfomationFragment;

@dagger.Module(subcomponents = MainProvider_MyInfomationFragment.MyInfomationFragmentSubcomponent.class)
public abstract class MainProvider_MyInfomationFragment {
    private MainProvider_MyInfomationFragment() {
    }

    @Subcomponent
    public interface MyInfomationFragmentSubcomponent extends AndroidInjector<MyInfomationFragment> {
        /**
         * Dagger supplies the concrete builder; it is given the MyInfomationFragment being
         * injected and then builds this subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MyInfomationFragment> {
        }
    }
}
