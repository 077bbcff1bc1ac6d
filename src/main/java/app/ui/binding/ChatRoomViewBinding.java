/*
 * Data binding for the chat room fragment layout. It maps eleven id-tagged views, plus slot 0,
 * into the FragmentChatRoomBinding fields, and it tracks pending work with a single dirty-flag
 * word. The public constructor collects the views through mapBindings. The private one casts each
 * slot to its widget type, passes them up, then marks everything dirty. No variables are stored:
 * setVariable accepts any id without keeping the value, and executeBindings only clears the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.widget.CommentBoxView;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.widget.FooterView;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.widget.GiftFullScreenView;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.widget.HeaderView;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.widget.ListCommentView;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.widget.MainUserLiveView;
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.widget.OtherUserLiveView;

public class ChatRoomViewBinding extends FragmentChatRoomBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is not listed here; it is cast
     * to RelativeLayout in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.scrollView, 1);
        sViewsWithIds.put(ViewIds.rlContent, 2);
        sViewsWithIds.put(ViewIds.backgroundRoomKara, 3);
        sViewsWithIds.put(ViewIds.headerView, 4);
        sViewsWithIds.put(ViewIds.footerView, 5);
        sViewsWithIds.put(ViewIds.otherUserLiveView, 6);
        sViewsWithIds.put(ViewIds.listCommentView, 7);
        sViewsWithIds.put(ViewIds.giftFullScreenView, 8);
        sViewsWithIds.put(ViewIds.lnMainUserLive, 9);
        sViewsWithIds.put(ViewIds.mainUserLiveView, 10);
        sViewsWithIds.put(ViewIds.commentBoxView, 11);
    }

    /**
     * Starts at -1, so every bit is set before the constructor's invalidateAll narrows it to 1.
     * All reads and writes happen under this object's lock.
     */
    private long mDirtyFlags = -1L;

    public ChatRoomViewBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the eleven ids listed above plus slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ChatRoomViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. The slot order here must match the
        // parameter order of the superclass constructor, not the numbering in sViewsWithIds; a
        // mismatch causes a ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[3]
                , (CommentBoxView) bindings[11]
                , (RelativeLayout) bindings[0]
                , (FooterView) bindings[5]
                , (GiftFullScreenView) bindings[8]
                , (HeaderView) bindings[4]
                , (ListCommentView) bindings[7]
                , (LinearLayout) bindings[9]
                , (MainUserLiveView) bindings[10]
                , (OtherUserLiveView) bindings[6]
                , (RelativeLayout) bindings[2]
                , (ScrollView) bindings[1]);
        // Clears the tag on contentView, then tags the root with this binding so the binding can
        // be found from the view later.
        this.contentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the only flag bit in use, then schedules a rebind after leaving the lock.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending work until
            // executeBindings resets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for every variable id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole job, because nothing is bound to the views.
            mDirtyFlags = 0;
        }
    }
}
