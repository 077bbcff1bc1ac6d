/*
 * Shows one user's gifts as rows, each with an optional image, a name and a count, and lets the
 * owner of those gifts open a sell dialog by tapping a row. setData swaps in the list and its
 * owner and redraws; onBindViewHolder fills each recycled row and attaches the tap handler. The
 * dialog keeps the chosen quantity in the shared field currentNoitem, and its confirm button hands
 * the gift and that quantity to the SellListener given through setSellListener.
 */
package zalroria.zalrirex.app.view.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yokara.v2.R;

import java.util.ArrayList;

import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.Gift;
import zalroria.zalrirex.data.session.response.User;

public class GiftsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stays null until setSellListener runs; until then the confirm button only closes the dialog.
     */
    private SellListener listener;
    /**
     * Starts empty, so getItemCount returns 0 before setData is called.
     */
    private ArrayList<Gift> data = new ArrayList<>();
    /**
     * Owner of the shown gifts; a row opens the sell dialog only when this facebookId matches the
     * signed-in user's.
     */
    private User user = new User();
    Context mContext;
    /**
     * Quantity chosen in the open sell dialog; all rows share it, so each dialog resets it to 1 on
     * opening.
     */
    long currentNoitem = 1;

    public GiftsAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the given list itself rather than a copy, then asks for a full redraw since any row
     * may have changed.
     */
    public void setData(ArrayList<Gift> data, User user) {
        this.data = data;
        this.user = user;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gift_row, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Gift gift = data.get(position);
        // Both branches set visibility because a recycled holder keeps whatever state its previous
        // row left.
        if (gift.url != null) {
            ((MyViewHolder) holder).avatar.setVisibility(View.VISIBLE);
            GlideApp.with(mContext)
                    .load(gift.url)
                    .into(((MyViewHolder) holder).avatar);
        } else {
            ((MyViewHolder) holder).avatar.setVisibility(View.GONE);
        }

        ((MyViewHolder) holder).textRow.setText(gift.name);
        // Gifts with id BALLOON show a fixed label instead of the count text, which is otherwise
        // "x" plus noItem, e.g. "x3"; taps on them are ignored below.
        if(gift.id.equals("BALLOON")){
            ((MyViewHolder) holder).noRow.setText("Không Bán");
        }else
        ((MyViewHolder) holder).noRow.setText("x" + gift.noItem);

        ((MyViewHolder) holder).avatarItem.setOnClickListener(v -> {
            if(gift.id.equals("BALLOON"))
                return;
            // only the owner of the gifts may sell them
            String facebookId = MainActivity.mainUser.facebookId;
            // compareTo returns 0 only for equal strings, so the dialog opens only for the
            // signed-in user's own gifts; a null id on the signed-in user also stops here.
            if(facebookId == null || user.facebookId.compareTo(facebookId) != 0){
                return;
            }


                Dialog dialog = new Dialog(mContext);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_sellgift);
                // A transparent window background lets the dialog layout's own shape show instead
                // of the default frame.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                ImageView imgImage = dialog.findViewById(R.id.imgImageGif);
                GlideApp.with(mContext)
                        .load(gift.url)
                        .into(imgImage);

                TextView textRow = dialog.findViewById(R.id.textRow);
                TextView priceRow = dialog.findViewById(R.id.priceRow);
                textRow.setText(gift.name + "  x" + gift.noItem);

                // Reset so a new dialog never starts from the quantity left by an earlier one.
                currentNoitem = 1;

                TextView tvFontSize = dialog.findViewById(R.id.tvFontSize);
                tvFontSize.setText("" + currentNoitem);
                TextView tvMax = dialog.findViewById(R.id.tvMax);

                // Price is unit price times quantity, e.g. a sellPrice of 50 with quantity 3 shows
                // 150; each button below recomputes it after changing the quantity.
                priceRow.setText(String.valueOf(gift.sellPrice * currentNoitem));

                tvMax.setOnClickListener(v1 -> {
                    currentNoitem = gift.noItem;

                    tvFontSize.setText("" + currentNoitem);
                    priceRow.setText(String.valueOf(gift.sellPrice * currentNoitem));

                });

                ((LinearLayout) dialog.findViewById(R.id.lnMinusFontsize)).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        currentNoitem -= 1;
                        // Floor at 1: pressing minus at 1 gives 0, which is raised back to 1.
                        if (currentNoitem < 1) {
                            currentNoitem = 1;
                        }

                        tvFontSize.setText("" + currentNoitem);
                        priceRow.setText(String.valueOf(gift.sellPrice * currentNoitem));

                    }
                });
                ((ImageView) dialog.findViewById(R.id.minus)).setOnClickListener(v1 -> {
                    // The minus icon does the same step and floor as the minus row above.
                    currentNoitem -= 1;
                    if (currentNoitem < 1) {
                        currentNoitem = 1;
                    }

                    tvFontSize.setText("" + currentNoitem);
                    priceRow.setText(String.valueOf(gift.sellPrice * currentNoitem));

                });
                ((LinearLayout) dialog.findViewById(R.id.lnPlusFontsize)).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        currentNoitem += 1;
                        // Ceiling at the gift's count: with noItem 5 and quantity 5, a press gives
                        // 6, which is set back to 5.
                        if (currentNoitem > gift.noItem) {
                            currentNoitem = gift.noItem;
                        }

                        tvFontSize.setText("" + currentNoitem);
                        priceRow.setText(String.valueOf(gift.sellPrice * currentNoitem));

                    }
                });
                ((ImageView) dialog.findViewById(R.id.plus)).setOnClickListener(v1 -> {
                    // The plus icon does the same step and ceiling as the plus row above.
                    currentNoitem += 1;
                    if (currentNoitem > gift.noItem) {
                        currentNoitem = gift.noItem;
                    }

                    tvFontSize.setText("" + currentNoitem);
                    priceRow.setText(String.valueOf(gift.sellPrice * currentNoitem));

                });
                ((Button) dialog.findViewById(R.id.yesButton)).setOnClickListener(v1 -> {

                    // The listener receives the quantity shown at the moment of the press; the
                    // dialog closes whether or not a listener is set.
                    if (listener != null) {
                        listener.onClick(gift, currentNoitem);
                    }

                    dialog.dismiss();
                });
                ((LinearLayout) dialog.findViewById(R.id.noButton)).setOnClickListener(v1 -> dialog.dismiss());
                ((Button) dialog.findViewById(R.id.btnNoButton)).setOnClickListener(v1 -> dialog.dismiss());

                dialog.show();


        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type, so every row is built from the gift_row layout in
        // onCreateViewHolder.
        return 1;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textRow)
        public TextView textRow;
        @BindView(R.id.noRow)
        public TextView noRow;

        @BindView(R.id.avatar)
        public ImageView avatar;

        @BindView(R.id.avatarItem)
        public LinearLayout avatarItem;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    public interface SellListener {
        /**
         * Called from the sell dialog's confirm button with the tapped gift and the quantity shown
         * at that moment.
         */
        void onClick(Gift gift, long noItem);
    }

    public void setSellListener(SellListener listener) {
       this.listener = listener;
    }
}
