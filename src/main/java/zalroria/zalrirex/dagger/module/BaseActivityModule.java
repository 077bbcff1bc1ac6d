/*
 * Provides an activity's platform FragmentManager under a name qualifier, so an injection point
 * must request it with the same @Named string.
 */
package zalroria.zalrirex.dagger.module;

import android.app.Activity;
import android.app.FragmentManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public abstract class BaseActivityModule {

    @Provides
    @Named("BaseActivityModule.activityFragmentManager")
    static FragmentManager activityFragmentManager(Activity activity) {
        return activity.getFragmentManager();
    }

}
