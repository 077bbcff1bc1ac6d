/*
 * Fills eight numbered gift slots of the fragment, each made of seven views named giftType,
 * giftTag, imgImageRow, noRowiCoin, titleRow, noRow and lnRow with the slot number added. The
 * constructor looks them all up in the given root view and stores them on the fragment; unbind
 * nulls the same fields so the fragment stops holding those views, and a second unbind throws.
 * Slot n uses ids ending in n, so adding a slot means adding its seven lookups here and its seven
 * clears in unbind.
 */
package zalroria.zalrirex.app.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class GiftsFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the views were already released.
   */
  private GiftsFragment target;

  @UiThread
  public GiftsFragment_ViewBinding(GiftsFragment target, View source) {
    this.target = target;

    // Lookups run in this order, and the first id missing from source, or found with another view
    // type, throws and leaves every field after it unset.
    target.giftType1 = Utils.findRequiredViewAsType(source, R.id.giftType1, "field 'giftType1'", TextView.class);
    target.giftTag1 = Utils.findRequiredViewAsType(source, R.id.giftTag1, "field 'giftTag1'", ImageView.class);
    target.imgImageRow1 = Utils.findRequiredViewAsType(source, R.id.imgImageRow1, "field 'imgImageRow1'", ImageView.class);
    target.noRow1iCoin = Utils.findRequiredViewAsType(source, R.id.noRow1iCoin, "field 'noRow1iCoin'", ImageView.class);
    target.titleRow1 = Utils.findRequiredViewAsType(source, R.id.titleRow1, "field 'titleRow1'", TextView.class);
    target.noRow1 = Utils.findRequiredViewAsType(source, R.id.noRow1, "field 'noRow1'", TextView.class);
    // Each slot ends with its LinearLayout; the class argument is the type each found view must
    // have, or the lookup fails.
    target.lnRow1 = Utils.findRequiredViewAsType(source, R.id.lnRow1, "field 'lnRow1'", LinearLayout.class);
    // Slot 2 repeats slot 1's seven lookups with ids ending in 2 and fills the matching fields.
    target.giftType2 = Utils.findRequiredViewAsType(source, R.id.giftType2, "field 'giftType2'", TextView.class);
    target.giftTag2 = Utils.findRequiredViewAsType(source, R.id.giftTag2, "field 'giftTag2'", ImageView.class);
    target.imgImageRow2 = Utils.findRequiredViewAsType(source, R.id.imgImageRow2, "field 'imgImageRow2'", ImageView.class);
    target.noRow2iCoin = Utils.findRequiredViewAsType(source, R.id.noRow2iCoin, "field 'noRow2iCoin'", ImageView.class);
    target.titleRow2 = Utils.findRequiredViewAsType(source, R.id.titleRow2, "field 'titleRow2'", TextView.class);
    target.noRow2 = Utils.findRequiredViewAsType(source, R.id.noRow2, "field 'noRow2'", TextView.class);
    target.lnRow2 = Utils.findRequiredViewAsType(source, R.id.lnRow2, "field 'lnRow2'", LinearLayout.class);
    // The digit in the id picks the slot, so a wrong digit would quietly bind another slot's view
    // whenever that id also exists in the layout.
    target.giftType3 = Utils.findRequiredViewAsType(source, R.id.giftType3, "field 'giftType3'", TextView.class);
    target.giftTag3 = Utils.findRequiredViewAsType(source, R.id.giftTag3, "field 'giftTag3'", ImageView.class);
    target.imgImageRow3 = Utils.findRequiredViewAsType(source, R.id.imgImageRow3, "field 'imgImageRow3'", ImageView.class);
    target.noRow3iCoin = Utils.findRequiredViewAsType(source, R.id.noRow3iCoin, "field 'noRow3iCoin'", ImageView.class);
    target.titleRow3 = Utils.findRequiredViewAsType(source, R.id.titleRow3, "field 'titleRow3'", TextView.class);
    target.noRow3 = Utils.findRequiredViewAsType(source, R.id.noRow3, "field 'noRow3'", TextView.class);
    target.lnRow3 = Utils.findRequiredViewAsType(source, R.id.lnRow3, "field 'lnRow3'", LinearLayout.class);
    // In slot 4, as in every slot, giftTag and imgImageRow are both ImageViews, so swapping their
    // ids would still pass the type check.
    target.giftType4 = Utils.findRequiredViewAsType(source, R.id.giftType4, "field 'giftType4'", TextView.class);
    target.giftTag4 = Utils.findRequiredViewAsType(source, R.id.giftTag4, "field 'giftTag4'", ImageView.class);
    target.imgImageRow4 = Utils.findRequiredViewAsType(source, R.id.imgImageRow4, "field 'imgImageRow4'", ImageView.class);
    target.noRow4iCoin = Utils.findRequiredViewAsType(source, R.id.noRow4iCoin, "field 'noRow4iCoin'", ImageView.class);
    target.titleRow4 = Utils.findRequiredViewAsType(source, R.id.titleRow4, "field 'titleRow4'", TextView.class);
    target.noRow4 = Utils.findRequiredViewAsType(source, R.id.noRow4, "field 'noRow4'", TextView.class);
    target.lnRow4 = Utils.findRequiredViewAsType(source, R.id.lnRow4, "field 'lnRow4'", LinearLayout.class);
    // noRow5iCoin is an ImageView while noRow5 next to it is a TextView; the two names differ only
    // in the suffix.
    target.giftType5 = Utils.findRequiredViewAsType(source, R.id.giftType5, "field 'giftType5'", TextView.class);
    target.giftTag5 = Utils.findRequiredViewAsType(source, R.id.giftTag5, "field 'giftTag5'", ImageView.class);
    target.imgImageRow5 = Utils.findRequiredViewAsType(source, R.id.imgImageRow5, "field 'imgImageRow5'", ImageView.class);
    target.noRow5iCoin = Utils.findRequiredViewAsType(source, R.id.noRow5iCoin, "field 'noRow5iCoin'", ImageView.class);
    target.titleRow5 = Utils.findRequiredViewAsType(source, R.id.titleRow5, "field 'titleRow5'", TextView.class);
    target.noRow5 = Utils.findRequiredViewAsType(source, R.id.noRow5, "field 'noRow5'", TextView.class);
    target.lnRow5 = Utils.findRequiredViewAsType(source, R.id.lnRow5, "field 'lnRow5'", LinearLayout.class);
    // Slot 6 has the same seven view types in the same order as the slots before it.
    target.giftType6 = Utils.findRequiredViewAsType(source, R.id.giftType6, "field 'giftType6'", TextView.class);
    target.giftTag6 = Utils.findRequiredViewAsType(source, R.id.giftTag6, "field 'giftTag6'", ImageView.class);
    target.imgImageRow6 = Utils.findRequiredViewAsType(source, R.id.imgImageRow6, "field 'imgImageRow6'", ImageView.class);
    target.noRow6iCoin = Utils.findRequiredViewAsType(source, R.id.noRow6iCoin, "field 'noRow6iCoin'", ImageView.class);
    target.titleRow6 = Utils.findRequiredViewAsType(source, R.id.titleRow6, "field 'titleRow6'", TextView.class);
    target.noRow6 = Utils.findRequiredViewAsType(source, R.id.noRow6, "field 'noRow6'", TextView.class);
    target.lnRow6 = Utils.findRequiredViewAsType(source, R.id.lnRow6, "field 'lnRow6'", LinearLayout.class);
    // Slot 7's lookups mirror slot 6's, with ids ending in 7.
    target.giftType7 = Utils.findRequiredViewAsType(source, R.id.giftType7, "field 'giftType7'", TextView.class);
    target.giftTag7 = Utils.findRequiredViewAsType(source, R.id.giftTag7, "field 'giftTag7'", ImageView.class);
    target.imgImageRow7 = Utils.findRequiredViewAsType(source, R.id.imgImageRow7, "field 'imgImageRow7'", ImageView.class);
    target.noRow7iCoin = Utils.findRequiredViewAsType(source, R.id.noRow7iCoin, "field 'noRow7iCoin'", ImageView.class);
    target.titleRow7 = Utils.findRequiredViewAsType(source, R.id.titleRow7, "field 'titleRow7'", TextView.class);
    target.noRow7 = Utils.findRequiredViewAsType(source, R.id.noRow7, "field 'noRow7'", TextView.class);
    target.lnRow7 = Utils.findRequiredViewAsType(source, R.id.lnRow7, "field 'lnRow7'", LinearLayout.class);
    // Slot 8 is the last, giving fifty-six fields in all, each cleared again in unbind.
    target.giftType8 = Utils.findRequiredViewAsType(source, R.id.giftType8, "field 'giftType8'", TextView.class);
    target.giftTag8 = Utils.findRequiredViewAsType(source, R.id.giftTag8, "field 'giftTag8'", ImageView.class);
    target.imgImageRow8 = Utils.findRequiredViewAsType(source, R.id.imgImageRow8, "field 'imgImageRow8'", ImageView.class);
    target.noRow8iCoin = Utils.findRequiredViewAsType(source, R.id.noRow8iCoin, "field 'noRow8iCoin'", ImageView.class);
    target.titleRow8 = Utils.findRequiredViewAsType(source, R.id.titleRow8, "field 'titleRow8'", TextView.class);
    target.noRow8 = Utils.findRequiredViewAsType(source, R.id.noRow8, "field 'noRow8'", TextView.class);
    target.lnRow8 = Utils.findRequiredViewAsType(source, R.id.lnRow8, "field 'lnRow8'", LinearLayout.class);
  }

  /**
   * Releases every view stored by the constructor so the fragment no longer refers to them after
   * its view is gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    GiftsFragment target = this.target;
    // Throws on a second call, because the first one nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears in the same slot order as the constructor, so each field set there has its match
    // here.
    target.giftType1 = null;
    target.giftTag1 = null;
    target.imgImageRow1 = null;
    target.noRow1iCoin = null;
    target.titleRow1 = null;
    target.noRow1 = null;
    target.lnRow1 = null;
    target.giftType2 = null;
    target.giftTag2 = null;
    target.imgImageRow2 = null;
    target.noRow2iCoin = null;
    target.titleRow2 = null;
    target.noRow2 = null;
    target.lnRow2 = null;
    target.giftType3 = null;
    target.giftTag3 = null;
    target.imgImageRow3 = null;
    target.noRow3iCoin = null;
    target.titleRow3 = null;
    target.noRow3 = null;
    target.lnRow3 = null;
    target.giftType4 = null;
    target.giftTag4 = null;
    target.imgImageRow4 = null;
    target.noRow4iCoin = null;
    target.titleRow4 = null;
    target.noRow4 = null;
    target.lnRow4 = null;
    target.giftType5 = null;
    target.giftTag5 = null;
    target.imgImageRow5 = null;
    target.noRow5iCoin = null;
    target.titleRow5 = null;
    target.noRow5 = null;
    target.lnRow5 = null;
    target.giftType6 = null;
    target.giftTag6 = null;
    target.imgImageRow6 = null;
    target.noRow6iCoin = null;
    target.titleRow6 = null;
    target.noRow6 = null;
    target.lnRow6 = null;
    target.giftType7 = null;
    target.giftTag7 = null;
    target.imgImageRow7 = null;
    target.noRow7iCoin = null;
    target.titleRow7 = null;
    target.noRow7 = null;
    target.lnRow7 = null;
    // Slot 8's fields are the last cleared; after this the fragment holds none of the views found
    // in source.
    target.giftType8 = null;
    target.giftTag8 = null;
    target.imgImageRow8 = null;
    target.noRow8iCoin = null;
    target.titleRow8 = null;
    target.noRow8 = null;
    target.lnRow8 = null;
  }
}
