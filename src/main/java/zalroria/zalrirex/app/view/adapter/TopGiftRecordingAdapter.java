/*
 * Lists the gifts that one user sent to a recording. The adapter holds a RecordingGift and an
 * index into its users list, and both getItemCount and onBindViewHolder read the gifts list of
 * that same user, so each row shows one gift's image and quantity.
 */
package zalroria.zalrirex.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yokara.v2.R;

import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.RecordingGift;
import zalroria.zalrirex.data.session.response.RecordingGiftUserNodeGiftNode;

public class TopGiftRecordingAdapter extends RecyclerView.Adapter<TopGiftRecordingAdapter.MyViewHolder> {

    private Context context;
    private RecordingGift data;
    /**
     * Index into data.users chosen at construction. Every count and bind looks up the user through
     * it, so it must be a valid index for as long as the adapter is attached.
     */
    int userPosition;

    public TopGiftRecordingAdapter(Context context, RecordingGift recordingGift, int userPosition) {
        this.context = context;
        data = recordingGift;
        this.userPosition = userPosition;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgUser;
        public TextView tvTotalGift;

        public MyViewHolder(View view) {
            super(view);

            imgUser = view.findViewById(R.id.imgUser);
            tvTotalGift = view.findViewById(R.id.tvTotalGift);
        }
    }


    @Override
    public TopGiftRecordingAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.giftrecording_item, parent, false);

        return new TopGiftRecordingAdapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final TopGiftRecordingAdapter.MyViewHolder holder, int position) {
        RecordingGiftUserNodeGiftNode item = data.users.get(userPosition).gifts.get(position);

        // The gift image is cropped to a circle and cached on disk in both source and transformed
        // form. The placeholder shows until the image loads.
        GlideApp.with(context).load(item.url).apply(new RequestOptions().circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle)).into(holder.imgUser);
        // The quantity is prefixed with x, so a gift with noItem 5 shows as x5.
        holder.tvTotalGift.setText("x" + item.noItem);
    }


    @Override
    public int getItemCount() {
        return data.users.get(userPosition).gifts.size();
    }
}
