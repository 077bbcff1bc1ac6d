/*
 * Shows one page of a gift grid: eight fixed slots, each filled from a shared gift list starting
 * at index position times eight. The constructor only stores its arguments. Once the layout is
 * inflated and its views are bound, onViewCreated passes them to setData, which loads each image
 * through GlideApp, writes the name and price, highlights the slot whose URL matches the chosen
 * gift and wires a click handler. A click highlights only its own slot on this page and hands the
 * gift to the registered OnlineListener. refresh moves the highlight and title visibility to a new
 * chosen gift without reloading images or rebinding handlers, and in ROOM mode setData also drives
 * each slot's type label and tag image.
 */
package zalroria.zalrirex.app.view.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yokara.v2.R;

import java.util.ArrayList;

import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.Gift;

/**
 * Each instance covers eight consecutive gifts. The slots are separate fields, so any per-slot
 * change has to be made in all eight copies inside setData, in refresh and in every click handler.
 */
public class GiftsFragment extends Fragment {

    /**
     * Values for type. PLAYER leaves the type label and tag image as the layout defines them,
     * while ROOM lets setData set them from each gift's type and tag strings.
     */
    public static final int PLAYER = 0;
    public static final int ROOM = 1;

    /**
     * Slot 1 is made of seven views: the clickable container that carries the highlight
     * background, the gift image, the name, a coin icon, the price text, a type label and a tag
     * image. Slots 2 to 8 repeat the same seven views with their own number. ButterKnife fills all
     * of them in onViewCreated, so they are null before that.
     */
    @BindView(R.id.lnRow1)
    public LinearLayout lnRow1;
    @BindView(R.id.imgImageRow1)
    public ImageView imgImageRow1;
    @BindView(R.id.titleRow1)
    public TextView titleRow1;
    /**
     * setData makes the coin icon visible only when a gift lands in this slot, at the same time as
     * it writes the price text beside it.
     */
    @BindView(R.id.noRow1iCoin)
    public ImageView noRow1iCoin;
    @BindView(R.id.noRow1)
    public TextView noRow1;
    /**
     * The type label and tag image are written only when type is ROOM; otherwise they keep the
     * layout's defaults.
     */
    @BindView(R.id.giftType1)
    public TextView giftType1;
    @BindView(R.id.giftTag1)
    public ImageView giftTag1;
    //2
    @BindView(R.id.lnRow2)
    public LinearLayout lnRow2;
    /**
     * Slot 2 shows the gift at index position times eight plus one.
     */
    @BindView(R.id.imgImageRow2)
    public ImageView imgImageRow2;
    @BindView(R.id.titleRow2)
    public TextView titleRow2;
    @BindView(R.id.noRow2iCoin)
    public ImageView noRow2iCoin;
    @BindView(R.id.noRow2)
    public TextView noRow2;
    @BindView(R.id.giftType2)
    public TextView giftType2;
    @BindView(R.id.giftTag2)
    public ImageView giftTag2;

    //3
    @BindView(R.id.lnRow3)
    public LinearLayout lnRow3;
    /**
     * Slot 3 views, fed from index position times eight plus two.
     */
    @BindView(R.id.imgImageRow3)
    public ImageView imgImageRow3;
    @BindView(R.id.titleRow3)
    public TextView titleRow3;
    @BindView(R.id.noRow3iCoin)
    public ImageView noRow3iCoin;
    @BindView(R.id.noRow3)
    public TextView noRow3;
    @BindView(R.id.giftType3)
    public TextView giftType3;
    @BindView(R.id.giftTag3)
    public ImageView giftTag3;

    //4
    @BindView(R.id.lnRow4)
    public LinearLayout lnRow4;
    /**
     * Slot 4 views, fed from index position times eight plus three.
     */
    @BindView(R.id.imgImageRow4)
    public ImageView imgImageRow4;
    @BindView(R.id.titleRow4)
    public TextView titleRow4;
    @BindView(R.id.noRow4iCoin)
    public ImageView noRow4iCoin;
    @BindView(R.id.noRow4)
    public TextView noRow4;
    @BindView(R.id.giftType4)
    public TextView giftType4;
    @BindView(R.id.giftTag4)
    public ImageView giftTag4;
    //5
    @BindView(R.id.lnRow5)
    public LinearLayout lnRow5;
    /**
     * Slot 5 views, fed from index position times eight plus four.
     */
    @BindView(R.id.imgImageRow5)
    public ImageView imgImageRow5;
    @BindView(R.id.titleRow5)
    public TextView titleRow5;
    @BindView(R.id.noRow5iCoin)
    public ImageView noRow5iCoin;
    @BindView(R.id.noRow5)
    public TextView noRow5;
    @BindView(R.id.giftType5)
    public TextView giftType5;
    @BindView(R.id.giftTag5)
    public ImageView giftTag5;

    //6
    @BindView(R.id.lnRow6)
    public LinearLayout lnRow6;
    /**
     * Slot 6 views, fed from index position times eight plus five.
     */
    @BindView(R.id.imgImageRow6)
    public ImageView imgImageRow6;
    @BindView(R.id.titleRow6)
    public TextView titleRow6;
    @BindView(R.id.noRow6iCoin)
    public ImageView noRow6iCoin;
    @BindView(R.id.noRow6)
    public TextView noRow6;
    @BindView(R.id.giftType6)
    public TextView giftType6;
    @BindView(R.id.giftTag6)
    public ImageView giftTag6;

    //7
    @BindView(R.id.lnRow7)
    public LinearLayout lnRow7;
    /**
     * Slot 7 views, fed from index position times eight plus six.
     */
    @BindView(R.id.imgImageRow7)
    public ImageView imgImageRow7;
    @BindView(R.id.titleRow7)
    public TextView titleRow7;
    @BindView(R.id.noRow7iCoin)
    public ImageView noRow7iCoin;
    @BindView(R.id.noRow7)
    public TextView noRow7;
    @BindView(R.id.giftType7)
    public TextView giftType7;
    @BindView(R.id.giftTag7)
    public ImageView giftTag7;
    //8
    @BindView(R.id.lnRow8)
    public LinearLayout lnRow8;
    /**
     * Slot 8 views, fed from index position times eight plus seven, the last gift of the page.
     */
    @BindView(R.id.imgImageRow8)
    public ImageView imgImageRow8;
    @BindView(R.id.titleRow8)
    public TextView titleRow8;
    @BindView(R.id.noRow8iCoin)
    public ImageView noRow8iCoin;
    @BindView(R.id.noRow8)
    public TextView noRow8;
    @BindView(R.id.giftType8)
    public TextView giftType8;
    @BindView(R.id.giftTag8)
    public ImageView giftTag8;

    /**
     * Kept from the constructor and handed to setData in onViewCreated, where it is the context
     * used for the GlideApp image loads.
     */
    Context mContext;
    /**
     * Zero-based page index. setData multiplies it by eight to find the page's first gift, so page
     * 0 covers indexes 0 to 7 and page 3 covers 24 to 31.
     */
    int position;
    /**
     * The full gift list shared by every page, not just this page's eight gifts. It is null after
     * the no-argument constructor, which makes onViewCreated skip filling the slots.
     */
    ArrayList<Gift> moviesList;
    /**
     * The chosen gift. A slot is highlighted when its URL equals this gift's URL. Clicking a slot
     * does not change this field.
     */
    Gift giftChoose;

    /**
     * Each click handler reads this field at click time, so the listener may be registered before
     * or after setData runs. When it is null, clicks still move the highlight but report nothing.
     */
    private OnlineListener listener;
    /**
     * The default of 0 equals PLAYER, but the constructor with arguments always overwrites it.
     */
    int type = 0;

    /**
     * Used by the fragment manager when it recreates this fragment. No data is kept, so the slots
     * stay as the layout defines them.
     */
    public GiftsFragment() {
    }


    /**
     * Only stores the arguments. No views exist yet, so the slots are filled later, in
     * onViewCreated.
     */
    public GiftsFragment(Context context,
                               int position,
                               ArrayList<Gift> moviesList,
                               Gift giftChoose,
                               int type){
        mContext= context;
        this.position=position;
        this.moviesList=moviesList;
        this.giftChoose=giftChoose;
        this.type=type;
    }
    /**
     * Inflates one page layout that holds all eight slots. attachToRoot is false because the
     * fragment manager attaches the returned view itself.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.giftshop_row,container,false);
    }

    /**
     * Binding has to run before setData, because setData writes into the bound view fields and
     * would find them null otherwise.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this,view);
        // Only the list is checked. setData reads giftChoose.url for every slot whose gift has a
        // URL, so giftChoose must already be set whenever the list is.
        if (moviesList != null) {
            setData(mContext,position,moviesList,giftChoose);
        }
    }


    /**
     * Stores the click callback. The handlers read it at click time, so calling this after the
     * view is built still takes effect.
     */
    public void setCustomObjectListener(final OnlineListener listener) {
        this.listener = listener;
    }

    /**
     * Fills the eight slots from moviesList, starting at index position times eight. Each slot has
     * its own bounds check, so a short last page leaves its trailing slots as the layout defines
     * them. For example, position 2 with a list of 20 gives a = 16: slots 1 to 4 show gifts 16 to
     * 19 and slots 5 to 8 are untouched. A null entry also leaves its slot untouched. Each filled
     * slot gets its image, highlight, optional type and tag, name, price and a click handler, in
     * that order.
     */
    public void setData(Context context, int position, ArrayList<Gift> moviesList, Gift giftChoose) {
        // First list index of this page; slot k shows index a + k - 1.
        int a = position*8;
        if (a < moviesList.size()){
            Gift item = moviesList.get(a);
            if (item != null){
                // Without a URL the slot gets no image and its background is not changed, so it
                // keeps whatever highlight it had before.
                if (item.url != null){
                    GlideApp.with(context)
                            .load(item.url).into(imgImageRow1);
                    // compareTo returns zero only when both URL strings hold the same characters,
                    // so the match is by URL and not by object identity. An equal gift from a
                    // freshly loaded list still highlights. Resource 0 removes the background from
                    // a slot that does not match.
                    if (giftChoose.url.compareTo(item.url)==0){
                        lnRow1.setBackgroundResource(R.drawable.round_gift);
                    }else{
                        lnRow1.setBackgroundResource(0);
                    }
                }
                // The type switch decides whether the label shows and which string it holds. An
                // unknown type falls to default and leaves the label as it was, including any text
                // set earlier.
                if (type == ROOM) {
                    switch (item.type) {
                        case "STATIC":
                            giftType1.setVisibility(View.INVISIBLE);
                            break;
                        case "ANIMATED":
                            // ANIMATED and COMBO both show the label, each with its own string
                            // resource.
                            giftType1.setVisibility(View.VISIBLE);
                            giftType1.setText(R.string.gift_animated);
                            break;
                        case "COMBO":
                            giftType1.setVisibility(View.VISIBLE);
                            giftType1.setText(R.string.player_gift_combo);
                            break;
                        default:
                            break;
                    }

                    // The tag switch works the same way for the tag image. NORMAL hides it but
                    // keeps its space in the layout, NEW and EVENT show it with their own
                    // drawable, and any other tag leaves it unchanged.
                    switch (item.tag) {
                        case "NORMAL":
                            giftTag1.setVisibility(View.INVISIBLE);
                            break;
                        case "NEW":
                            giftTag1.setVisibility(View.VISIBLE);
                            giftTag1.setImageResource(R.drawable.gift_new);
                            break;
                        case "EVENT":
                            giftTag1.setVisibility(View.VISIBLE);
                            giftTag1.setImageResource(R.drawable.gift_event);
                            break;
                        default:
                            break;
                    }
                }
                // Name and price are written for every non-null gift in either mode.
                // String.valueOf turns buyPrice into plain text with no grouping or currency
                // formatting.
                titleRow1.setText(item.name);
                noRow1iCoin.setVisibility(View.VISIBLE);
                noRow1.setText(String.valueOf(item.buyPrice));
                // The lambda captures this slot's own item, so each slot reports its own gift. It
                // highlights this slot, shows its title, hides every other title and clears every
                // other background on this page, then calls the listener. Slots on other pages are
                // not touched here.
                lnRow1.setOnClickListener(v -> {
                    lnRow1.setBackgroundResource(R.drawable.round_gift);
                    titleRow1.setVisibility(View.VISIBLE);
                    titleRow2.setVisibility(View.GONE);
                    titleRow3.setVisibility(View.GONE);
                    titleRow4.setVisibility(View.GONE);
                    titleRow5.setVisibility(View.GONE);
                    titleRow6.setVisibility(View.GONE);
                    titleRow7.setVisibility(View.GONE);
                    titleRow8.setVisibility(View.GONE);
                    lnRow2.setBackgroundResource(0);
                    lnRow3.setBackgroundResource(0);
                    lnRow4.setBackgroundResource(0);
                    lnRow5.setBackgroundResource(0);
                    lnRow6.setBackgroundResource(0);
                    lnRow7.setBackgroundResource(0);
                    lnRow8.setBackgroundResource(0);
                    if (listener != null) {
                        listener.onClick(item);
                    }
                });
            }
        }
        // Slot 2 shows index a + 1 and goes through the same steps as slot 1 with the second set
        // of views.
        if (a+1 < moviesList.size()){
            Gift item = moviesList.get(a+1);
            if (item != null){
                if (item.url != null){
                    GlideApp.with(context)
                            .load(item.url).into(imgImageRow2);

                    // Each slot checks the highlight rule on its own, so two slots on one page are
                    // both highlighted when the list holds two gifts with the same URL.
                    if (giftChoose.url.compareTo(item.url)==0){
                        lnRow2.setBackgroundResource(R.drawable.round_gift);
                    }else{
                        lnRow2.setBackgroundResource(0);
                    }
                }
                if (type == ROOM) {
                    switch (item.type) {
                        case "STATIC":
                            giftType2.setVisibility(View.INVISIBLE);
                            break;
                        case "ANIMATED":
                            giftType2.setVisibility(View.VISIBLE);
                            giftType2.setText(R.string.gift_animated);
                            break;
                        case "COMBO":
                            giftType2.setVisibility(View.VISIBLE);
                            giftType2.setText(R.string.player_gift_combo);
                            break;
                        default:
                            break;
                    }

                    switch (item.tag) {
                        case "NORMAL":
                            giftTag2.setVisibility(View.INVISIBLE);
                            break;
                        case "NEW":
                            giftTag2.setVisibility(View.VISIBLE);
                            giftTag2.setImageResource(R.drawable.gift_new);
                            break;
                        case "EVENT":
                            giftTag2.setVisibility(View.VISIBLE);
                            giftTag2.setImageResource(R.drawable.gift_event);
                            break;
                        default:
                            break;
                    }
                }
                titleRow2.setText(item.name);
                noRow2iCoin.setVisibility(View.VISIBLE);
                noRow2.setText(String.valueOf(item.buyPrice));
                // Same as slot 1's handler, with slot 2 kept and the other seven slots listed by
                // hand.
                lnRow2.setOnClickListener(v -> {
                    lnRow2.setBackgroundResource(R.drawable.round_gift);
                    titleRow2.setVisibility(View.VISIBLE);
                    titleRow1.setVisibility(View.GONE);
                    titleRow3.setVisibility(View.GONE);
                    titleRow4.setVisibility(View.GONE);
                    titleRow5.setVisibility(View.GONE);
                    titleRow6.setVisibility(View.GONE);
                    titleRow7.setVisibility(View.GONE);
                    titleRow8.setVisibility(View.GONE);
                    lnRow1.setBackgroundResource(0);
                    lnRow3.setBackgroundResource(0);
                    lnRow4.setBackgroundResource(0);
                    lnRow5.setBackgroundResource(0);
                    lnRow6.setBackgroundResource(0);
                    lnRow7.setBackgroundResource(0);
                    lnRow8.setBackgroundResource(0);
                    if (listener != null) {
                        listener.onClick(item);
                    }
                });
            }
        }
        // Slot 3 shows index a + 2; for position 1 that is index 10.
        if (a+2 < moviesList.size()){
            Gift item = moviesList.get(a+2);
            if (item != null){
                if (item.url != null){
                    GlideApp.with(context)
                            .load(item.url).into(imgImageRow3);

                    if (giftChoose.url.compareTo(item.url)==0){
                        lnRow3.setBackgroundResource(R.drawable.round_gift);
                    }else{
                        lnRow3.setBackgroundResource(0);
                    }
                }
                if (type == ROOM) {
                    switch (item.type) {
                        case "STATIC":
                            giftType3.setVisibility(View.INVISIBLE);
                            break;
                        case "ANIMATED":
                            giftType3.setVisibility(View.VISIBLE);
                            giftType3.setText(R.string.gift_animated);
                            break;
                        case "COMBO":
                            giftType3.setVisibility(View.VISIBLE);
                            giftType3.setText(R.string.player_gift_combo);
                            break;
                        default:
                            break;
                    }

                    switch (item.tag) {
                        case "NORMAL":
                            giftTag3.setVisibility(View.INVISIBLE);
                            break;
                        case "NEW":
                            giftTag3.setVisibility(View.VISIBLE);
                            giftTag3.setImageResource(R.drawable.gift_new);
                            break;
                        case "EVENT":
                            giftTag3.setVisibility(View.VISIBLE);
                            giftTag3.setImageResource(R.drawable.gift_event);
                            break;
                        default:
                            break;
                    }
                }
                titleRow3.setText(item.name);
                noRow3iCoin.setVisibility(View.VISIBLE);
                noRow3.setText(String.valueOf(item.buyPrice));
                // Keeps slot 3 highlighted and titled and clears the other seven before reporting
                // the gift.
                lnRow3.setOnClickListener(v -> {
                    lnRow3.setBackgroundResource(R.drawable.round_gift);
                    titleRow3.setVisibility(View.VISIBLE);
                    titleRow1.setVisibility(View.GONE);
                    titleRow2.setVisibility(View.GONE);
                    titleRow4.setVisibility(View.GONE);
                    titleRow5.setVisibility(View.GONE);
                    titleRow6.setVisibility(View.GONE);
                    titleRow7.setVisibility(View.GONE);
                    titleRow8.setVisibility(View.GONE);
                    lnRow1.setBackgroundResource(0);
                    lnRow2.setBackgroundResource(0);
                    lnRow4.setBackgroundResource(0);
                    lnRow5.setBackgroundResource(0);
                    lnRow6.setBackgroundResource(0);
                    lnRow7.setBackgroundResource(0);
                    lnRow8.setBackgroundResource(0);
                    if (listener != null) {
                        listener.onClick(item);
                    }
                });
            }
        }
        // Slot 4 shows index a + 3; with 20 gifts and position 2 this is index 19, the last gift
        // in the list.
        if (a+3 < moviesList.size()){
            Gift item = moviesList.get(a+3);
            if (item != null){
                if (item.url != null){
                    GlideApp.with(context)
                            .load(item.url).into(imgImageRow4);

                    if (giftChoose.url.compareTo(item.url)==0){
                        lnRow4.setBackgroundResource(R.drawable.round_gift);
                    }else{
                        lnRow4.setBackgroundResource(0);
                    }
                }
                if (type == ROOM) {
                    switch (item.type) {
                        case "STATIC":
                            giftType4.setVisibility(View.INVISIBLE);
                            break;
                        case "ANIMATED":
                            giftType4.setVisibility(View.VISIBLE);
                            giftType4.setText(R.string.gift_animated);
                            break;
                        case "COMBO":
                            giftType4.setVisibility(View.VISIBLE);
                            giftType4.setText(R.string.player_gift_combo);
                            break;
                        default:
                            break;
                    }

                    switch (item.tag) {
                        case "NORMAL":
                            giftTag4.setVisibility(View.INVISIBLE);
                            break;
                        case "NEW":
                            giftTag4.setVisibility(View.VISIBLE);
                            giftTag4.setImageResource(R.drawable.gift_new);
                            break;
                        case "EVENT":
                            giftTag4.setVisibility(View.VISIBLE);
                            giftTag4.setImageResource(R.drawable.gift_event);
                            break;
                        default:
                            break;
                    }
                }
                titleRow4.setText(item.name);
                noRow4iCoin.setVisibility(View.VISIBLE);
                noRow4.setText(String.valueOf(item.buyPrice));
                // Keeps slot 4 and clears slots 1 to 3 and 5 to 8.
                lnRow4.setOnClickListener(v -> {
                    lnRow4.setBackgroundResource(R.drawable.round_gift);
                    titleRow4.setVisibility(View.VISIBLE);
                    titleRow1.setVisibility(View.GONE);
                    titleRow2.setVisibility(View.GONE);
                    titleRow3.setVisibility(View.GONE);
                    titleRow5.setVisibility(View.GONE);
                    titleRow6.setVisibility(View.GONE);
                    titleRow7.setVisibility(View.GONE);
                    titleRow8.setVisibility(View.GONE);
                    lnRow1.setBackgroundResource(0);
                    lnRow2.setBackgroundResource(0);
                    lnRow3.setBackgroundResource(0);
                    lnRow5.setBackgroundResource(0);
                    lnRow6.setBackgroundResource(0);
                    lnRow7.setBackgroundResource(0);
                    lnRow8.setBackgroundResource(0);
                    if (listener != null) {
                        listener.onClick(item);
                    }
                });
            }
        }
        // Slot 5 shows index a + 4. It is the first slot left untouched when a page holds only
        // four gifts.
        if (a+4 < moviesList.size()){
            Gift item = moviesList.get(a+4);
            if (item != null){
                if (item.url != null){
                    GlideApp.with(context)
                            .load(item.url).into(imgImageRow5);

                    if (giftChoose.url.compareTo(item.url)==0){
                        lnRow5.setBackgroundResource(R.drawable.round_gift);
                    }else{
                        lnRow5.setBackgroundResource(0);
                    }
                }
                if (type == ROOM) {
                    switch (item.type) {
                        case "STATIC":
                            giftType5.setVisibility(View.INVISIBLE);
                            break;
                        case "ANIMATED":
                            giftType5.setVisibility(View.VISIBLE);
                            giftType5.setText(R.string.gift_animated);
                            break;
                        case "COMBO":
                            giftType5.setVisibility(View.VISIBLE);
                            giftType5.setText(R.string.player_gift_combo);
                            break;
                        default:
                            break;
                    }

                    switch (item.tag) {
                        case "NORMAL":
                            giftTag5.setVisibility(View.INVISIBLE);
                            break;
                        case "NEW":
                            giftTag5.setVisibility(View.VISIBLE);
                            giftTag5.setImageResource(R.drawable.gift_new);
                            break;
                        case "EVENT":
                            giftTag5.setVisibility(View.VISIBLE);
                            giftTag5.setImageResource(R.drawable.gift_event);
                            break;
                        default:
                            break;
                    }
                }
                titleRow5.setText(item.name);
                noRow5iCoin.setVisibility(View.VISIBLE);
                noRow5.setText(String.valueOf(item.buyPrice));
                // Keeps slot 5 and clears the other seven slots.
                lnRow5.setOnClickListener(v -> {
                    lnRow5.setBackgroundResource(R.drawable.round_gift);
                    titleRow5.setVisibility(View.VISIBLE);
                    titleRow1.setVisibility(View.GONE);
                    titleRow2.setVisibility(View.GONE);
                    titleRow3.setVisibility(View.GONE);
                    titleRow4.setVisibility(View.GONE);
                    titleRow6.setVisibility(View.GONE);
                    titleRow7.setVisibility(View.GONE);
                    titleRow8.setVisibility(View.GONE);
                    lnRow1.setBackgroundResource(0);
                    lnRow2.setBackgroundResource(0);
                    lnRow3.setBackgroundResource(0);
                    lnRow4.setBackgroundResource(0);
                    lnRow6.setBackgroundResource(0);
                    lnRow7.setBackgroundResource(0);
                    lnRow8.setBackgroundResource(0);
                    if (listener != null) {
                        listener.onClick(item);
                    }
                });
            }
        }
        // Slot 6 shows index a + 5.
        if (a+5 < moviesList.size()){
            Gift item = moviesList.get(a+5);
            if (item != null){
                if (item.url != null){
                    GlideApp.with(context)
                            .load(item.url).into(imgImageRow6);

                    if (giftChoose.url.compareTo(item.url)==0){
                        lnRow6.setBackgroundResource(R.drawable.round_gift);
                    }else{
                        lnRow6.setBackgroundResource(0);
                    }
                }
                if (type == ROOM) {
                    switch (item.type) {
                        case "STATIC":
                            giftType6.setVisibility(View.INVISIBLE);
                            break;
                        case "ANIMATED":
                            giftType6.setVisibility(View.VISIBLE);
                            giftType6.setText(R.string.gift_animated);
                            break;
                        case "COMBO":
                            giftType6.setVisibility(View.VISIBLE);
                            giftType6.setText(R.string.player_gift_combo);
                            break;
                        default:
                            break;
                    }

                    switch (item.tag) {
                        case "NORMAL":
                            giftTag6.setVisibility(View.INVISIBLE);
                            break;
                        case "NEW":
                            giftTag6.setVisibility(View.VISIBLE);
                            giftTag6.setImageResource(R.drawable.gift_new);
                            break;
                        case "EVENT":
                            giftTag6.setVisibility(View.VISIBLE);
                            giftTag6.setImageResource(R.drawable.gift_event);
                            break;
                        default:
                            break;
                    }
                }
                titleRow6.setText(item.name);
                noRow6iCoin.setVisibility(View.VISIBLE);
                noRow6.setText(String.valueOf(item.buyPrice));
                // The other titles are hidden in a different order here than in the earlier
                // handlers. The order has no effect, because only each view's final visibility
                // counts.
                lnRow6.setOnClickListener(v -> {
                    lnRow6.setBackgroundResource(R.drawable.round_gift);
                    titleRow6.setVisibility(View.VISIBLE);
                    titleRow1.setVisibility(View.GONE);
                    titleRow2.setVisibility(View.GONE);
                    titleRow4.setVisibility(View.GONE);
                    titleRow5.setVisibility(View.GONE);
                    titleRow3.setVisibility(View.GONE);
                    titleRow7.setVisibility(View.GONE);
                    titleRow8.setVisibility(View.GONE);
                    lnRow1.setBackgroundResource(0);
                    lnRow2.setBackgroundResource(0);
                    lnRow3.setBackgroundResource(0);
                    lnRow4.setBackgroundResource(0);
                    lnRow5.setBackgroundResource(0);
                    lnRow7.setBackgroundResource(0);
                    lnRow8.setBackgroundResource(0);
                    if (listener != null) {
                        listener.onClick(item);
                    }
                });
            }
        }
        // Slot 7 shows index a + 6.
        if (a+6 < moviesList.size()){
            Gift item = moviesList.get(a+6);
            if (item != null){
                if (item.url != null){
                    GlideApp.with(context)
                            .load(item.url).into(imgImageRow7);

                    if (giftChoose.url.compareTo(item.url)==0){
                        lnRow7.setBackgroundResource(R.drawable.round_gift);
                    }else{
                        lnRow7.setBackgroundResource(0);
                    }
                }
                if (type == ROOM) {
                    switch (item.type) {
                        case "STATIC":
                            giftType7.setVisibility(View.INVISIBLE);
                            break;
                        case "ANIMATED":
                            giftType7.setVisibility(View.VISIBLE);
                            giftType7.setText(R.string.gift_animated);
                            break;
                        case "COMBO":
                            giftType7.setVisibility(View.VISIBLE);
                            giftType7.setText(R.string.player_gift_combo);
                            break;
                        default:
                            break;
                    }

                    switch (item.tag) {
                        case "NORMAL":
                            giftTag7.setVisibility(View.INVISIBLE);
                            break;
                        case "NEW":
                            giftTag7.setVisibility(View.VISIBLE);
                            giftTag7.setImageResource(R.drawable.gift_new);
                            break;
                        case "EVENT":
                            giftTag7.setVisibility(View.VISIBLE);
                            giftTag7.setImageResource(R.drawable.gift_event);
                            break;
                        default:
                            break;
                    }
                }
                titleRow7.setText(item.name);
                noRow7iCoin.setVisibility(View.VISIBLE);
                noRow7.setText(String.valueOf(item.buyPrice));
                // Keeps slot 7 and clears the other seven slots.
                lnRow7.setOnClickListener(v -> {
                    lnRow7.setBackgroundResource(R.drawable.round_gift);
                    titleRow7.setVisibility(View.VISIBLE);
                    titleRow1.setVisibility(View.GONE);
                    titleRow2.setVisibility(View.GONE);
                    titleRow4.setVisibility(View.GONE);
                    titleRow5.setVisibility(View.GONE);
                    titleRow6.setVisibility(View.GONE);
                    titleRow3.setVisibility(View.GONE);
                    titleRow8.setVisibility(View.GONE);
                    lnRow1.setBackgroundResource(0);
                    lnRow2.setBackgroundResource(0);
                    lnRow3.setBackgroundResource(0);
                    lnRow4.setBackgroundResource(0);
                    lnRow5.setBackgroundResource(0);
                    lnRow6.setBackgroundResource(0);
                    lnRow8.setBackgroundResource(0);
                    if (listener != null) {
                        listener.onClick(item);
                    }
                });
            }
        }
        // Slot 8 shows index a + 7, the last gift of this page; the next page starts at a + 8.
        if (a+7 < moviesList.size()){
            Gift item = moviesList.get(a+7);
            if (item != null){
                if (item.url != null){
                    GlideApp.with(context)
                            .load(item.url).into(imgImageRow8);

                    if (giftChoose.url.compareTo(item.url)==0){
                        lnRow8.setBackgroundResource(R.drawable.round_gift);
                    }else{
                        lnRow8.setBackgroundResource(0);
                    }
                }
                if (type == ROOM) {
                    switch (item.type) {
                        case "STATIC":
                            giftType8.setVisibility(View.INVISIBLE);
                            break;
                        case "ANIMATED":
                            giftType8.setVisibility(View.VISIBLE);
                            giftType8.setText(R.string.gift_animated);
                            break;
                        case "COMBO":
                            giftType8.setVisibility(View.VISIBLE);
                            giftType8.setText(R.string.player_gift_combo);
                            break;
                        default:
                            break;
                    }

                    switch (item.tag) {
                        case "NORMAL":
                            giftTag8.setVisibility(View.INVISIBLE);
                            break;
                        case "NEW":
                            giftTag8.setVisibility(View.VISIBLE);
                            giftTag8.setImageResource(R.drawable.gift_new);
                            break;
                        case "EVENT":
                            giftTag8.setVisibility(View.VISIBLE);
                            giftTag8.setImageResource(R.drawable.gift_event);
                            break;
                        default:
                            break;
                    }
                }
                titleRow8.setText(item.name);
                noRow8iCoin.setVisibility(View.VISIBLE);
                noRow8.setText(String.valueOf(item.buyPrice));
                // Keeps slot 8 and clears slots 1 to 7 before reporting the gift.
                lnRow8.setOnClickListener(v -> {
                    lnRow8.setBackgroundResource(R.drawable.round_gift);
                    titleRow8.setVisibility(View.VISIBLE);
                    titleRow1.setVisibility(View.GONE);
                    titleRow2.setVisibility(View.GONE);
                    titleRow4.setVisibility(View.GONE);
                    titleRow5.setVisibility(View.GONE);
                    titleRow6.setVisibility(View.GONE);
                    titleRow7.setVisibility(View.GONE);
                    titleRow3.setVisibility(View.GONE);
                    lnRow1.setBackgroundResource(0);
                    lnRow2.setBackgroundResource(0);
                    lnRow3.setBackgroundResource(0);
                    lnRow4.setBackgroundResource(0);
                    lnRow5.setBackgroundResource(0);
                    lnRow6.setBackgroundResource(0);
                    lnRow7.setBackgroundResource(0);
                    if (listener != null) {
                        listener.onClick(item);
                    }
                });
            }
        }


    }

    /**
     * Moves the highlight on this page to the slot whose URL equals the given giftChoose, without
     * reloading images, rewriting text or replacing click handlers. Unlike setData, it also sets
     * title visibility: the matching slot's name is shown and every other filled slot's name is
     * hidden. It works from its arguments, not the fields, so the stored giftChoose stays as it
     * was.
     */
    public void refresh(Context context, int position, ArrayList<Gift> moviesList, Gift giftChoose) {
        // Same page offset as setData: slot k maps to index a + k - 1.
        int a = position*8;
        if (a < moviesList.size()){
            Gift item = moviesList.get(a);
            if (item != null){
                // A slot whose gift is out of range, null or has no URL keeps its background and
                // title exactly as they were.
                if (item.url != null){

                    // Matching is by URL content, as in setData. When the chosen gift sits on
                    // another page, every filled slot with a URL on this page loses its highlight
                    // and title.
                    if (giftChoose.url.compareTo(item.url)==0){
                        lnRow1.setBackgroundResource(R.drawable.round_gift);
                        titleRow1.setVisibility(View.VISIBLE);
                    }else{
                        lnRow1.setBackgroundResource(0);
                        titleRow1.setVisibility(View.GONE);
                    }
                }
            }
        }
        // Slot 2 at index a + 1.
        if (a+1 < moviesList.size()){
            Gift item = moviesList.get(a+1);
            if (item != null){
                if (item.url != null){

                    if (giftChoose.url.compareTo(item.url)==0){
                        lnRow2.setBackgroundResource(R.drawable.round_gift);
                        titleRow2.setVisibility(View.VISIBLE);
                    }else{
                        lnRow2.setBackgroundResource(0);
                        titleRow2.setVisibility(View.GONE);
                    }
                }
            }
        }
        // Slot 3 at index a + 2.
        if (a+2 < moviesList.size()){
            Gift item = moviesList.get(a+2);
            if (item != null){
                if (item.url != null){

                    // From this slot on, the title is switched before the background; the order
                    // does not change the result.
                    if (giftChoose.url.compareTo(item.url)==0){
                        titleRow3.setVisibility(View.VISIBLE);
                        lnRow3.setBackgroundResource(R.drawable.round_gift);
                    }else{
                        titleRow3.setVisibility(View.GONE);
                        lnRow3.setBackgroundResource(0);

                    }
                }
            }
        }
        // Slot 4 at index a + 3.
        if (a+3 < moviesList.size()){
            Gift item = moviesList.get(a+3);
            if (item != null){
                if (item.url != null){

                    if (giftChoose.url.compareTo(item.url)==0){
                        titleRow4.setVisibility(View.VISIBLE);
                        lnRow4.setBackgroundResource(R.drawable.round_gift);
                    }else{
                        titleRow4.setVisibility(View.GONE);
                        lnRow4.setBackgroundResource(0);
                    }
                }
            }
        }
        // Slot 5 at index a + 4.
        if (a+4 < moviesList.size()){
            Gift item = moviesList.get(a+4);
            if (item != null){
                if (item.url != null){

                    if (giftChoose.url.compareTo(item.url)==0){
                        titleRow5.setVisibility(View.VISIBLE);
                        lnRow5.setBackgroundResource(R.drawable.round_gift);
                    }else{
                        titleRow5.setVisibility(View.GONE);
                        lnRow5.setBackgroundResource(0);

                    }
                }
            }
        }
        // Slot 6 at index a + 5.
        if (a+5 < moviesList.size()){
            Gift item = moviesList.get(a+5);
            if (item != null){
                if (item.url != null){

                    if (giftChoose.url.compareTo(item.url)==0){
                        titleRow6.setVisibility(View.VISIBLE);
                        lnRow6.setBackgroundResource(R.drawable.round_gift);
                    }else{
                        titleRow6.setVisibility(View.GONE);
                        lnRow6.setBackgroundResource(0);
                    }
                }
            }
        }
        // Slot 7 at index a + 6.
        if (a+6 < moviesList.size()){
            Gift item = moviesList.get(a+6);
            if (item != null){
                if (item.url != null){

                    if (giftChoose.url.compareTo(item.url)==0){
                        titleRow7.setVisibility(View.VISIBLE);
                        lnRow7.setBackgroundResource(R.drawable.round_gift);
                    }else{
                        titleRow7.setVisibility(View.GONE);
                        lnRow7.setBackgroundResource(0);
                    }
                }
            }
        }
        // Slot 8 at index a + 7, the last index this page covers.
        if (a+7 < moviesList.size()){
            Gift item = moviesList.get(a+7);
            if (item != null){
                if (item.url != null){

                    if (giftChoose.url.compareTo(item.url)==0){
                        titleRow8.setVisibility(View.VISIBLE);
                        lnRow8.setBackgroundResource(R.drawable.round_gift);
                    }else{
                        titleRow8.setVisibility(View.GONE);
                        lnRow8.setBackgroundResource(0);
                    }
                }
            }
        }

    }

    /**
     * Callback for slot clicks. onClick receives the Gift shown in the clicked slot after this
     * page's highlight has already moved to it.
     */
    public interface OnlineListener {
        void onClick(Gift item);
    }
}
