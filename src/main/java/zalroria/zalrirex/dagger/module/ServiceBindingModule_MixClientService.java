/*
 * Declares a subcomponent whose builder receives a MixClientService instance and injects its
 * members. Installing this module lets the parent create that subcomponent, and the private
 * constructor prevents instantiation.
 */
package zalroria.zalrirex.dagger.module;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.service.MixClientService;

@Module(subcomponents = ServiceBindingModule_MixClientService.MixClientServiceSubcomponent.class)
public abstract class ServiceBindingModule_MixClientService {
    private ServiceBindingModule_MixClientService() {}

    @Subcomponent
    public interface MixClientServiceSubcomponent extends AndroidInjector<MixClientService> {
        @Subcomponent.Builder abstract class Builder extends AndroidInjector.Builder<MixClientService> {}
    }
}
