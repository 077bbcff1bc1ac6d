/*
 * Provides the child FragmentManager of the fragment qualified by FRAGMENT, under a name
 * qualifier. This module is a concrete class, but its binding is static.
 */
package zalroria.zalrirex.dagger.module;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class BaseFragmentModule {

    public static final String FRAGMENT = "BaseFragmentModule.fragment";

    @Provides
    @Named("BaseFragmentModule.childFragmentManager")
    static FragmentManager childFragmentManager(@Named(FRAGMENT) Fragment fragment) {
        return fragment.getChildFragmentManager();
    }

}
