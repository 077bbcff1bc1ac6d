package zalroria.zalrirex.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.player.PlayerActivity;
import zalroria.zalrirex.app.view.player.PlayerProvider;

/**
 * Lets the parent build PlayerActivity's injector, which adds the PlayerProvider fragment bindings to the parent ones.
 */
@dagger.Module(subcomponents = ActivityBuilderModule_OnlineRecordingActivity.PlayerActivitySubcomponent.class)
public abstract class ActivityBuilderModule_OnlineRecordingActivity {

  @Subcomponent(modules = PlayerProvider.class)
  public interface PlayerActivitySubcomponent extends AndroidInjector<PlayerActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PlayerActivity> {}
  }

  private ActivityBuilderModule_OnlineRecordingActivity() {}
}
