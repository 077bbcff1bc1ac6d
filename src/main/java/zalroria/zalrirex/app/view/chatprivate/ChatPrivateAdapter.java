/*
 * Renders a one-to-one chat in a RecyclerView. A message whose userId equals the signed-in user's
 * facebookId gets a sent row; any other message gets a received row. Each bubble's background is
 * picked from its neighbours, and a side shared with a same-sender neighbour gets flattened
 * corners, so a run from one sender reads as one block. Received rows show the avatar only when
 * the next message has a different sender or there is none. The last row shows a read or sent
 * label for sent messages, or is reported through ChatStatusListener for received ones.
 */
package zalroria.zalrirex.app.view.chatprivate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yokara.v2.R;

import java.util.ArrayList;
import java.util.Date;

import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.ChatPrivate;
import zalroria.zalrirex.utils.ResUtils;

public class ChatPrivateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Returned by getItemViewType and matched again in onCreateViewHolder and onBindViewHolder, so
     * the two values must stay distinct.
     */
    private static final int VIEW_TYPE_MESSAGE_SENT = 1;
    private static final int VIEW_TYPE_MESSAGE_RECEIVED = 2;
    /**
     * Stays null until setChatStatusListener is called. Only ReceivedMessageHolder reads it, and
     * only for the last row.
     */
    private ChatStatusListener listener;

    private Context mContext;
    /**
     * Held by reference, and both holders index it at position-1 and position+1 while binding.
     * Changes made by the owner need a matching adapter notification before the next bind.
     */
    private ArrayList<ChatPrivate> data;
    /**
     * The image loaded for every received avatar whose sender is not the main user.
     */
    private String imageFriend;

    public ChatPrivateAdapter(Context context, ArrayList<ChatPrivate> data, String imageFriend) {
        this.mContext = context;
        this.data = data;
        this.imageFriend = imageFriend;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        ChatPrivate ic = data.get(position);

        // compareTo returning 0 means the strings are equal; for example userId "42" with
        // facebookId "42" gives a sent row. MainActivity.mainUser and userId must both be non-null
        // here.
        if (ic.userId.compareTo(MainActivity.mainUser.facebookId) == 0) {
            // If the current user is the sender of the message
            return VIEW_TYPE_MESSAGE_SENT;
        } else {
            // If some other user sent the message
            return VIEW_TYPE_MESSAGE_RECEIVED;
        }
    }

    // Inflates the appropriate layout according to the ViewType.
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == VIEW_TYPE_MESSAGE_SENT) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chatprivate_row_forme, parent, false);
            return new SentMessageHolder(view);
        } else if (viewType == VIEW_TYPE_MESSAGE_RECEIVED) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chatprivate_row_foryou, parent, false);
            return new ReceivedMessageHolder(view);
        }

        return null;
    }

    // Passes the message object to a ViewHolder so that the contents can be bound to UI.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChatPrivate cp = data.get(position);

        // The holder's view type was fixed when it was created for this type, so each cast matches
        // the layout inflated for it.
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_MESSAGE_SENT:
                ((SentMessageHolder) holder).bind(cp, position);
                break;
            case VIEW_TYPE_MESSAGE_RECEIVED:
                ((ReceivedMessageHolder) holder).bind(cp, position);
        }
    }

    /**
     * Can be set after construction. It takes effect the next time the last received row is bound.
     */
    public void setChatStatusListener(ChatStatusListener listener){
        this.listener = listener;
    }

    class SentMessageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.lnBubble)
        LinearLayout lnBubble;
        @BindView(com.mukesh.R.id.message)
        TextView message;

        SentMessageHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields, which bind() relies on, so this must run before any bind
            // call.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Picks the sent bubble shape from the senders of the rows just before and after. For
         * example, senders A,A,B,A with A as the main user give position 0 not_corner_bottom,
         * position 1 not_corner_top, and position 3 corner_all plus a status label.
         */
        void bind(ChatPrivate cp, int position) {
            message.setText(cp.message);

            Date date = new Date();
            date.setTime(cp.dateTime);

            int previousIndex = position - 1;
            // The first row is handled on its own and looks only at the next message. A lone
            // message takes this branch, so its status stays hidden.
            if(previousIndex < 0){
                // Holders are recycled, so a status shown earlier for a last row must be hidden
                // again here.
                status.setVisibility(View.GONE);
                int nextIndex = position + 1;
                if(nextIndex < data.size()){
                    ChatPrivate nextMessage = data.get(nextIndex);
                    if (cp.userId.equals(nextMessage.userId)) {
                        this.lnBubble.setBackgroundResource(R.drawable.round_chat_send_not_corner_bottom);
                    } else {
                        this.lnBubble.setBackgroundResource(R.drawable.round_chat_send_corner_all);
                    }
                }else {
                    this.lnBubble.setBackgroundResource(R.drawable.round_chat_send_corner_all);
                }
            }else {
                int nextIndex = position + 1;
                // The last row shows a status label. The null check lets a message without a
                // status fall back to the sent text instead of throwing.
                if(nextIndex >= data.size()) {
                    status.setVisibility(View.VISIBLE);
                    if(cp.status != null && cp.status.equals("READ")){
                        status.setText(ResUtils.getString(mContext, R.string.chat_private_read));
                    }else {
                        status.setText(ResUtils.getString(mContext, R.string.chat_private_send));
                    }
                    ChatPrivate previousMessage = data.get(previousIndex);
                    if (cp.userId.equals(previousMessage.userId)) {
                        this.lnBubble.setBackgroundResource(R.drawable.round_chat_send_not_corner_top);
                    } else {
                        this.lnBubble.setBackgroundResource(R.drawable.round_chat_send_corner_all);
                    }
                }else {
                    // Middle rows test all four combinations of previous and next sender matching
                    // this one. For example, a row between two messages from the same sender gets
                    // not_corner_two.
                    status.setVisibility(View.GONE);
                    ChatPrivate nextMessage = data.get(nextIndex);
                    ChatPrivate previousMessage = data.get(previousIndex);
                    if (cp.userId.equals(previousMessage.userId) && cp.userId.equals(nextMessage.userId)){
                        this.lnBubble.setBackgroundResource(R.drawable.round_chat_send_not_corner_two);
                    } else if (!cp.userId.equals(previousMessage.userId) && !cp.userId.equals(nextMessage.userId)) {
                        this.lnBubble.setBackgroundResource(R.drawable.round_chat_send_corner_all);
                    } else if (!cp.userId.equals(previousMessage.userId) && cp.userId.equals(nextMessage.userId)) {
                        this.lnBubble.setBackgroundResource(R.drawable.round_chat_send_not_corner_bottom);
                    } else if (cp.userId.equals(previousMessage.userId) && !cp.userId.equals(nextMessage.userId)) {
                        this.lnBubble.setBackgroundResource(R.drawable.round_chat_send_not_corner_top);
                    }
                }
            }
        }
    }
    /**
     * Received-row holder. Besides the bubble shape, it also controls avatar visibility and the
     * bubble's left margin.
     */
    class ReceivedMessageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.avatar)
        ImageView avatar;
        @BindView(R.id.lnBubble)
        LinearLayout lnBubble;
        @BindView(R.id.rlAvatar)
        RelativeLayout rlAvatar;
        @BindView(com.mukesh.R.id.message)
        TextView message;
        @BindView(R.id.dateMessage)
        TextView dateMessage;
        @BindView(R.id.status)
        TextView status;

        ReceivedMessageHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        /**
         * Sets the text, loads the avatar, then fixes the avatar and margin from the neighbours.
         * Because holders are reused, each branch sets both the visible and the hidden state
         * explicitly.
         */
        void bind(ChatPrivate cp, int position) {
            message.setText(cp.message);

            Date date = new Date();
            date.setTime(cp.dateTime);

            // Uses the main user's profile image when the sender is the main user, otherwise
            // imageFriend. The image is circle-cropped, disk-cached and shows a placeholder while
            // it loads.
            if (cp.userId.compareTo(MainActivity.mainUser.facebookId) == 0) {
                GlideApp.with(mContext).load(MainActivity.mainUser.profileImageLink)
                        .apply(new RequestOptions().circleCrop()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.drawable.placeholder_circle)
                        ).into(this.avatar);
            } else {
                GlideApp.with(mContext).load(imageFriend)
                        .apply(new RequestOptions().circleCrop()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.drawable.placeholder_circle)
                        ).into(this.avatar);
            }

            int previousIndex = position - 1;
            if(previousIndex < 0){
                int nextIndex = position + 1;
                if(nextIndex < data.size()) {
                    ChatPrivate nextMessage = data.get(nextIndex);
                    // A first row followed by the same sender hides its avatar. A dp_50 left
                    // margin then holds the bubble where it would sit beside the avatar.
                    if (cp.userId.equals(nextMessage.userId)) {
                        rlAvatar.setVisibility(View.GONE);

                        // The cast requires lnBubble to sit inside a RelativeLayout, otherwise it
                        // throws ClassCastException.
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.lnBubble.getLayoutParams();
                        params.setMargins((int) mContext.getResources().getDimension(R.dimen.dp_50), 0, 0, (int) mContext.getResources().getDimension(R.dimen.dp_1));
                        this.lnBubble.setLayoutParams(params);

                        this.lnBubble.setBackgroundResource(R.drawable.round_chat_receive_not_corner_bottom);
                    } else {
                        visibleAvatar();

                        this.lnBubble.setBackgroundResource(R.drawable.round_chat_receive_corner_all);
                    }
                }else {
                    visibleAvatar();

                    this.lnBubble.setBackgroundResource(R.drawable.round_chat_receive_corner_all);
                }

            }else {
                int nextIndex = position + 1;
                // The last row always shows its avatar and passes the message to the listener, and
                // it does so on every rebind of that row.
                if(nextIndex >= data.size()) {
                    visibleAvatar();

                    if(listener != null){
                        listener.setStatusValue(cp);
                    }

                    if(previousIndex >= 0){
                        ChatPrivate previousMessage = data.get(previousIndex);
                        if (cp.userId.equals(previousMessage.userId)) {
                            this.lnBubble.setBackgroundResource(R.drawable.round_chat_receive_not_corner_top);
                        } else {
                            this.lnBubble.setBackgroundResource(R.drawable.round_chat_receive_corner_all);
                        }
                    }else {
                        this.lnBubble.setBackgroundResource(R.drawable.round_chat_receive_corner_all);
                    }


                }else {
                    // The avatar is first hidden when the next sender matches. The four-way check
                    // then restores it whenever the next sender differs. For example, senders
                    // A,B,B hide the avatar at the middle row with not_corner_bottom, while B,B,A
                    // show it with not_corner_top.
                    ChatPrivate nextMessage = data.get(nextIndex);
                    ChatPrivate previousMessage = data.get(previousIndex);
                    if (cp.userId.compareTo(nextMessage.userId) == 0) {
                        rlAvatar.setVisibility(View.GONE);

                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.lnBubble.getLayoutParams();
                        params.setMargins((int) mContext.getResources().getDimension(R.dimen.dp_50), 0, 0, (int) mContext.getResources().getDimension(R.dimen.dp_1));
                        this.lnBubble.setLayoutParams(params);
                    }
                    if (cp.userId.equals(previousMessage.userId) && cp.userId.equals(nextMessage.userId)){
                        this.lnBubble.setBackgroundResource(R.drawable.round_chat_receive_not_corner_two);
                    } else if (!cp.userId.equals(previousMessage.userId) && !cp.userId.equals(nextMessage.userId)) {
                        visibleAvatar();

                        this.lnBubble.setBackgroundResource(R.drawable.round_chat_receive_corner_all);
                    } else if (!cp.userId.equals(previousMessage.userId) && cp.userId.equals(nextMessage.userId)) {
                        this.lnBubble.setBackgroundResource(R.drawable.round_chat_receive_not_corner_bottom);
                    } else if (cp.userId.equals(previousMessage.userId) && !cp.userId.equals(nextMessage.userId)) {
                        visibleAvatar();

                        this.lnBubble.setBackgroundResource(R.drawable.round_chat_receive_not_corner_top);
                    }
                }
            }
        }

        /**
         * Shows the avatar and drops the left indent while keeping the dp_1 bottom gap. This
         * undoes the hidden-avatar layout a recycled holder may still carry.
         */
        private void visibleAvatar(){
            rlAvatar.setVisibility(View.VISIBLE);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.lnBubble.getLayoutParams();
            params.setMargins(0, 0, 0, (int) mContext.getResources().getDimension(R.dimen.dp_1));
            this.lnBubble.setLayoutParams(params);
        }
    }

    /**
     * Lets the screen react to the newest received message, for example to show its status. It may
     * be called repeatedly for the same message as that row is rebound.
     */
    public interface ChatStatusListener{
        void setStatusValue(ChatPrivate cp);
    }
}
