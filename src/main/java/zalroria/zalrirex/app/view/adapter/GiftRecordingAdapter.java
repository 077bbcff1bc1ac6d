/*
 * Lists the users who sent gifts to one recording, in the order of data.users. Each row shows the
 * user's avatar and total score, and the first three rows also get a gold, silver or copper crown.
 * Tapping any row opens TopGiftsActivity with the whole RecordingGift passed as JSON. The holder
 * is an inner class, so its click handler reads the adapter's data and context directly.
 */
package zalroria.zalrirex.app.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.zalrirex.stream.GsonUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yokara.v2.R;

import zalroria.zalrirex.app.view.topgift.TopGiftsActivity;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.RecordingGift;
import zalroria.zalrirex.data.session.response.RecordingGiftUserNode;

public class GiftRecordingAdapter extends RecyclerView.Adapter<GiftRecordingAdapter.MyViewHolder> {
  private Context mContext;
  private RecordingGift data;

  public GiftRecordingAdapter(Context mContext, RecordingGift data) {
    this.mContext = mContext;
    this.data = data;
  }


  @Override
  public GiftRecordingAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflating against parent with attach set to false gives the row the RecyclerView's layout
    // params. RecyclerView then adds the row itself.
    View itemView = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.giftrecording_item, parent, false);

    return new MyViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(GiftRecordingAdapter.MyViewHolder holder, int position) {
    RecordingGiftUserNode user = data.users.get(position);
    // The rank comes from position alone, so data.users must already be in rank order. For
    // example, position 1 shows the silver crown.
    if (position == 0) {
      holder.imgFirst.setVisibility(View.VISIBLE);
      GlideApp.with(mContext).load(R.drawable.goldencrown)
              .into(holder.imgFirst);
    } else if (position == 1) {
      holder.imgFirst.setVisibility(View.VISIBLE);
      GlideApp.with(mContext).load(R.drawable.silvercrown)
              .into(holder.imgFirst);
    } else if (position == 2) {
      holder.imgFirst.setVisibility(View.VISIBLE);
      GlideApp.with(mContext).load(R.drawable.coppercrown)
              .into(holder.imgFirst);
    } else {
      // Hiding the crown here matters because holders are recycled. A holder that showed the gold
      // crown at position 0 and is reused for position 5 would otherwise keep that crown.
      holder.imgFirst.setVisibility(View.GONE);
    }
    GlideApp.with(mContext).load(user.userProfile).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle)).into(holder.imgUser);
    // Concatenating with an empty string turns the score into a String for setText.
    holder.tvTotalGift.setText(user.totalScore + "");
  }

  @Override
  public int getItemCount() {
    // data and data.users must be non-null before the list is laid out, since both getItemCount
    // and onBindViewHolder read them.
    return data.users.size();
  }

  public class MyViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.imgUser)
    public ImageView imgUser;

    @BindView(R.id.imgFirst)
    public ImageView imgFirst;

    @BindView(R.id.tvTotalGift)
    public TextView tvTotalGift;

    public MyViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }

    @OnClick(R.id.itemGift)
    void itemGift() {
      // Every row opens the same screen with the same payload; the row's position plays no part.
      if (data != null) {
        Intent intent = new Intent(mContext, TopGiftsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("recordingGift", GsonUtils.serialize(data));
        intent.putExtras(bundle);
        mContext.startActivity(intent);
      }
    }
  }

}
