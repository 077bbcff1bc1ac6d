/*
 * Registers a subcomponent whose builder receives an UploadAudioService and injects it. Installing
 * this module lets a parent create the subcomponent, and the private constructor prevents
 * instantiation.
 */
package zalroria.zalrirex.dagger.module;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.service.UploadAudioService;

@Module(subcomponents = ServiceBindingModule_UploadAudioService.UploadAudioServiceSubcomponent.class)
public abstract class ServiceBindingModule_UploadAudioService {
    private ServiceBindingModule_UploadAudioService() {}

    @Subcomponent
    public interface UploadAudioServiceSubcomponent extends AndroidInjector<UploadAudioService> {
        @Subcomponent.Builder abstract class Builder extends AndroidInjector.Builder<UploadAudioService> {}
    }
}
