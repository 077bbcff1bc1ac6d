/*
 * Supplies the parent component with a child injector for RoomInfoActivity.
 */
package zalroria.zalrirex.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.chatroom.info.RoomInfoActivity;

@dagger.Module(subcomponents = ActivityBuilderModule_RoomInfoActivity.RoomInfoActivitySubcomponent.class)
public abstract class ActivityBuilderModule_RoomInfoActivity {

  /**
   * This child injector adds no bindings; it only reuses those of the parent component when
   * injecting the activity.
   */
  @Subcomponent()
  public interface RoomInfoActivitySubcomponent extends AndroidInjector<RoomInfoActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RoomInfoActivity> {}
  }

  /**
   * The private constructor prevents instances.
   */
  private ActivityBuilderModule_RoomInfoActivity() {}
}
