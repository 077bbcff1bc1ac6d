/*
 * Shows a list of AcademyResponse items, one academy_item row each, with a title and a
 * Glide-loaded thumbnail. onCreateViewHolder inflates a row and MyViewHolder fills its views
 * through ButterKnife. onBindViewHolder copies the item at the given position into the row and
 * sets the row's click handler, while getItemCount reports the list size.
 */
package zalroria.zalrirex.app.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yokara.v2.R;

import java.util.ArrayList;

import zalroria.zalrirex.app.view.activity.ZalrirexWebActivity;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.AcademyResponse;

/**
 * Lists academy posts; tapping a row opens its post_url in ZalrirexWebActivity. The list is held by
 * reference, so the caller must notify the adapter after changing it.
 */
public class AcademyAdapter extends RecyclerView.Adapter<AcademyAdapter.MyViewHolder> {

    /**
     * Serves both the Glide request and startActivity for row clicks.
     */
    private Context mContext;
    private ArrayList<AcademyResponse> data;

    public AcademyAdapter(Context mContext, ArrayList<AcademyResponse> data) {
        this.mContext = mContext;
        this.data = data;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgStore)
        ImageView imgStore;
        @BindView(R.id.tvStore)
        TextView tvStore;
        @BindView(R.id.productStore)
        LinearLayout productStore;

        public MyViewHolder(View view) {
            super(view);
            // Fills the three @BindView fields through AcademyAdapter$MyViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.academy_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        AcademyResponse result = data.get(position);
        holder.tvStore.setText(result.post_title);
        // Only spaces are escaped, so "a b.jpg" becomes "a%20b.jpg" and other characters pass
        // unchanged. DiskCacheStrategy.ALL caches the fetched image on disk, and the placeholder
        // shows until it loads.
        GlideApp.with(mContext).load(result.thumbnail_url.replace(" ", "%20")).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_rectangular)).into(holder.imgStore);
        holder.productStore.setOnClickListener(v -> {
            Intent intentWebView = new Intent(mContext, ZalrirexWebActivity.class);
            Bundle bundle = new Bundle();
            // Reads the list again at click time using the position captured at bind time, not the
            // result object above.
            bundle.putString("url", data.get(position).post_url);
            bundle.putBoolean("shop", false);
            intentWebView.putExtras(bundle);
            mContext.startActivity(intentWebView);
        });
    }

    @Override
    public int getItemCount() {
        // Reads the shared list's current size, so the count follows whatever the caller has put
        // in it.
        return data.size();
    }
}
