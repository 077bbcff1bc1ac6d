/*
 * Declares the subcomponent that injects an UploadVideoForVipService instance handed to its
 * builder. A parent component obtains it by installing this module, and the private constructor
 * keeps the module from being instantiated.
 */
package zalroria.zalrirex.dagger.module;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.service.UploadVideoForVipService;

@Module(
subcomponents = ServiceBindingModule_UploadVideoForVipService.UploadVideoForVipServiceSubcomponent.class
)
public abstract class ServiceBindingModule_UploadVideoForVipService {
  private ServiceBindingModule_UploadVideoForVipService() {}

    @Subcomponent
    public interface UploadVideoForVipServiceSubcomponent extends AndroidInjector<UploadVideoForVipService> {
        @Subcomponent.Builder abstract class Builder extends AndroidInjector.Builder<UploadVideoForVipService> {}
    }
}
