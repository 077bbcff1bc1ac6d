/*
 * Provides the androidx child FragmentManager of the fragment bound under the FRAGMENT qualifier,
 * keyed by name. The module is abstract, and its only binding is a static method.
 */
package zalroria.zalrirex.dagger.module;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public abstract class BaseChildFragmentModule {

    public static final String FRAGMENT = "BaseFragmentModule.fragment";

    @Provides
    @Named("BaseFragmentModule.childFragmentManager")
    static FragmentManager childFragmentManager(@Named(FRAGMENT) Fragment fragment) {
        return fragment.getChildFragmentManager();
    }

}
