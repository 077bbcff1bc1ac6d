/*
 * Registers with the parent component a child injector for SearchRoomActivity.
 */
package zalroria.zalrirex.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import zalroria.zalrirex.app.view.chatroom.search.SearchRoomActivity;

@dagger.Module(subcomponents = ActivityBuilderModule_SearchRoomActivity.SearchRoomActivitySubcomponent.class)
public abstract class ActivityBuilderModule_SearchRoomActivity {

  /**
   * This subcomponent has no modules, so every field it injects into the activity is satisfied
   * from the parent.
   */
  @Subcomponent()
  public interface SearchRoomActivitySubcomponent extends AndroidInjector<SearchRoomActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SearchRoomActivity> {}
  }

  /**
   * The private constructor prevents instances.
   */
  private ActivityBuilderModule_SearchRoomActivity() {}
}
