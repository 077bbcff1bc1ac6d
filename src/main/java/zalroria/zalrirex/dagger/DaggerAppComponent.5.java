package zalroria.zalrirex.dagger;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import zalroria.zalrirex.app.main.MyApplication;
import zalroria.zalrirex.app.main.MyApplication_MembersInjector;
import zalroria.zalrirex.app.view.service.BaseService_MembersInjector;
import zalroria.zalrirex.app.view.service.MixClientService;
import zalroria.zalrirex.app.view.service.ServicePresenter;
import zalroria.zalrirex.app.view.service.UpdateAudioService;
import zalroria.zalrirex.app.view.service.UpdateAudioService_MembersInjector;
import zalroria.zalrirex.app.view.service.UpdateVideoService;
import zalroria.zalrirex.app.view.service.UpdateVideoService_MembersInjector;
import zalroria.zalrirex.app.view.service.UploadAudioForVipService;
import zalroria.zalrirex.app.view.service.UploadAudioForVipService_MembersInjector;
import zalroria.zalrirex.app.view.service.UploadAudioService;
import zalroria.zalrirex.app.view.service.UploadAudioService_MembersInjector;
import zalroria.zalrirex.app.view.service.UploadVideoForVipService;
import zalroria.zalrirex.app.view.service.UploadVideoForVipService_MembersInjector;
import zalroria.zalrirex.app.view.service.UploadVideoService;
import zalroria.zalrirex.app.view.service.UploadVideoService_MembersInjector;
import zalroria.zalrirex.dagger.module.ServiceBindingModule_MixClientService;
import zalroria.zalrirex.dagger.module.ServiceBindingModule_UpdateAudioService;
import zalroria.zalrirex.dagger.module.ServiceBindingModule_UpdateVideoService;
import zalroria.zalrirex.dagger.module.ServiceBindingModule_UploadAudioForVipService;
import zalroria.zalrirex.dagger.module.ServiceBindingModule_UploadAudioService;
import zalroria.zalrirex.dagger.module.ServiceBindingModule_UploadVideoForVipService;
import zalroria.zalrirex.dagger.module.ServiceBindingModule_UploadVideoService;
import zalroria.zalrirex.domain.session.FileUploadAudioMixClientUseCase;
import zalroria.zalrirex.domain.session.FileUploadAudioUseCase;
import zalroria.zalrirex.domain.session.FileUploadForVipAudioUseCase;
import zalroria.zalrirex.domain.session.FileUploadForVipVideoUseCase;
import zalroria.zalrirex.domain.session.FileUploadVideoUseCase;
import zalroria.zalrirex.domain.session.UpdateRecordingUseCase;
import zalroria.zalrirex.domain.session.UploadRecordingUseCase;

/**
 * Component that injects the application object and the upload and update services. Each service
 * type gets its own builder and subcomponent pair, and they all follow the same pattern.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * These providers are read every time a service is injected, not when the component is created.
   * They must be assigned before any inject call, or the presenter creation throws a
   * NullPointerException.
   */
  private Provider<FileUploadVideoUseCase> fileUploadVideoUseCaseProvider;

  private Provider<FileUploadAudioUseCase> fileUploadAudioUseCaseProvider;

  private Provider<FileUploadForVipAudioUseCase> fileUploadForVipAudioUseCaseProvider;

  private Provider<FileUploadForVipVideoUseCase> fileUploadForVipVideoUseCaseProvider;

  private Provider<FileUploadAudioMixClientUseCase> fileUploadAudioMixClientUseCaseProvider;

  private Provider<UpdateRecordingUseCase> updateRecordingUseCaseProvider;

  private Provider<UploadRecordingUseCase> uploadRecordingUseCaseProvider;

  /**
   * Builder for one UploadVideoService injection. The other six service builders below follow the
   * same rules: seed exactly one non-null service, then call build.
   */
  private final class UploadVideoServiceSubcomponentBuilder
      extends ServiceBindingModule_UploadVideoService.UploadVideoServiceSubcomponent.Builder {
    private UploadVideoService seedInstance;

    @Override
    public ServiceBindingModule_UploadVideoService.UploadVideoServiceSubcomponent build() {
      // Calling build before seedInstance fails here with an IllegalStateException naming the
      // service type, rather than producing a subcomponent with nothing to inject.
      if (seedInstance == null) {
        throw new IllegalStateException(UploadVideoService.class.getCanonicalName() + " must be set");
      }
      return new UploadVideoServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UploadVideoService service) {
      // A null service is rejected at seeding time, so the check in build only catches a missing
      // call, never a null one. A second seedInstance call replaces the first service.
      this.seedInstance = Preconditions.checkNotNull(service);
    }
  }

  private final class MixClientServiceSubcomponentBuilder
      extends ServiceBindingModule_MixClientService.MixClientServiceSubcomponent.Builder {
    private MixClientService seedInstance;

    @Override
    public ServiceBindingModule_MixClientService.MixClientServiceSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MixClientService.class.getCanonicalName() + " must be set");
      }
      return new MixClientServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MixClientService service) {
      this.seedInstance = Preconditions.checkNotNull(service);
    }
  }

  private final class UploadVideoForVipServiceSubcomponentBuilder
      extends ServiceBindingModule_UploadVideoForVipService.UploadVideoForVipServiceSubcomponent.Builder {
    private UploadVideoForVipService seedInstance;

    @Override
    public ServiceBindingModule_UploadVideoForVipService.UploadVideoForVipServiceSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(UploadVideoForVipService.class.getCanonicalName() + " must be set");
      }
      return new UploadVideoForVipServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UploadVideoForVipService service) {
      this.seedInstance = Preconditions.checkNotNull(service);
    }
  }

  private final class UpdateVideoServiceSubcomponentBuilder
      extends ServiceBindingModule_UpdateVideoService.UpdateVideoServiceSubcomponent.Builder {
    private UpdateVideoService seedInstance;

    @Override
    public ServiceBindingModule_UpdateVideoService.UpdateVideoServiceSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(UpdateVideoService.class.getCanonicalName() + " must be set");
      }
      return new UpdateVideoServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UpdateVideoService service) {
      this.seedInstance = Preconditions.checkNotNull(service);
    }
  }

  private final class UpdateAudioServiceSubcomponentBuilder
      extends ServiceBindingModule_UpdateAudioService.UpdateAudioServiceSubcomponent.Builder {
    private UpdateAudioService seedInstance;

    @Override
    public ServiceBindingModule_UpdateAudioService.UpdateAudioServiceSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(UpdateAudioService.class.getCanonicalName() + " must be set");
      }
      return new UpdateAudioServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UpdateAudioService service) {
      this.seedInstance = Preconditions.checkNotNull(service);
    }
  }

  private final class UploadAudioForVipServiceSubcomponentBuilder
      extends ServiceBindingModule_UploadAudioForVipService.UploadAudioForVipServiceSubcomponent.Builder {
    private UploadAudioForVipService seedInstance;

    @Override
    public ServiceBindingModule_UploadAudioForVipService.UploadAudioForVipServiceSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(UploadAudioForVipService.class.getCanonicalName() + " must be set");
      }
      return new UploadAudioForVipServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UploadAudioForVipService service) {
      this.seedInstance = Preconditions.checkNotNull(service);
    }
  }

  private final class UploadAudioServiceSubcomponentBuilder
      extends ServiceBindingModule_UploadAudioService.UploadAudioServiceSubcomponent.Builder {
    private UploadAudioService seedInstance;

    @Override
    public ServiceBindingModule_UploadAudioService.UploadAudioServiceSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(UploadAudioService.class.getCanonicalName() + " must be set");
      }
      return new UploadAudioServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UploadAudioService service) {
      this.seedInstance = Preconditions.checkNotNull(service);
    }
  }

  /**
   * The builder is accepted but not read, and no members are injected by the code in this class.
   */
  private final class EditInfoUserActivitySubcomponentImpl
      implements ActivityBuilderModule_EditInfoUserActivity.EditInfoUserActivitySubcomponent {
    private EditInfoUserActivitySubcomponentImpl(EditInfoUserActivitySubcomponentBuilder builder) {

    }
  }

  private final class UploadVideoServiceSubcomponentImpl
      implements ServiceBindingModule_UploadVideoService.UploadVideoServiceSubcomponent {
    /**
     * The builder is not kept. The seeded service is only used to satisfy build, and the service
     * to inject is passed again to inject.
     */
    private UploadVideoServiceSubcomponentImpl(UploadVideoServiceSubcomponentBuilder builder) {

    }

    /**
     * Every call creates a new ServicePresenter and calls get on all seven providers. The argument
     * order is audio, VIP audio, video, VIP video, mix client, upload recording and update
     * recording. It must match the ServicePresenter constructor, not the order the fields are
     * declared in.
     */
    private ServicePresenter getServicePresenter() {
      return new ServicePresenter(fileUploadAudioUseCaseProvider.get(), fileUploadForVipAudioUseCaseProvider.get(), fileUploadVideoUseCaseProvider.get(), fileUploadForVipVideoUseCaseProvider.get(), fileUploadAudioMixClientUseCaseProvider.get(), uploadRecordingUseCaseProvider.get(), updateRecordingUseCaseProvider.get());
    }

    @Override
    public void inject(UploadVideoService service) {
      injectUploadVideoService(service);
    }

    private UploadVideoService injectUploadVideoService(UploadVideoService instance) {
      // The base class field and the subclass field are filled by two separate getServicePresenter
      // calls, so they hold two different presenter objects. Code that expects both fields to
      // share state will not see it. A shared presenter would need one call reused for both
      // fields.
      BaseService_MembersInjector.injectServicePresenter(instance, getServicePresenter());
      // This runs after the base class field is set, so the subclass field is assigned last. Both
      // fields are set before the service instance is returned.
      UploadVideoService_MembersInjector.injectServicePresenter(instance, getServicePresenter());
      return instance;
    }
  }

  private final class MixClientServiceSubcomponentImpl
      implements ServiceBindingModule_MixClientService.MixClientServiceSubcomponent {
    private MixClientServiceSubcomponentImpl(MixClientServiceSubcomponentBuilder builder) {

    }

    private ServicePresenter getServicePresenter() {
      return new ServicePresenter(fileUploadAudioUseCaseProvider.get(), fileUploadForVipAudioUseCaseProvider.get(), fileUploadVideoUseCaseProvider.get(), fileUploadForVipVideoUseCaseProvider.get(), fileUploadAudioMixClientUseCaseProvider.get(), uploadRecordingUseCaseProvider.get(), updateRecordingUseCaseProvider.get());
    }

    @Override
    public void inject(MixClientService service) {
      injectMixClientService(service);
    }

    /**
     * Unlike the other services, the mix client service only has its base class presenter field
     * filled. It gets exactly one ServicePresenter per inject call.
     */
    private MixClientService injectMixClientService(MixClientService instance) {
      BaseService_MembersInjector.injectServicePresenter(instance, getServicePresenter());
      return instance;
    }
  }

  private final class UploadVideoForVipServiceSubcomponentImpl
      implements ServiceBindingModule_UploadVideoForVipService.UploadVideoForVipServiceSubcomponent {
    private UploadVideoForVipServiceSubcomponentImpl(UploadVideoForVipServiceSubcomponentBuilder builder) {

    }

    private ServicePresenter getServicePresenter() {
      return new ServicePresenter(fileUploadAudioUseCaseProvider.get(), fileUploadForVipAudioUseCaseProvider.get(), fileUploadVideoUseCaseProvider.get(), fileUploadForVipVideoUseCaseProvider.get(), fileUploadAudioMixClientUseCaseProvider.get(), uploadRecordingUseCaseProvider.get(), updateRecordingUseCaseProvider.get());
    }

    @Override
    public void inject(UploadVideoForVipService service) {
      injectUploadVideoForVipService(service);
    }

    /**
     * Same two-presenter pattern as the video upload service: one presenter for the base class
     * field and another for the VIP video subclass field.
     */
    private UploadVideoForVipService injectUploadVideoForVipService(
        UploadVideoForVipService instance) {
      BaseService_MembersInjector.injectServicePresenter(instance, getServicePresenter());
      UploadVideoForVipService_MembersInjector.injectServicePresenter(instance, getServicePresenter());
      return instance;
    }
  }

  private final class UpdateVideoServiceSubcomponentImpl
      implements ServiceBindingModule_UpdateVideoService.UpdateVideoServiceSubcomponent {
    private UpdateVideoServiceSubcomponentImpl(UpdateVideoServiceSubcomponentBuilder builder) {

    }

    private ServicePresenter getServicePresenter() {
      return new ServicePresenter(fileUploadAudioUseCaseProvider.get(), fileUploadForVipAudioUseCaseProvider.get(), fileUploadVideoUseCaseProvider.get(), fileUploadForVipVideoUseCaseProvider.get(), fileUploadAudioMixClientUseCaseProvider.get(), uploadRecordingUseCaseProvider.get(), updateRecordingUseCaseProvider.get());
    }

    @Override
    public void inject(UpdateVideoService service) {
      injectUpdateVideoService(service);
    }

    private UpdateVideoService injectUpdateVideoService(UpdateVideoService instance) {
      BaseService_MembersInjector.injectServicePresenter(instance, getServicePresenter());
      UpdateVideoService_MembersInjector.injectServicePresenter(instance, getServicePresenter());
      return instance;
    }
  }

  private final class UpdateAudioServiceSubcomponentImpl
      implements ServiceBindingModule_UpdateAudioService.UpdateAudioServiceSubcomponent {
    private UpdateAudioServiceSubcomponentImpl(UpdateAudioServiceSubcomponentBuilder builder) {

    }

    private ServicePresenter getServicePresenter() {
      return new ServicePresenter(fileUploadAudioUseCaseProvider.get(), fileUploadForVipAudioUseCaseProvider.get(), fileUploadVideoUseCaseProvider.get(), fileUploadForVipVideoUseCaseProvider.get(), fileUploadAudioMixClientUseCaseProvider.get(), uploadRecordingUseCaseProvider.get(), updateRecordingUseCaseProvider.get());
    }

    @Override
    public void inject(UpdateAudioService service) {
      injectUpdateAudioService(service);
    }

    /**
     * Audio update services follow the same rule. Each inject call builds two presenters and pulls
     * all seven use cases twice.
     */
    private UpdateAudioService injectUpdateAudioService(UpdateAudioService instance) {
      BaseService_MembersInjector.injectServicePresenter(instance, getServicePresenter());
      UpdateAudioService_MembersInjector.injectServicePresenter(instance, getServicePresenter());
      return instance;
    }
  }

  private final class UploadAudioForVipServiceSubcomponentImpl
      implements ServiceBindingModule_UploadAudioForVipService.UploadAudioForVipServiceSubcomponent {
    private UploadAudioForVipServiceSubcomponentImpl(UploadAudioForVipServiceSubcomponentBuilder builder) {

    }

    private ServicePresenter getServicePresenter() {
      return new ServicePresenter(fileUploadAudioUseCaseProvider.get(), fileUploadForVipAudioUseCaseProvider.get(), fileUploadVideoUseCaseProvider.get(), fileUploadForVipVideoUseCaseProvider.get(), fileUploadAudioMixClientUseCaseProvider.get(), uploadRecordingUseCaseProvider.get(), updateRecordingUseCaseProvider.get());
    }

    @Override
    public void inject(UploadAudioForVipService service) {
      injectUploadAudioForVipService(service);
    }

    private UploadAudioForVipService injectUploadAudioForVipService(
        UploadAudioForVipService instance) {
      BaseService_MembersInjector.injectServicePresenter(instance, getServicePresenter());
      UploadAudioForVipService_MembersInjector.injectServicePresenter(instance, getServicePresenter());
      return instance;
    }
  }

  private final class UploadAudioServiceSubcomponentImpl
      implements ServiceBindingModule_UploadAudioService.UploadAudioServiceSubcomponent {
    private UploadAudioServiceSubcomponentImpl(UploadAudioServiceSubcomponentBuilder builder) {

    }

    private ServicePresenter getServicePresenter() {
      return new ServicePresenter(fileUploadAudioUseCaseProvider.get(), fileUploadForVipAudioUseCaseProvider.get(), fileUploadVideoUseCaseProvider.get(), fileUploadForVipVideoUseCaseProvider.get(), fileUploadAudioMixClientUseCaseProvider.get(), uploadRecordingUseCaseProvider.get(), updateRecordingUseCaseProvider.get());
    }

    @Override
    public void inject(UploadAudioService service) {
      injectUploadAudioService(service);
    }

    /**
     * Each inject call on an audio upload service creates fresh presenters. Injecting the same
     * instance twice replaces both fields with new objects.
     */
    private UploadAudioService injectUploadAudioService(UploadAudioService instance) {
      BaseService_MembersInjector.injectServicePresenter(instance, getServicePresenter());
      UploadAudioService_MembersInjector.injectServicePresenter(instance, getServicePresenter());
      return instance;
    }
  }

  /**
   * Entry point for the application object. It must run before the application hands out activity,
   * fragment or service injection, because the dispatching injectors are only set here.
   */
  @Override
  public void inject(MyApplication application) {
    injectMyApplication(application);
  }

  private MyApplication injectMyApplication(MyApplication instance) {
    // Sets the activity, fragment and service dispatching injectors in that order. They are fields
    // on the same instance and do not depend on one another, so the order only matters if the
    // setters themselves are changed.
    MyApplication_MembersInjector.injectActivityDispatchingInjector(instance, getDispatchingAndroidInjectorOfActivity());
    MyApplication_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
    MyApplication_MembersInjector.injectServiceDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfService());
    return instance;
  }

}
