/*
 * Dagger module that binds the Application as the app-wide Context and derives Resources from it.
 * It also pulls in CacheModule's bindings.
 */
package zalroria.zalrirex.dagger.module;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(includes = CacheModule.class)
public class AppModule {

    @Provides
    @Singleton
    Resources provideResources(Context context) {
        // Resources come from whatever Context is bound, which here is the Application itself.
        return context.getResources();
    }

    @Provides
    @Singleton
    Context provideContext(Application application) {
        return application;
    }

}
