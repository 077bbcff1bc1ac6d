/*
 * Declares the subcomponent that injects an UploadAudioForVipService instance passed to its
 * builder. A parent component gains it by installing this module, and the private constructor
 * keeps the module from being instantiated.
 */
package zalroria.zalrirex.dagger.module;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.service.UploadAudioForVipService;

@Module(
subcomponents = ServiceBindingModule_UploadAudioForVipService.UploadAudioForVipServiceSubcomponent.class
)
public abstract class ServiceBindingModule_UploadAudioForVipService {
  private ServiceBindingModule_UploadAudioForVipService() {}

    @Subcomponent
    public interface UploadAudioForVipServiceSubcomponent extends AndroidInjector<UploadAudioForVipService> {
        @Subcomponent.Builder abstract class Builder extends AndroidInjector.Builder<UploadAudioForVipService> {}
    }
}
