package zalroria.zalrirex.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.pkroom.PKRoomActivity;
import zalroria.zalrirex.app.view.pkroom.PKRoomProvider;

/**
 * Lets the parent build PKRoomActivity's injector, which adds the PKRoomProvider fragment bindings to the parent ones.
 */
@dagger.Module(subcomponents = ActivityBuilderModule_PkRoomActivity.PKRoomActivitySubcomponent.class)
public abstract class ActivityBuilderModule_PkRoomActivity {

  @Subcomponent(modules = PKRoomProvider.class)
  public interface PKRoomActivitySubcomponent extends AndroidInjector<PKRoomActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PKRoomActivity> {}
  }

  private ActivityBuilderModule_PkRoomActivity() {}
}
