package zalroria.zalrirex.app.view.service;

import android.app.IntentService;

import javax.inject.Inject;

/**
 * Base of the upload and mix services: an IntentService whose ServicePresenter is filled by the
 * service's subcomponent (AndroidInjection.inject in onHandleIntent).
 */
public abstract class BaseService extends IntentService {
    @Inject
    ServicePresenter servicePresenter;

    public BaseService(String name) {
        super(name);
    }
}
