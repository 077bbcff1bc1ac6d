/*
 * Root singleton component of the graph. It is built from an Application instance and merges the
 * listed modules, among them the Android injection modules and the activity subcomponent modules,
 * then injects MyApplication. Activity child injectors declared through ActivityBuilderModule hang
 * off this component and inherit its bindings.
 */
package zalroria.zalrirex.dagger;

import android.app.Application;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

import zalroria.zalrirex.app.main.MyApplication;
import zalroria.zalrirex.dagger.module.AppModule;
import zalroria.zalrirex.dagger.module.DataModule;
import zalroria.zalrirex.dagger.module.NetworkModule;
import zalroria.zalrirex.dagger.module.PresenterModule;
import zalroria.zalrirex.dagger.module.RxModule;
import zalroria.zalrirex.dagger.module.ServiceBindingModule;
import zalroria.zalrirex.dagger.module.UtilsModule;

@Singleton
@Component(modules = {WidgetBuilderModule.class, PresenterModule.class, AndroidInjectionModule.class,
        AndroidSupportInjectionModule.class, ActivityBuilderModule.class, AppModule.class, RxModule.class,
        DataModule.class, UtilsModule.class, NetworkModule.class, ServiceBindingModule.class})
public interface AppComponent {
    // build() fails unless application() was called first, because the Application is bound as an
    // instance rather than provided by a module.
    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder application(Application application);
        AppComponent build();
        NetworkModule networkModule = new NetworkModule();
    }

    // Fills MyApplication's injected members; call this once, after the component has been built.
    void inject(MyApplication app);
}
