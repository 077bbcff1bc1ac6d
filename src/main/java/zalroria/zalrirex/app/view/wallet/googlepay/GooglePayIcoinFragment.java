/*
 * Starts a one-time Google Play purchase for one of five fixed products when the user taps that
 * product's views. Each tap handler asks the host activity's BillingClient for that product's
 * details. When the answer arrives on a callback, the handler opens the Play purchase sheet on the
 * same activity. All handlers reach the client through mContext, which initFragment sets, and they
 * cast it to WalletAcitivty, so this fragment works only inside that activity. A separate button
 * hands its work to the activity's revert(), and hideShowRevert decides whether that button is
 * shown.
 */
package zalroria.zalrirex.app.view.wallet.googlepay;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.yokara.v2.R;

import java.util.ArrayList;
import java.util.List;

import zalroria.zalrirex.app.view.base.BaseFragment;
import zalroria.zalrirex.app.view.wallet.WalletAcitivty;

public class GooglePayIcoinFragment extends BaseFragment {
    /**
     * Host activity captured in initFragment. Every handler casts it to WalletAcitivty to use its
     * billingClient, so it is null until initFragment runs, and any tap before then fails.
     */
    private Context mContext;
    /**
     * Product IDs sent to querySkuDetailsAsync, one per handler. Each must equal an in-app product
     * defined in the Play Console, or the query comes back with an empty list.
     */
    String PACKAGE_49K = "com.yokara.v2.icoin.49k";
    String PACKAGE_109K = "com.yokara.v2.icoin.109k";
    String PACKAGE_499K = "com.yokara.v2.icoin.499k";
    String PACKAGE_999K = "com.yokara.v2.icoin.999k";
    String PACKAGE_1999K = "com.yokara.v2.icoin.1999k";
    /**
     * Assigned by the binding's constructor and set back to null by its unbind. hideShowRevert
     * touches it, so that method is only usable between those two calls.
     */
    @BindView(R.id.btnRevertPay)
    TextView btnRevertPay;
    @Override
    public void initFragment() {
        // getActivity() returns null while the fragment is detached, so this has to run while it
        // is attached. The value is kept for the asynchronous callbacks below.
        mContext = getActivity();

    }

    /**
     * Four views of the first package lead to the same purchase. Unlike the other four packages,
     * this one has no bonus view.
     */
    @OnClick({R.id.img49k, R.id.rlPackage49k,R.id.tv49k, R.id.price49k})
    void rlPackage49k() {
        // Only one ID is requested, so a successful reply holds at most that one product, which is
        // why the callback takes get(0).
        List<String> skuList = new ArrayList<> ();
        skuList.add(PACKAGE_49K);

        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        // INAPP asks for one-time products, not subscriptions. A product defined with another type
        // would not be returned.
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        ((WalletAcitivty)mContext).billingClient.querySkuDetailsAsync(params.build(),
                new SkuDetailsResponseListener() {
                    // Called when Play answers, after this click handler has already returned. By
                    // then mContext must still be the attached activity, because launchBillingFlow
                    // needs it.
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult,
                                                     List<SkuDetails> skuDetailsList) {
                        // Process the result.
                        int responseCode = billingResult.getResponseCode();
                        // Any other code, such as a service or network error, is only logged. The
                        // user sees nothing and can tap again to retry.
                        if (responseCode == BillingClient.BillingResponseCode.OK) {
                            //Find the item
                            if (skuDetailsList != null && skuDetailsList.size() > 0) {
                                // Builds the purchase request from the returned details.
                                // launchBillingFlow then shows the Play purchase sheet, and its
                                // outcome is handled by the activity's billing client rather than
                                // here.
                                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                        .setSkuDetails(skuDetailsList.get(0))
                                        .build();
                                ((WalletAcitivty)mContext).billingClient.launchBillingFlow((WalletAcitivty)mContext, flowParams);
                            } else {
                                // Reached when the query succeeds but the list is null or empty,
                                // for example when the ID is unknown to the store.
                                Log.e("Billing", "Purchase Item not Found");
                            }
                        } else {
                            // getDebugMessage gives the client's text for the failure and is meant
                            // for logs, not for users.
                            Log.e("Billing", " Error "+billingResult.getDebugMessage());
                        }
                    }
                });
    }

    /**
     * Same flow as rlPackage49k, but with PACKAGE_109K, and this package has a bonus view that
     * also triggers it.
     */
    @OnClick({R.id.img109k, R.id.rlPackage109k, R.id.tv109k, R.id.bonus109k, R.id.price109k})
    void rlPackage109k() {
        List<String> skuList = new ArrayList<> ();
        skuList.add(PACKAGE_109K);

        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        ((WalletAcitivty)mContext).billingClient.querySkuDetailsAsync(params.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult,
                                                     List<SkuDetails> skuDetailsList) {
                        // Process the result.
                        int responseCode = billingResult.getResponseCode();
                        if (responseCode == BillingClient.BillingResponseCode.OK) {
                            //Find the item
                            if (skuDetailsList != null && skuDetailsList.size() > 0) {
                                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                        .setSkuDetails(skuDetailsList.get(0))
                                        .build();
                                ((WalletAcitivty)mContext).billingClient.launchBillingFlow((WalletAcitivty)mContext, flowParams);
                            } else {
                                Log.e("Billing", "Purchase Item not Found");
                            }
                        } else {
                            Log.e("Billing", " Error "+billingResult.getDebugMessage());
                        }
                    }
                });
    }

    /**
     * Same flow with PACKAGE_499K, reached from five views including the bonus view.
     */
    @OnClick({R.id.img499k, R.id.rlPackage499k, R.id.tv499k, R.id.bonus499k, R.id.price499k})
    void rlPackage499k() {
        List<String> skuList = new ArrayList<> ();
        skuList.add(PACKAGE_499K);

        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        ((WalletAcitivty)mContext).billingClient.querySkuDetailsAsync(params.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult,
                                                     List<SkuDetails> skuDetailsList) {
                        // Process the result.
                        int responseCode = billingResult.getResponseCode();
                        if (responseCode == BillingClient.BillingResponseCode.OK) {
                            //Find the item
                            if (skuDetailsList != null && skuDetailsList.size() > 0) {
                                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                        .setSkuDetails(skuDetailsList.get(0))
                                        .build();
                                ((WalletAcitivty)mContext).billingClient.launchBillingFlow((WalletAcitivty)mContext, flowParams);
                            } else {
                                Log.e("Billing", "Purchase Item not Found");
                            }
                        } else {
                            Log.e("Billing", " Error "+billingResult.getDebugMessage());
                        }
                    }
                });
    }

    /**
     * Same flow with PACKAGE_999K, reached from five views.
     */
    @OnClick({R.id.img999k, R.id.rlPackage999k, R.id.tv999k, R.id.bonus999k, R.id.price999k})
    void rlPackage999k() {
        List<String> skuList = new ArrayList<> ();
        skuList.add(PACKAGE_999K);

        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        ((WalletAcitivty)mContext).billingClient.querySkuDetailsAsync(params.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult,
                                                     List<SkuDetails> skuDetailsList) {
                        // Process the result.
                        int responseCode = billingResult.getResponseCode();
                        if (responseCode == BillingClient.BillingResponseCode.OK) {
                            //Find the item
                            if (skuDetailsList != null && skuDetailsList.size() > 0) {
                                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                        .setSkuDetails(skuDetailsList.get(0))
                                        .build();
                                ((WalletAcitivty)mContext).billingClient.launchBillingFlow((WalletAcitivty)mContext, flowParams);
                            } else {
                                Log.e("Billing", "Purchase Item not Found");
                            }
                        } else {
                            Log.e("Billing", " Error "+billingResult.getDebugMessage());
                        }
                    }
                });
    }

    /**
     * Same flow with PACKAGE_1999K, reached from five views.
     */
    @OnClick({R.id.img1999k, R.id.rlPackage1999k, R.id.tv1999k, R.id.bonus1999k, R.id.price1999k})
    void rlPackage1999k() {
        List<String> skuList = new ArrayList<>();
        skuList.add(PACKAGE_1999K);

        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        ((WalletAcitivty) mContext).billingClient.querySkuDetailsAsync(params.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult,
                                                     List<SkuDetails> skuDetailsList) {
                        // Process the result.
                        int responseCode = billingResult.getResponseCode();
                        if (responseCode == BillingClient.BillingResponseCode.OK) {
                            //Find the item
                            if (skuDetailsList != null && skuDetailsList.size() > 0) {
                                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                        .setSkuDetails(skuDetailsList.get(0))
                                        .build();
                                ((WalletAcitivty) mContext).billingClient.launchBillingFlow((WalletAcitivty) mContext, flowParams);
                            } else {
                                Log.e("Billing", "Purchase Item not Found");
                            }
                        } else {
                            Log.e("Billing", " Error " + billingResult.getDebugMessage());
                        }
                    }
                });
    }

    /**
     * All the work happens in the activity's revert(). The cast fails if the fragment sits in
     * another activity.
     */
    @OnClick(R.id.btnRevertPay)
    void btnRevertPay() {
        ((WalletAcitivty)mContext).revert();
    }

    /**
     * true shows the button; false makes it GONE, so it takes no space in the layout. Call it only
     * while the view is bound, because btnRevertPay is null before binding and after unbind.
     */
    public void hideShowRevert(boolean isNative) {
        if (isNative) {
            btnRevertPay.setVisibility(View.VISIBLE);
        } else {
            btnRevertPay.setVisibility(View.GONE);
        }
    }


    /**
     * Layout for this fragment's view. It must contain every id the binding class looks up, since
     * findRequiredView throws for any missing id.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_googlepayicoin;
    }

}
