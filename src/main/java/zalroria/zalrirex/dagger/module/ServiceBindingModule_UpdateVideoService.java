/*
 * Registers a subcomponent whose builder takes an UpdateVideoService and injects its members.
 * Installing the module lets the parent create it, and the private constructor prevents instances.
 */
package zalroria.zalrirex.dagger.module;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.service.UpdateVideoService;

@Module(subcomponents = ServiceBindingModule_UpdateVideoService.UpdateVideoServiceSubcomponent.class)
public abstract class ServiceBindingModule_UpdateVideoService {
    private ServiceBindingModule_UpdateVideoService() {}

    @Subcomponent
    public interface UpdateVideoServiceSubcomponent extends AndroidInjector<UpdateVideoService> {
        @Subcomponent.Builder abstract class Builder extends AndroidInjector.Builder<UpdateVideoService> {}
    }
}
