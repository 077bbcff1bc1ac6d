/*
 * Binds the chat room layout's root and fifteen id-tagged child views into the typed fields of
 * FragmentTalkRoomNewBinding, with no binding variables or observable fields. The static id table
 * gives each view id a slot in the array that ViewDataBinding.mapBindings fills from the root. The
 * private constructor then casts each slot to its widget type, in the order the superclass
 * constructor takes them. A long of dirty flags, read and written under the instance lock, only
 * records whether a rebind is pending: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.widget.ButtonView;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.widget.CommentBoxView;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.widget.FooterView;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.widget.GiftFullScreenView;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.widget.HeaderView;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.widget.HeartTalkRoomView;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.widget.ListChairView;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.widget.ListCommentView;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.widget.LuckyGiftView;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.widget.MainUserLiveView;

public class ChatRoomBinding  extends FragmentTalkRoomNewBinding  {

    /**
     * No included layouts are used, so this stays null and mapBindings receives null for it.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ViewDataBinding.IncludedLayouts includes = null;
        // Maps each view id to its slot index; slots run from 1 to 15, and slot 0 has no id entry
        // in this table.
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.scrollView, 1);
        viewsWithIds.put(ViewIds.rlContent, 2);
        viewsWithIds.put(ViewIds.backgroundRoomKara, 3);
        viewsWithIds.put(ViewIds.headerView, 4);
        viewsWithIds.put(ViewIds.footerView, 5);
        viewsWithIds.put(ViewIds.mainUserLiveViewBehind, 6);
        viewsWithIds.put(ViewIds.heartTalkRoomView, 7);
        viewsWithIds.put(ViewIds.listChairView, 8);
        viewsWithIds.put(ViewIds.luckyGiftView, 9);
        viewsWithIds.put(ViewIds.listCommentView, 10);
        viewsWithIds.put(ViewIds.buttonView, 11);
        viewsWithIds.put(ViewIds.giftFullScreenView, 12);
        viewsWithIds.put(ViewIds.lnMainUserLive, 13);
        viewsWithIds.put(ViewIds.mainUserLiveView, 14);
        viewsWithIds.put(ViewIds.commentBoxView, 15);
        sIncludes = includes;
        sViewsWithIds = viewsWithIds;
    }
    /**
     * Starts with every bit set (-1), so a pending rebind is reported even before invalidateAll
     * runs; after that, only 1 (pending) and 0 (bound) are stored.
     */
    private long mDirtyFlags = -1L;

    public ChatRoomBinding(
            DataBindingComponent bindingComponent, View root
    ) {
        // The slot count 16 must cover the highest slot used in sViewsWithIds and in the casts
        // below, which is 15.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ChatRoomBinding(
            DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Each cast must match the widget type found at that slot; a mismatch throws
        // ClassCastException while the binding is being built.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (ButtonView) bindings[11]
                , (CommentBoxView) bindings[15]
                , (RelativeLayout) bindings[0]
                , (FooterView) bindings[5]
                , (GiftFullScreenView) bindings[12]
                , (HeaderView) bindings[4]
                , (HeartTalkRoomView) bindings[7]
                , (ListChairView) bindings[8]
                , (ListCommentView) bindings[10]
                , (LinearLayout) bindings[13]
                , (LuckyGiftView) bindings[9]
                , (MainUserLiveView) bindings[14]
                , (FrameLayout) bindings[6]
                , (RelativeLayout) bindings[2]
                , (ScrollView) bindings[1]
        );
        this.contentView.setTag(null);
        setRootTag(root);
        // invalidate flag manager to track currently dirty binding fields
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        // The flag is set before the request, so a rebind that runs sees pending work and then
        // clears it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts every variable id and ignores the value, because executeBindings reads no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view is updated, so a rebind just marks the binding as
            // current.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a field change never marks this binding dirty.
        return false;
    }

}
