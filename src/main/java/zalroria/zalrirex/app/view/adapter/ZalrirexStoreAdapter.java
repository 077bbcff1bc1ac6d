/*
 * Binds each ZalrirexStoreItem to a row showing its name, image and formatted price. A sale badge
 * with a rounded discount percentage appears when a special price is set. The constructor's list
 * reference is used directly, and getItemCount follows its size. The holder's click handler reads
 * the same list at its current adapter position to build the product URL.
 */
package zalroria.zalrirex.app.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yokara.v2.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

import zalroria.zalrirex.app.view.activity.ZalrirexWebActivity;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.ZalrirexStoreItem;
import zalroria.zalrirex.utils.ResUtils;

/**
 * The store list; each item opens its product page in ZalrirexWebActivity when tapped.
 */
public class ZalrirexStoreAdapter extends RecyclerView.Adapter<ZalrirexStoreAdapter.MyViewHolder> {

    private Context mContext;
    private ArrayList<ZalrirexStoreItem> data;

    public ZalrirexStoreAdapter(Context context, ArrayList<ZalrirexStoreItem> data) {
        mContext = context;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ikarastore_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ZalrirexStoreItem item = data.get(position);
        // "#,###.#" groups thousands and keeps at most one decimal, using the default locale's
        // separators; for example, 1234.56 becomes 1,234.6.
        DecimalFormat formatter = new DecimalFormat("#,###.#");

        holder.tvStore.setText(item.name);

        GlideApp.with(mContext)
                .load(item.image.replace(" ", "%20"))
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                )
                .into(holder.imgStore);

        // With no special price, the badge is hidden and the regular price is shown.
        if (item.special == null) {
            holder.rlSale.setVisibility(View.GONE);
            // price is parsed as a double, so text that is not a number throws
            // NumberFormatException.
            holder.priceStore.setText(String.format(ResUtils.getString(mContext,R.string.main_discover_zalrirex_shop_price), formatter.format(Double.parseDouble(item.price))));
        } else {
            holder.rlSale.setVisibility(View.VISIBLE);
            // With a special price, the special price is the one displayed.
            holder.priceStore.setText(String.format(ResUtils.getString(mContext,R.string.main_discover_zalrirex_shop_price), formatter.format(Double.parseDouble(item.special))));

            Double percent;
            // The discount is the fraction of price saved. For example, price 200000 and special
            // 150000 give (200000 - 150000) / 200000 = 0.25.
            percent = (Double.parseDouble(item.price) - Double.parseDouble(item.special)) / Double.parseDouble(item.price);
            // The fraction times 100 is rounded to a long, so 0.25 is shown as 25 and 0.333 as 33.
            holder.sale.setText(String.format(ResUtils.getString(mContext, R.string.main_discover_zalrirex_shop_sale), Math.round(percent * 100.0)));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgStore)
        public ImageView imgStore;
        @BindView(R.id.tvStore)
        public TextView tvStore;
        @BindView(R.id.priceStore)
        public TextView priceStore;
        @BindView(R.id.rlSale)
        public RelativeLayout rlSale;
        @BindView(R.id.sale)
        public TextView sale;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * getAdapterPosition gives the row's current place in data, and that item's product_id
         * ends the shop URL. The "shop" flag is passed as true with the URL.
         */
        @OnClick(R.id.productStore)
        void productStore() {
            Intent intent = new Intent(mContext, ZalrirexWebActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("url", "http://shop.example/mobile.php?hidechatbox=true&route=product/product&product_id=" + data.get(getAdapterPosition()).product_id);
            bundle.putBoolean("shop", true);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        }
    }
}
