/*
 * Tiles are built in code, not inflated: a square FrameLayout whose side comes from a dimension
 * resource, an ImageView filling it, and a label over the image. Binding chooses by imageUrl. The
 * add tile cancels any load into the reused ImageView, shows the placeholder and label, and opens
 * the gallery. A photo tile hides the label, loads the URL through Glide, and opens the viewer
 * with the photo list and the tapped photo's index. Both request codes are used only when the
 * context is an Activity.
 */
package zalroria.zalrirex.app.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yokara.v2.R;

import java.util.ArrayList;

import zalroria.zalrirex.app.view.album.DisplayImageActivity;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.ImageUser;
import zalroria.zalrirex.data.session.response.User;

/**
 * Photo tiles of a user's album (AlbumActivity, and the strip in InformationAdapter). The entry whose
 * imageUrl is "ADDIMAGE" is the owner's add-photo tile: it opens the gallery with request 5, which
 * AlbumActivity uploads. Any other tile opens DisplayImageActivity with request 9, which hands a
 * deleted image back.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
    private final Context mContext;
    private final User user;
    /**
     * Empty until setData, so the list shows no tiles before the first call.
     */
    private ArrayList<ImageUser> data = new ArrayList<>();

    public ImageAdapter(Context context, User user) {
        this.mContext = context;
        this.user = user;
    }

    public void setData(ArrayList<ImageUser> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int size = mContext.getResources().getDimensionPixelSize(R.dimen.dp_105);
        FrameLayout tile = new FrameLayout(parent.getContext());
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        // Margins are raw pixels, unlike the side, which comes from a dimension resource.
        params.setMargins(4, 4, 4, 4);
        tile.setLayoutParams(params);
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // -1 is MATCH_PARENT, so the image and the label both fill the tile.
        tile.addView(imageView, -1, -1);
        // the add tile's word, on its placeholder (taps go through to the image)
        TextView word = new TextView(parent.getContext());
        word.setText(R.string.album_add_photo);
        word.setGravity(Gravity.CENTER);
        word.setTextColor(0xFF212121);
        tile.addView(word, -1, -1);
        return new ImageViewHolder(tile, imageView, word);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        final ImageUser imageUser = data.get(position);
        // Set on every bind because holders are reused between the add tile and photos.
        holder.word.setVisibility("ADDIMAGE".equals(imageUser.imageUrl) ? View.VISIBLE : View.GONE);
        if ("ADDIMAGE".equals(imageUser.imageUrl)) {
            // Cancels a photo load still aimed at this reused view, so it cannot replace the
            // placeholder later.
            GlideApp.with(mContext).clear(holder.imageView);
            holder.imageView.setImageResource(R.drawable.placeholder_square);
            holder.imageView.setOnClickListener(v -> {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // Without an Activity context, the add tile does nothing on tap.
                if (mContext instanceof Activity) ((Activity) mContext).startActivityForResult(intent, 5);
            });
            return;
        }
        GlideApp.with(mContext).load(imageUser.imageUrl)
                .apply(new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_square))
                .into(holder.imageView);
        holder.imageView.setOnClickListener(v -> {
            // The add-photo tile is no image: the list that DisplayImageActivity pages through leaves it out.
            ArrayList<ImageUser> images = new ArrayList<>();
            for (ImageUser image : data) {
                if (!"ADDIMAGE".equals(image.imageUrl)) images.add(image);
            }
            Intent intent = new Intent(mContext, DisplayImageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("imageUser", imageUser);
            bundle.putInt("positionSample", images.indexOf(imageUser));
            bundle.putSerializable("arrImg", images);
            intent.putExtras(bundle);
            // Only an Activity gets the result with request 9; any other context just opens the
            // viewer.
            if (mContext instanceof Activity) ((Activity) mContext).startActivityForResult(intent, 9);
            else mContext.startActivity(intent);
        });
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;
        final TextView word;

        /**
         * The views have no ids, so the holder keeps the references it is given.
         */
        ImageViewHolder(FrameLayout tile, ImageView imageView, TextView word) {
            super(tile);
            this.imageView = imageView;
            this.word = word;
        }
    }
}
