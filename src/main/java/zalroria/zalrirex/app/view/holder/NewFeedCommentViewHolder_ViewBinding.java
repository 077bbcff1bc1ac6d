/*
 * Connects NewFeedCommentViewHolder's annotated fields and click methods to views found under a
 * root view, and undoes this in unbind. The constructor looks up each required view by id, casts
 * it to the field's type and stores it in the holder. Seven clickable views also get a debouncing
 * listener that calls the matching holder method; these views are kept in fields so that unbind
 * can remove the listeners. unbind clears the holder reference and every injected field, then
 * detaches the listeners; a second call throws.
 */
package zalroria.zalrirex.app.view.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class NewFeedCommentViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound; set to null by unbind, which marks the bindings as cleared.
     */
    private NewFeedCommentViewHolder target;

    /**
     * This field and the six below keep the views that received click listeners, so that unbind
     * can detach them later.
     */
    private View view7f090502;

    private View view7f09050c;

    private View view7f090088;

    private View view7f090089;

    private View view7f09008a;

    private View view7f090097;

    private View view7f0900d9;

    @UiThread
    public NewFeedCommentViewHolder_ViewBinding(final NewFeedCommentViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if source has no view with this id; the quoted text names the
        // field and the method for that error message.
        view = Utils.findRequiredView(source, R.id.pauseButton, "field 'pauseButton' and method 'pauseButton'");
        // castView checks that the view found is a Button before it is assigned.
        target.pauseButton = Utils.castView(view, R.id.pauseButton, "field 'pauseButton'", Button.class);
        view7f090502 = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap runs the handler
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pauseButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.playButton, "field 'playButton' and method 'playButton'");
        target.playButton = Utils.castView(view, R.id.playButton, "field 'playButton'", Button.class);
        view7f09050c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.playButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'avatarClick'");
        target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", ImageView.class);
        view7f090088 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.avatarClick();
            }
        });
        // avatar1 gets its own listener, but it calls the same avatarClick as avatar.
        view = Utils.findRequiredView(source, R.id.avatar1, "field 'avatar1' and method 'avatarClick'");
        target.avatar1 = Utils.castView(view, R.id.avatar1, "field 'avatar1'", ImageView.class);
        view7f090089 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.avatarClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.avatar2, "field 'avatar2' and method 'avatarClick2'");
        target.avatar2 = Utils.castView(view, R.id.avatar2, "field 'avatar2'", ImageView.class);
        view7f09008a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.avatarClick2();
            }
        });
        // Views without a click handler are found and cast in one step and need no stored
        // reference.
        target.frameAvatar = Utils.findRequiredViewAsType(source, R.id.frameAvatar, "field 'frameAvatar'", ImageView.class);
        target.frameAvatar1 = Utils.findRequiredViewAsType(source, R.id.frameAvatar1, "field 'frameAvatar1'", ImageView.class);
        target.lnNotDuet = Utils.findRequiredViewAsType(source, R.id.lnNotDuet, "field 'lnNotDuet'", RelativeLayout.class);
        target.lnDuet = Utils.findRequiredViewAsType(source, R.id.lnDuet, "field 'lnDuet'", RelativeLayout.class);
        target.nameUser = Utils.findRequiredViewAsType(source, R.id.nameUser, "field 'nameUser'", TextView.class);
        target.nameUser1 = Utils.findRequiredViewAsType(source, R.id.nameUser1, "field 'nameUser1'", TextView.class);
        target.nameUser2 = Utils.findRequiredViewAsType(source, R.id.nameUser2, "field 'nameUser2'", TextView.class);
        // This id comes from a different R class than the others, matching the annotation on the
        // holder's field.
        target.message = Utils.findRequiredViewAsType(source, com.mukesh.R.id.message, "field 'message'", TextView.class);
        target.avatarSong = Utils.findRequiredViewAsType(source, R.id.avatarSong, "field 'avatarSong'", ImageView.class);
        target.nameSong = Utils.findRequiredViewAsType(source, R.id.nameSong, "field 'nameSong'", TextView.class);
        target.tvViewNo = Utils.findRequiredViewAsType(source, R.id.tvViewNo, "field 'tvViewNo'", TextView.class);
        target.tvCommentNo = Utils.findRequiredViewAsType(source, R.id.tvCommentNo, "field 'tvCommentNo'", TextView.class);
        target.tvLikeNo = Utils.findRequiredViewAsType(source, R.id.tvLikeNo, "field 'tvLikeNo'", TextView.class);
        target.tvGiftNo = Utils.findRequiredViewAsType(source, R.id.tvGiftNo, "field 'tvGiftNo'", TextView.class);
        target.levelUser = Utils.findRequiredViewAsType(source, R.id.levelUser, "field 'levelUser'", TextView.class);
        target.frameAvatar2 = Utils.findRequiredViewAsType(source, R.id.frameAvatar2, "field 'frameAvatar2'", ImageView.class);
        target.lnPrivacy = Utils.findRequiredViewAsType(source, R.id.lnPrivacy, "field 'lnPrivacy'", LinearLayout.class);
        // Clicking the suggester's avatar opens that user's profile through the holder.
        view = Utils.findRequiredView(source, R.id.avatarSuggestBy, "field 'avatarSuggestBy' and method 'avatarSuggestBy'");
        target.avatarSuggestBy = Utils.castView(view, R.id.avatarSuggestBy, "field 'avatarSuggestBy'", ImageView.class);
        view7f090097 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.avatarSuggestBy();
            }
        });
        target.frameAvatarSuggestBy = Utils.findRequiredViewAsType(source, R.id.frameAvatarSuggestBy, "field 'frameAvatarSuggestBy'", ImageView.class);
        target.nameUserSuggestBy = Utils.findRequiredViewAsType(source, R.id.nameUserSuggestBy, "field 'nameUserSuggestBy'", TextView.class);
        target.levelUserSuggestBy = Utils.findRequiredViewAsType(source, R.id.levelUserSuggestBy, "field 'levelUserSuggestBy'", TextView.class);
        target.messageSuggestBy = Utils.findRequiredViewAsType(source, R.id.messageSuggestBy, "field 'messageSuggestBy'", TextView.class);
        target.timeAgoSuggestBy = Utils.findRequiredViewAsType(source, R.id.timeAgoSuggestBy, "field 'timeAgoSuggestBy'", TextView.class);
        target.typeSuggestBy = Utils.findRequiredViewAsType(source, R.id.typeSuggestBy, "field 'typeSuggestBy'", TextView.class);
        // btnAskDuet is bound last; the holder controls its visibility in setProperties.
        view = Utils.findRequiredView(source, R.id.btnAskDuet, "field 'btnAskDuet' and method 'btnAskDuet'");
        target.btnAskDuet = Utils.castView(view, R.id.btnAskDuet, "field 'btnAskDuet'", Button.class);
        view7f0900d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnAskDuet();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewFeedCommentViewHolder target = this.target;
        // A second unbind finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared first, so the check above catches any repeat call even if
        // clearing the fields below fails.
        this.target = null;

        // After this the holder's view fields are null, so holder code must not touch them;
        // pauseStatus checks for null for this reason.
        target.pauseButton = null;
        target.playButton = null;
        target.avatar = null;
        target.avatar1 = null;
        target.avatar2 = null;
        target.frameAvatar = null;
        target.frameAvatar1 = null;
        target.lnNotDuet = null;
        target.lnDuet = null;
        target.nameUser = null;
        target.nameUser1 = null;
        target.nameUser2 = null;
        target.message = null;
        target.avatarSong = null;
        target.nameSong = null;
        target.tvViewNo = null;
        target.tvCommentNo = null;
        target.tvLikeNo = null;
        target.tvGiftNo = null;
        target.levelUser = null;
        target.frameAvatar2 = null;
        target.lnPrivacy = null;
        target.avatarSuggestBy = null;
        target.frameAvatarSuggestBy = null;
        target.nameUserSuggestBy = null;
        target.levelUserSuggestBy = null;
        target.messageSuggestBy = null;
        target.timeAgoSuggestBy = null;
        target.typeSuggestBy = null;
        target.btnAskDuet = null;

        // The anonymous listeners capture the holder, so each one is removed before its view
        // reference is dropped; otherwise the views would keep the holder alive.
        view7f090502.setOnClickListener(null);
        view7f090502 = null;
        view7f09050c.setOnClickListener(null);
        view7f09050c = null;
        view7f090088.setOnClickListener(null);
        view7f090088 = null;
        view7f090089.setOnClickListener(null);
        view7f090089 = null;
        view7f09008a.setOnClickListener(null);
        view7f09008a = null;
        view7f090097.setOnClickListener(null);
        view7f090097 = null;
        view7f0900d9.setOnClickListener(null);
        view7f0900d9 = null;
    }
}
