/*
 * Runs the gift shop panel of a PK room. It loads the gift list through the injected presenter,
 * shows it in a ViewPager2 at eight gifts per page, and sends the chosen gift to the recipient set
 * by setValueXu. An ordinary gift is sent once: a spinner shows and the shop closes. A gift typed
 * "COMBO" swaps in a bouncing combo button that can be tapped again within a six-second countdown,
 * and each tap sends another batch under one random comboId. The combo state lives in comboId,
 * arrGiftCombo and countDownTimer; finishCombo, setValueXu and picking another gift all reset it,
 * and the presenter callbacks update the balance, the saved main user and the progress views.
 */
package zalroria.zalrirex.app.view.pkroom.gift;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import co.zalrirex.stream.GsonUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.yokara.v2.R;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.activity.LevelAcitivty;
import zalroria.zalrirex.app.view.adapter.GiftsFragment;
import zalroria.zalrirex.app.view.base.BaseFragment;
import zalroria.zalrirex.app.view.dialog.FacebookConnectDialog;
import zalroria.zalrirex.app.view.dialog.StandardDialog;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.pkroom.PKRoomActivity;
import zalroria.zalrirex.app.view.wallet.WalletAcitivty;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.GetAllGiftsResponse;
import zalroria.zalrirex.data.session.response.Gift;
import zalroria.zalrirex.data.session.response.LiveRoom;
import zalroria.zalrirex.data.session.response.SendGiftInRecordingResponse;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.utils.ResUtils;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

public class GiftPKRoomFragment extends BaseFragment implements GiftPKRoomView {

  /**
   * Holds the hosting activity; several methods cast it to PKRoomActivity, so this fragment only
   * works inside that host.
   */
  private Context mContext;
  /**
   * Both this and user are assigned only through setValueXu; a null user makes sending show the
   * room_no_one message instead.
   */
  LiveRoom liveRoom;
  List<String> categoriesPackage;
  ArrayAdapter<String> dataAdapterPackage;
  @BindView(R.id.imgUser) ImageView imgUser;
  @BindView(R.id.tvNameUser) TextView tvNameUser;
  @BindView(R.id.sendGift) Button sendGift;
  @BindView(R.id.imgCombo) ImageView imgCombo;
  @BindView(R.id.rlXu) RelativeLayout rlXu;
  @BindView(R.id.viewPager) ViewPager2 viewPager;
  @BindView(R.id.rlSendGift) RelativeLayout rlSendGift;
  @BindView(R.id.rlCombo) RelativeLayout rlCombo;
  @BindView(R.id.processSendGift) ProgressBar processSendGift;
  @BindView(R.id.rlPackage) RelativeLayout rlPackage;
  @BindView(R.id.spinnerPackage) Spinner spinnerPackage;
  @BindView(R.id.progressBarCombo) ProgressBar progressBarCombo;
  @BindView(R.id.tvCombo) TextView tvCombo;
  @BindView(R.id.valueXu) TextView valueXu;
  @BindView(R.id.indicatorView) TabLayout indicatorView;
  /**
   * Quantity sent per tap, taken from the spinner position; it starts at 1.
   */
  long noItem = 1;
  @BindView(R.id.emptyView) RelativeLayout emptyView;
  @BindView(R.id.tvErrorText1) TextView tvErrorText1;
  ArrayList<Gift> gifts = new ArrayList<>();
  GiftsShopAdapter adapter;
  /**
   * Page count, computed on a background thread in loadAdapter as the ceiling of gifts.size() / 8.
   */
  int count = 1;
  /**
   * Gift the next send uses; defaults to the first loaded gift and is replaced by the page
   * listener when the user picks another.
   */
  Gift giftChoose;
  /**
   * Gifts in the running combo; each entry's noItem field accumulates the total quantity sent
   * during that combo.
   */
  ArrayList<Gift> arrGiftCombo = new ArrayList<>();
  Animation bounce;
  /**
   * Non-null only while a combo is running; the two bounce listeners check it to decide whether to
   * keep looping.
   */
  String comboId;
  CountDownTimer countDownTimer;
  /**
   * Elapsed milliseconds shown on the combo progress bar, reset by each startTimerCombo.
   */
  int timeProgress = 0;
  User user;
  @BindView(R.id.processLoadGift) ProgressBar processLoadGift;

  @Inject GiftPKRoomPresenter giftPKRoomPresenter;

  @Override
  public void initFragment() {

    // The view must be attached before loadAllGifts at the end of this method, because the
    // presenter reports back through it.
    giftPKRoomPresenter.setView(this);
    mContext = getActivity();
    rlPackage.setVisibility(View.GONE);
    // Order matters: onItemSelected maps positions 0..3 to 1, 2, 5 and 10, so these labels must
    // stay in the same order.
    categoriesPackage = new ArrayList<String>();
    categoriesPackage.add("1");
    categoriesPackage.add("2");
    categoriesPackage.add("5");
    categoriesPackage.add("10");
    dataAdapterPackage =
        new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, categoriesPackage);
    dataAdapterPackage.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    tvErrorText1.setText(R.string.msg_empty_no_gift);
    spinnerPackage.setAdapter(dataAdapterPackage);
    spinnerPackage.setOnItemSelectedListener(
        new AdapterView.OnItemSelectedListener() {
          @Override
          public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Tints the shown selection white; any exception, such as a missing child view, is
            // ignored.
            try {
              ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
            } catch (Exception e) {

            }

            // Example: picking the third entry gives position 2, so noItem becomes 5; an unknown
            // position leaves noItem unchanged.
            if (position == 0) {
              noItem = 1;
            }
            if (position == 1) {
              noItem = 2;
            }
            if (position == 2) {
              noItem = 5;
            }
            if (position == 3) {
              noItem = 10;
            }
          }

          @Override
          public void onNothingSelected(AdapterView<?> parent) {}
        });
    bounce = AnimationUtils.loadAnimation(mContext, R.anim.combo);
    Animation bounce_down = AnimationUtils.loadAnimation(mContext, R.anim.combo_down);
    // bounce and bounce_down start each other when they end, giving an endless bounce while
    // comboId is set; clearing comboId stops the loop once the current animation ends.
    bounce.setAnimationListener(
        new Animation.AnimationListener() {
          @Override
          public void onAnimationStart(Animation animation) {}

          @Override
          public void onAnimationEnd(Animation animation) {
            if (comboId != null) {
              rlCombo.startAnimation(bounce_down);
            }
          }

          @Override
          public void onAnimationRepeat(Animation animation) {}
        });
    bounce_down.setAnimationListener(
        new Animation.AnimationListener() {
          @Override
          public void onAnimationStart(Animation animation) {}

          @Override
          public void onAnimationEnd(Animation animation) {
            if (comboId != null) {
              rlCombo.startAnimation(bounce);
            }
          }

          @Override
          public void onAnimationRepeat(Animation animation) {}
        });
    loadAllGifts();
    // Passes a null user, so no recipient is shown yet; this also resets the combo views and shows
    // the current coin balance.
    setValueXu(null, liveRoom);
  }

  @OnClick(R.id.nextLevel)
  void nextLevel() {
    Intent intent = new Intent(mContext, LevelAcitivty.class);
    Bundle bundle = new Bundle();
    // The level screen receives the logged-in main user under the "user" key.
    bundle.putSerializable("user", MainActivity.mainUser);
    intent.putExtras(bundle);
    startActivity(intent);
  }

  @OnClick(R.id.sendGift)
  void sendGift() {
    sendGiftInRecording();
  }

  @OnClick({R.id.imgCombo, R.id.rlCombo})
  void imgCombo() {
    // Stays 1 when giftChoose matches no combo entry; in that case nothing is sent and the timer
    // simply restarts.
    long comboCount = 1;
    for (int i = 0; i < arrGiftCombo.size(); i++) {
      if (giftChoose.id.equals(arrGiftCombo.get(i).id)) {
        // Adds this tap's quantity to the running total. Example: buyPrice 10 and noItem 2 give
        // totals 2, 4, 6, 8, 10; the tap reaching 10 makes 10 * 10 = 100.
        arrGiftCombo.get(i).noItem = noItem + arrGiftCombo.get(i).noItem;
        comboCount = arrGiftCombo.get(i).noItem;
        // Once the accumulated price reaches 100, the batch is sent with the flag set to true and
        // the combo ends at once, without a label update or timer restart.
        if ((arrGiftCombo.get(i).buyPrice * arrGiftCombo.get(i).noItem) >= 100) {
          giftPKRoomPresenter.sendGiftInRecording(
              mContext,
              user.facebookId,
              giftChoose.id,
              noItem,
              liveRoom.id,
              MainActivity.mainUser.totalIcoin,
              comboCount,
              true,
              comboId);
          finishCombo();
          return;
        } else {
          giftPKRoomPresenter.sendGiftInRecording(
              mContext,
              user.facebookId,
              giftChoose.id,
              noItem,
              liveRoom.id,
              MainActivity.mainUser.totalIcoin,
              comboCount,
              false,
              comboId);
        }
      }
    }
    // Reached only if the combo keeps running: the label shows the new total and the six-second
    // window restarts.
    tvCombo.setText(
        String.format(ResUtils.getString(mContext, R.string.main_user_gift_noitem), comboCount));
    startTimerCombo();
  }

  @OnClick(R.id.rlXu)
  void rlXu() {
    // Ends any combo and closes the shop before leaving. Without a facebookId the user is asked to
    // connect instead of opening the wallet.
    sendGift.setEnabled(true);
    finishCombo();
    if (MainActivity.mainUser.facebookId != null) {
      Intent intent = new Intent(mContext, WalletAcitivty.class);
      mContext.startActivity(intent);
    } else {
      FacebookConnectDialog facebookConnectDialog = new FacebookConnectDialog(mContext);
      facebookConnectDialog.show();
    }
  }

  @OnClick(R.id.rootView)
  void rootView() {
    // A tap outside the controls cancels the combo and closes the shop, because finishCombo hides
    // it.
    finishCombo();
    sendGift.setEnabled(true);
  }

  /**
   * Also called from outside to set the recipient. A null user keeps the previous name and avatar,
   * but the combo views and state are still reset.
   */
  public void setValueXu(User user, LiveRoom liveRoom) {
    this.liveRoom = liveRoom;
    this.user = user;
    if (user != null) {
      tvNameUser.setText(user.name);
      Glide.with(mContext)
          .load(user.profileImageLink)
          .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL))
          .into(imgUser);
    }
    sendGift.setEnabled(true);
    // The balance comes from the shared MainActivity.mainUser, not from the recipient.
    valueXu.setText(String.valueOf(MainActivity.mainUser.totalIcoin));
    rlSendGift.setVisibility(View.VISIBLE);
    rlCombo.clearAnimation();
    rlCombo.setVisibility(View.GONE);
    arrGiftCombo.clear();
    comboId = null;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_giftpk;
  }

  private void loadAllGifts() {
    // Hiding the pager marks the pages as not built yet; showProgress and loadAdapter both test
    // this visibility.
    viewPager.setVisibility(View.GONE);
    indicatorView.setVisibility(View.GONE);
    giftPKRoomPresenter.getAllGifts(mContext);
  }

  @Override
  public void getAllGiftsSuccess(GetAllGiftsResponse result) {
    // A null result keeps the previous list. Pages are built later by loadAdapter, not here.
    if (result != null) {
      gifts = result.gifts;
      if (gifts.size() == 0) {
        emptyView.setVisibility(View.VISIBLE);
      } else {
        emptyView.setVisibility(View.GONE);
      }
    }
  }

  public void showProgress() {
    // The loading spinner only shows while the pages have not been built yet.
    if (viewPager.getVisibility() == View.GONE) {
      processLoadGift.setVisibility(View.VISIBLE);
    } else {
      processLoadGift.setVisibility(View.GONE);
    }
  }

  public void hideProgress() {
    processLoadGift.setVisibility(View.GONE);
  }

  /**
   * Builds the pages only once, guarded by the pager still being GONE; later calls just hide the
   * progress. Any exception is swallowed.
   */
  public void loadAdapter() {
    try {
      if (viewPager.getVisibility() == View.GONE) {
        // Keeps an existing selection; otherwise the first gift becomes the default.
        if (gifts.size() > 0 && giftChoose == null) {
          giftChoose = gifts.get(0);
        }
        viewPager.setVisibility(View.VISIBLE);
        indicatorView.setVisibility(View.VISIBLE);
        adapter = new GiftsShopAdapter(this, gifts);
        viewPager.registerOnPageChangeCallback(
            new ViewPager2.OnPageChangeCallback() {
              @Override
              public void onPageScrolled(
                  int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
              }

              @Override
              public void onPageSelected(int position) {
                // On each page change, the stored page fragment is refreshed with the current
                // selection and given a selection listener.
                super.onPageSelected(position);
                ((GiftsFragment) adapter.createFragment(position))
                    .refresh(mContext, position, gifts, giftChoose);

                ((GiftsFragment) adapter.createFragment(position))
                    .setCustomObjectListener(
                        giftChoose -> {
                          // Leaving a COMBO gift for a different gift cancels the timer and drops
                          // the combo before the new gift is stored.
                          if (!giftChoose.id.equals(GiftPKRoomFragment.this.giftChoose.id)
                              && GiftPKRoomFragment.this.giftChoose.type.equals("COMBO")) {
                            cancleTimer();
                            rlSendGift.setVisibility(View.VISIBLE);
                            rlCombo.clearAnimation();
                            rlCombo.setVisibility(View.GONE);
                            arrGiftCombo.clear();
                            comboId = null;
                          }
                          GiftPKRoomFragment.this.giftChoose = giftChoose;
                        });
              }

              @Override
              public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
              }
            });

        // The page count is the ceiling of size / 8, so 17 gifts give 3 pages and 16 give 2. The
        // fragments are added off the main thread, then the adapter is attached on the UI thread.
        new Thread(
                new Runnable() {
                  @Override
                  public void run() {
                    if (gifts.size() % 8 == 0) {
                      count = gifts.size() / 8;
                    } else {
                      count = gifts.size() / 8 + 1;
                    }


                    for (int i = 0; i < count; i++) {
                      GiftsFragment giftsFragment =
                          new GiftsFragment(mContext, i, gifts, giftChoose, 1);
                      adapter.addFragment(giftsFragment);
                    }
                    ((PKRoomActivity) mContext)
                        .runOnUiThread(
                            new Runnable() {
                              @Override
                              public void run() {

                                // The adapter, tab mediator and pager settings must be applied on
                                // the UI thread. The empty tab configurator turns the tabs into a
                                // plain page indicator.
                                viewPager.setAdapter(adapter);
                                TabLayoutMediator tabLayoutMediator =
                                    new TabLayoutMediator(
                                        indicatorView,
                                        viewPager,
                                        (tab, position) -> {});
                                tabLayoutMediator.attach();
                                int currentItem = viewPager.getCurrentItem();
                                viewPager.setCurrentItem(currentItem);
                                // Keeps every page alive; the floor of 1 is there because
                                // ViewPager2 rejects a limit of 0.
                                viewPager.setOffscreenPageLimit(Math.max(count, 1));

                                hideProgress();
                              }
                            });
                  }
                })
            .start();
      } else {
        hideProgress();
      }
    } catch (Exception e) {
    }
  }

  private void sendGiftInRecording() {
    try {
      // A send needs a recipient; without one the button is restored and the room_no_one message
      // is shown.
      if (user != null) {
        if (giftChoose.type.equals("COMBO")) {
          // Each first send of a combo gets a fresh UUID, which groups the later imgCombo taps
          // with this send.
          comboId = UUID.randomUUID().toString();
          rlSendGift.setVisibility(View.INVISIBLE);
          rlCombo.setVisibility(View.VISIBLE);
          rlCombo.startAnimation(bounce);
          startTimerCombo();
          tvCombo.setText(
              String.format(ResUtils.getString(mContext, R.string.main_user_gift_noitem), noItem));
          // Seeds the accumulated quantity that imgCombo adds to; the contains check keeps the
          // gift from being added twice.
          giftChoose.noItem = noItem;
          if (!arrGiftCombo.contains(giftChoose)) {
            arrGiftCombo.add(giftChoose);
          }
          giftPKRoomPresenter.sendGiftInRecording(
              mContext,
              user.facebookId,
              giftChoose.id,
              noItem,
              liveRoom.id,
              MainActivity.mainUser.totalIcoin,
              noItem,
              false,
              comboId);
        } else {
          // An ordinary gift disables the button and shows the spinner until a presenter callback
          // re-enables it, and it closes the shop right away.
          rlSendGift.setBackgroundResource(R.drawable.round_spiner_gift);
          processSendGift.setVisibility(View.VISIBLE);
          sendGift.setEnabled(false);
          ((PKRoomActivity) mContext).hideGiftShop();
          giftPKRoomPresenter.sendGiftInRecording(
              mContext,
              user.facebookId,
              giftChoose.id,
              noItem,
              liveRoom.id,
              MainActivity.mainUser.totalIcoin,
              null,
              false,
              null);
        }
      } else {
        comboId = null;
        sendGift.setEnabled(true);
        rlSendGift.setBackgroundResource(R.drawable.round_send_gift);
        processSendGift.setVisibility(View.GONE);
        Utils.displayMessage(mContext, R.string.room_no_one);
      }
    } catch (Exception e) {
      // Any exception here, for example a null giftChoose before the gifts load, is handled the
      // same way as a missing recipient.
      sendGift.setEnabled(true);
      rlSendGift.setBackgroundResource(R.drawable.round_send_gift);
      processSendGift.setVisibility(View.GONE);
      Utils.displayMessage(mContext, R.string.room_no_one);
    }
  }

  private void startTimerCombo() {

    // The bar runs from 0 to 6000 ms, and each 1000 ms tick adds 1000. Cancelling the previous
    // timer first keeps only one countdown running.
    timeProgress = 0;
    progressBarCombo.setMax(6000);
    cancleTimer();
    countDownTimer =
        new CountDownTimer(6000, 1000) {
          public void onTick(long millisUntilFinished) {
            progressBarCombo.setProgress(timeProgress += 1000);
          }

          public void onFinish() {
            // When six seconds pass with no new tap, the combo ends and the shop closes.
            finishCombo();
          }
        }.start();
  }

  private void cancleTimer() {
    // Nulling the field after cancelling makes repeated calls do nothing.
    if (countDownTimer != null) {
      countDownTimer.cancel();
      countDownTimer = null;
    }
  }

  /**
   * Restores the send button, stops the bounce loop by clearing comboId, cancels the countdown and
   * hides the shop.
   */
  private void finishCombo() {
    rlSendGift.setVisibility(View.VISIBLE);
    rlCombo.clearAnimation();
    rlCombo.setVisibility(View.GONE);
    arrGiftCombo.clear();
    comboId = null;
    cancleTimer();
    ((PKRoomActivity) mContext).hideGiftShop();
  }

  @Override
  public void sendGiftInRecordingSuccess(SendGiftInRecordingResponse result, Long icoin) {
    // These UI restorations run for every result, including a null one.
    sendGift.setEnabled(true);
    rlSendGift.setBackgroundResource(R.drawable.round_send_gift);
    processSendGift.setVisibility(View.GONE);
    if (result != null) {
      if ("OK".compareTo(result.status) == 0) {
        // The balance shown and stored is the passed icoin minus the selected gift's buyPrice
        // times noItem.
        icoin = icoin - giftChoose.buyPrice * noItem;
        valueXu.setText(String.valueOf(icoin));

        // The new balance is stored in the shared main user and saved to preferences as JSON, so
        // it persists.
        MainActivity.mainUser.totalIcoin = icoin;
        SharedPreferencesUtils.getSharedPreferencesUtils()
            .setMainUser(GsonUtils.serialize(MainActivity.mainUser));
        // Only gifts typed "ANIMATED" trigger the room's gift animation.
        if (giftChoose.type != null && giftChoose.type.equals("ANIMATED")) {
          ((PKRoomActivity) mContext).showGiftAnimation(giftChoose);
        }
      } else if (result.status.compareTo("NOTENOUGH") == 0) {
        StandardDialog standardDialog =
            new StandardDialog(mContext, getString(R.string.msg_error_buy_gift_not_enough_icoin));
        standardDialog.setConfirmClickListener(
            () -> {
              // Confirming sends users with a facebookId to the wallet; everyone else gets the
              // connect dialog.
              if (MainActivity.mainUser.facebookId != null) {
                Intent intent = new Intent(mContext, WalletAcitivty.class);
                mContext.startActivity(intent);
              } else {
                FacebookConnectDialog facebookConnectDialog = new FacebookConnectDialog(mContext);
                facebookConnectDialog.show();
              }
            });

      } else {
        // For any other status, the server's message is shown as it is.
        Utils.displayMessage(mContext, result.message);
      }
    }
  }

  @Override
  public void sendGiftInRecordingFailed() {
    // On failure only the send controls are restored; the combo state and the balance are left as
    // they were.
    sendGift.setEnabled(true);
    rlSendGift.setBackgroundResource(R.drawable.round_send_gift);
    processSendGift.setVisibility(View.GONE);
  }

  /**
   * Holds page fragments built in advance by loadAdapter. createFragment returns the stored
   * instance at that index, and getItemCount uses the same ceiling of size / 8, so the count
   * matches the number of fragments added.
   */
  public class GiftsShopAdapter extends FragmentStateAdapter {

    private ArrayList<Fragment> arrayList = new ArrayList<Fragment>();

    ArrayList<Gift> moviesList;

    public GiftsShopAdapter(Fragment fragment, ArrayList<Gift> moviesList) {
      super(fragment);
      this.moviesList = moviesList;
    }

    @Override
    public Fragment createFragment(int position) {
      return arrayList.get(position);
    }

    public void addFragment(Fragment fragment) {
      arrayList.add(fragment);
    }
    @Override
    public int getItemCount() {
      // Example: 9 gifts give 9 / 8 + 1 = 2 pages, and 8 gifts give exactly 1.
      return moviesList.size() % 8 == 0 ? moviesList.size() / 8 : (moviesList.size() / 8 + 1);
    }
  }
}
