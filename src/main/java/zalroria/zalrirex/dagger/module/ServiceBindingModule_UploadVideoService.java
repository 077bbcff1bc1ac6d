/*
 * Dagger module that registers a subcomponent able to inject an UploadVideoService, with a nested
 * builder for dagger.android to create that injector; the private constructor blocks
 * instantiation.
 */
package zalroria.zalrirex.dagger.module;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.service.UploadVideoService;

@Module(subcomponents = ServiceBindingModule_UploadVideoService.UploadVideoServiceSubcomponent.class)
public abstract class ServiceBindingModule_UploadVideoService {

    private ServiceBindingModule_UploadVideoService() {
    }

    @Subcomponent
    public interface UploadVideoServiceSubcomponent extends AndroidInjector<UploadVideoService> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<UploadVideoService> {

        }
    }
}
