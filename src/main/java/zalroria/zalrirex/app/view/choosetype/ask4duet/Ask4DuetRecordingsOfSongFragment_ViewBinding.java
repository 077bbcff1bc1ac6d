package zalroria.zalrirex.app.view.choosetype.ask4duet;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yokara.v2.R;

/**
 * Binds the fragment's list view. The lookup is required, so a layout without that id throws.
 */
public class Ask4DuetRecordingsOfSongFragment_ViewBinding implements Unbinder {
  private Ask4DuetRecordingsOfSongFragment target;

  @UiThread
  public Ask4DuetRecordingsOfSongFragment_ViewBinding(Ask4DuetRecordingsOfSongFragment target, View source) {
    this.target = target;

    target.lvRecordingOfSong = Utils.findRequiredViewAsType(source, R.id.lvRecordingOfSong, "field 'lvRecordingOfSong'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Ask4DuetRecordingsOfSongFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind throw instead of nulling fields twice.
    this.target = null;

    target.lvRecordingOfSong = null;
  }
}
