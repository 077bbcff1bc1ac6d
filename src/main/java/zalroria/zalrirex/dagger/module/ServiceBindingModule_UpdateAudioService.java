/*
 * Registers a subcomponent that injects an UpdateAudioService given to its builder. A parent
 * component installing this module can build it, and the private constructor prevents
 * instantiation.
 */
package zalroria.zalrirex.dagger.module;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.service.UpdateAudioService;

@Module(subcomponents = ServiceBindingModule_UpdateAudioService.UpdateAudioServiceSubcomponent.class)
public abstract class ServiceBindingModule_UpdateAudioService {
    private ServiceBindingModule_UpdateAudioService() {}

    @Subcomponent
    public interface UpdateAudioServiceSubcomponent extends AndroidInjector<UpdateAudioService> {
        @Subcomponent.Builder abstract class Builder extends AndroidInjector.Builder<UpdateAudioService> {}
    }
}
