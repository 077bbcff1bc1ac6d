/*
 * Registers a child injector for RoomEditInfoActivity that the parent component can build on
 * demand.
 */
package zalroria.zalrirex.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.chatroom.editinfo.RoomEditInfoActivity;

@dagger.Module(subcomponents = ActivityBuilderModule_RoomEditInfoActivity.RoomEditInfoActivitySubcomponent.class)
public abstract class ActivityBuilderModule_RoomEditInfoActivity {

  /**
   * No modules are declared, so missing bindings fail in the parent graph rather than here.
   */
  @Subcomponent()
  public interface RoomEditInfoActivitySubcomponent extends AndroidInjector<RoomEditInfoActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RoomEditInfoActivity> {}
  }

  /**
   * The private constructor keeps the class from being instantiated.
   */
  private ActivityBuilderModule_RoomEditInfoActivity() {}
}
