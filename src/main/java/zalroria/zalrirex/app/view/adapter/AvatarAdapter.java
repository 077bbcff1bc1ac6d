/*
 * Lists avatar frames, each drawn over the main user's own profile picture, and tracks which frame
 * is chosen. setData stores the list and seeds the choice from the main user's frame URL, or from
 * the first item's URL when that is null. onBindViewHolder then gives the row whose URL matches
 * the choice the enabled background. A tap on a row replaces the stored choice with that row's URL
 * and passes the frame to the registered listener. The choice sits at index 0 of arrOneChoose,
 * which the adapter and its holders share.
 */
package zalroria.zalrirex.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yokara.v2.R;

import java.util.ArrayList;

import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.AvatarFrame;

public class AvatarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private ArrayList<AvatarFrame> data = new ArrayList<>();
    /**
     * Only index 0 is read as the chosen frame URL. It may hold null, which selects the items that
     * have no frame url.
     */
    private ArrayList<String> arrOneChoose = new ArrayList<>();
    private OnlineListener listener;
    Context mContext;

    public AvatarAdapter(Context context) {
        this.mContext = context;
    }

    public void setCustomObjectListener(OnlineListener listener) {
        this.listener = listener;
    }

    public void setData(ArrayList<AvatarFrame> data) {
        this.data = data;
        // When frameUrl is null, data must be non-empty because its first url becomes the choice.
        // Example: a null frameUrl and a first item with a null url make the choice null, so only
        // frameless rows are highlighted.
        String frameUrl = MainActivity.mainUser.frameUrl;
        if (frameUrl != null) {
            arrOneChoose.add(frameUrl);
        } else arrOneChoose.add(data.get(0).url);
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View rowView;
        rowView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_avatar, viewGroup, false);
        return new MyViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        AvatarFrame item = data.get(position);

        // Hiding the overlay for frameless items stops a recycled holder from keeping another
        // item's frame visible.
        if (item.url != null) {
            ((MyViewHolder) holder).frameAvatar.setVisibility(View.VISIBLE);
            GlideApp.with(mContext).load(item.url).into(((AvatarAdapter.MyViewHolder) holder).frameAvatar);
        } else {
            ((MyViewHolder) holder).frameAvatar.setVisibility(View.GONE);
        }

        ((MyViewHolder) holder).textRow.setText(item.name);

        // Every row shows the same main-user picture, so only the frame overlay and the name
        // differ between rows.
        GlideApp.with(mContext).load(MainActivity.mainUser.profileImageLink)
                .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(((AvatarAdapter.MyViewHolder) holder).imgImageRow);

        // Highlight the currently chosen frame; a null url matches a null choice
        if (item.url != null && arrOneChoose.get(0) != null) {
            // When both sides are non-null, the row is enabled only on equal strings. Example:
            // choice "a" against item url "b" gives the disabled background.
            if (arrOneChoose.get(0).equals(item.url))
                ((MyViewHolder) holder).avatarItem.setBackgroundResource(R.drawable.avatar_frame_enable);
            else ((MyViewHolder) holder).avatarItem.setBackgroundResource(R.drawable.avatar_frame_disable);
        } else if (item.url == null && arrOneChoose.get(0) == null){
            ((MyViewHolder) holder).avatarItem.setBackgroundResource(R.drawable.avatar_frame_enable);

        } else
            ((MyViewHolder) holder).avatarItem.setBackgroundResource(R.drawable.avatar_frame_disable);
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
            // Always a single view type, so the header constant is never returned.
            return TYPE_ITEM;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.imgImageRow)
        public ImageView imgImageRow;

        @BindView(R.id.frameAvatar)
        public ImageView frameAvatar;
        @BindView(R.id.textRow)
        public TextView textRow;

        @BindView(R.id.avatarItem)
        public LinearLayout avatarItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }

        @OnClick(R.id.avatarItem)
        void avatarItem() {
            // Removing and then inserting at index 0 swaps the choice without changing the list
            // length. getAdapterPosition is read at click time, so the item currently in the
            // tapped row is used.
            arrOneChoose.remove(0);
            arrOneChoose.add(0, data.get(getAdapterPosition()).url);
            if (listener != null) {
                listener.onClick(data.get(getAdapterPosition()));
            }
        }
    }

    /**
     * Receives the tapped frame through setCustomObjectListener. With no listener set, a tap only
     * updates the stored choice.
     */
    public interface OnlineListener {
        void onClick(AvatarFrame avatarFrame);
    }


}
