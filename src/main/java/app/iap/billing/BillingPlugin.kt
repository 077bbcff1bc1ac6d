/*
 * Bridges a Flutter method channel to the Play Billing client so the Dart side can set up billing,
 * buy subscription tiers or coin packs, and consume purchases. A prepare call builds and connects
 * a BillingClient, then loads product details for one product type into shared state, and for
 * subscriptions also looks up the existing purchase. Buy calls read those cached details to start
 * a billing flow. The outcome arrives later in the purchase-update listener, which checks
 * signatures and answers the most recently stored Flutter result with a JSON string. A prepare
 * call must therefore run before any buy or consume call.
 */
package app.iap.billing

import android.app.Activity
import android.util.Log
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetailsParams
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONObject
import java.io.IOException

/**
 * Flutter plugin that handles channel calls, follows the activity lifecycle to get a host activity
 * for billing flows, and keeps the billing state that the async callbacks share. The callbacks
 * reply through the last stored channel result, so only the latest call's result can receive an
 * asynchronous answer.
 */
@Keep
@Suppress("DEPRECATION")
class BillingPlugin : FlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware {
    private lateinit var channel: MethodChannel
    /**
     * Result of the most recent channel call. It is overwritten on every call and used later by
     * sendPurchaseSuccess and sendFailure, so an async outcome always goes to whichever call came
     * last.
     */
    private var pendingResult: MethodChannel.Result? = null

    /**
     * Subscription purchase the user already holds. When it is non-null, launchPurchase builds an
     * upgrade or replace flow instead of a plain purchase. It is set by the purchases query and by
     * a verified subscription in processPurchases, and cleared by prepareBillingSub and by every
     * sendFailure.
     */
    private var currentPurchase: Purchase? = null

    private lateinit var activity: Activity
    private lateinit var billingClient: BillingClient

    /**
     * Mutable list of purchases, exposed read-only through purchasesStateFlow.
     */
    private val purchasesFlow = MutableStateFlow<List<Purchase>>(listOf())
    private val purchasesStateFlow = purchasesFlow.asStateFlow()

    /**
     * Product details keyed by product id, from whichever product query ran last. In-app and
     * subscription queries each post a whole new map, so after one prepare call only that type's
     * products can be bought.
     */
    private val productDetailsLiveData = MutableLiveData<Map<String, ProductDetails>>()

    /**
     * Subscription product ids requested by querySubsProductDetails; their count is the expected
     * number of details.
     */
    private val subscriptionSkus: List<String> = listOf(
        "com.yokara.vip.1week",
        "com.yokara.vip.1month",
        "com.yokara.vip.3month",
        "com.yokara.vip.1year"
    )
    /**
     * Consumable coin product ids requested by queryInAppProductDetails; their count is the
     * expected number of details.
     */
    private val inAppSkus: List<String> = listOf(
        "com.yokara.v2.icoin.49k",
        "com.yokara.v2.icoin.109k",
        "com.yokara.v2.icoin.499k",
        "com.yokara.v2.icoin.999k",
        "com.yokara.v2.icoin.1999k",
        "com.yokara.v2.icoin.2999k",
        "com.yokara.v2.icoin.4999k"
    )

    /**
     * Receives the subscription purchases query and keeps the first purchase as currentPurchase.
     * The billing result is not checked. An empty list returns early and leaves currentPurchase as
     * prepareBillingSub left it, which is null.
     */
    private val purchasesQueryListener = PurchasesResponseListener { billingResult, purchases ->
        if (purchases.isEmpty()) return@PurchasesResponseListener
        Log.d("ssss ", "buyVip currentPurchase: ok ${purchases[0]}")
        Log.d("ssss ", "buyVip currentPurchase: sku ${purchases[0].skus[0]}")
        currentPurchase = purchases[0]
    }
    /**
     * Single listener for every billing flow this client launches. It routes on the response code:
     * cancel and developer errors are only logged, already-owned coin packs are consumed, and OK
     * purchases go to processPurchases for verification and the reply to Flutter.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->

        val debugMessage = billingResult.debugMessage
        val responseCode = billingResult.responseCode

        Log.d("ssss ", "onPurchasesUpdated: $responseCode $debugMessage")
        when (responseCode) {
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                Log.i("ssss ", "onPurchasesUpdated: User canceled the purchase")
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Log.i("ssss ", "onPurchasesUpdated: The user already owns this item")
                // Coin packs are consumables, so a pack that is still owned is consumed here,
                // which lets it be bought again. Subscriptions in the list are left alone.
                if (purchases != null) {
                    for (purchase in purchases) {
                        Log.i("ssss ", "purchase: " + purchase.skus[0])
                        val sku = purchase.skus[0]
                        // Coin products are told apart from subscriptions by the substring test on
                        // the first product id of the purchase. The consume callback discards its
                        // result.
                        if (sku.contains("icoin")) {
                            val consumeParams =
                                ConsumeParams.newBuilder()
                                    .setPurchaseToken(purchase.purchaseToken)
                                    .build()
                            billingClient.consumeAsync(consumeParams) { billingResult, outToken ->
                                billingResult.responseCode
                            }

                        }
                    }
                }
            }
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                Log.e(
                    "ssss ",
                    "onPurchasesUpdated: Developer error means that Google Play " +
                            "does not recognize the configuration. If you are just getting started, " +
                            "make sure you have configured the application correctly in the " +
                            "Google Play Console. The product ID must match and the APK you " +
                            "are using must be signed with release keys."
                )
            }
            // A null list still goes to processPurchases, which does nothing with it, so no reply
            // is sent to Flutter in that case.
            BillingClient.BillingResponseCode.OK -> {
                if (purchases == null) {
                    Log.d("ssss ", "onPurchasesUpdated: null purchase list")
                    processPurchases(null)
                } else {
                    processPurchases(purchases)
                }
            }
            else -> {}
        }
    }
    /**
     * Base64 public key passed to SignatureVerifier by verifySignature to check purchase
     * signatures.
     */
    private val base64PublicKey =
        "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAic8KtbQW/cyV0ChJp44N5pen2nqPYWshlVFHS9b0APGiCwW/Xm5q1FFRas9KhuVzMX9oXhrW5tB7UBiqin6nUbngcUTTsRr8eMxWpFMYljhrfgC1x/masIVvmV+ug0zT/IKRGcO/Du9eCVYx6LN+uwRRU4OXOzVkvEH/mmeSc8VNHuC9bgtciqRJIMqT3Yg0M9wCI7yWwWzW5nrDOSdZgj/CaWoVrjYpUmmpjQ9Gt1pQp2OEswOr2PN8sTo49E6nQeeLJ+awAdDksSEqMEo0K5igMYyLTra78/Q17pBFN2Z7DXDtM0dvGpTJH1kfxDmPqnP0dxyzYpOIOzyS8y2MuQIDAQAB"


    /**
     * Called when the plugin is attached to a new engine
     *
     */
    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        // The Dart side must open a channel with this exact name for its calls to reach
        // onMethodCall.
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "inmobi_iap")
        channel.setMethodCallHandler(this)
    }

    /**
     * Called when the plugin is detached from the old engine
     *
     */
    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Stops delivering channel calls once the engine detaches.
        channel.setMethodCallHandler(null)
    }

    /**
     * Called when the plugin is attached to a new activity
     *
     */
    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        System.out.print("ssss onAttachedToActivity    ")

        // The only place activity is assigned. Both BillingClient.newBuilder and every
        // launchBillingFlow use it, so a prepare or buy call made before this runs fails on the
        // lateinit field.
        activity = binding.activity
    }

    /**
     * Called when the plugin is detached from the old activity
     *
     */
    override fun onDetachedFromActivityForConfigChanges() {
        // Only prints; activity keeps the reference from the first attach.
        System.out.print("Not yet implemented")
    }

    /**
     * Called when the plugin is re attached to a new activity
     *
     */
    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        // Only prints; the new binding's activity is not stored.
        System.out.print("Not yet implemented")
    }

    /**
     * Called when the plugin is fully detached from the old activity
     *
     */
    override fun onDetachedFromActivity() {
        // Only prints; billing state and the activity reference are kept.
        System.out.print("Not yet implemented")
    }

    /**
     * Handles the incoming methods initiated by the Platform channel
     *
     * @param call   The call object used to fetch arguments
     * @param result Concurrent results object
     * @return void
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // Stored before dispatch so that callbacks fired later by this call, such as a setup
        // failure or a purchase outcome, reply to this result.
        pendingResult = result
        when (call.method) {
            "prepareBillingInApp" -> {
                // Each prepare call builds a fresh client bound to the shared purchase listener.
                // Pending purchases must be enabled before build, so enablePendingPurchases comes
                // before the build step.
                billingClient =
                    BillingClient.newBuilder(activity)
                        .setListener(purchasesUpdatedListener)
                        .enablePendingPurchases()
                        .build()

                // A freshly built client is not yet connected, so connection setup starts here.
                // The prepare call itself returns with no reply unless setup fails.
                if (!billingClient.isReady) {
                    Log.d("ssss ", "BillingClient: Start connection...")
                    billingClient.startConnection(object : BillingClientStateListener {
                        override fun onBillingSetupFinished(billingResult: BillingResult) {
                            val responseCode = billingResult.responseCode
                            val debugMessage = billingResult.debugMessage
                            Log.d(
                                "ssss ",
                                "onBillingSetupFinished: $responseCode $debugMessage"
                            )
                            // Product details can only be queried after setup reports OK, so the
                            // query is chained from this callback rather than run right after
                            // startConnection.
                            if (responseCode == BillingClient.BillingResponseCode.OK) {
                                queryInAppProductDetails()
                            } else {
                                // Setup failure is the only reply a prepare call sends to Flutter,
                                // as a FAILED JSON message.
                                sendFailure(billingResult.debugMessage)
                            }
                        }

                        // Only logs; there is no reconnect, so later isReady checks in the buy
                        // calls report ERROR.
                        override fun onBillingServiceDisconnected() {
                            Log.d("ssss ", "onBillingServiceDisconnected")
                        }
                    })
                }
                return

            }
            "prepareBillingSub" -> {
                Log.d("ssss ", "currentPurchase: null")
                // Cleared so that a subscription left over from an earlier session does not turn
                // the next buy into an upgrade; queryPurchases sets it again if the user holds
                // one.
                currentPurchase = null

                billingClient =
                    BillingClient.newBuilder(activity)
                        .setListener(purchasesUpdatedListener)
                        .enablePendingPurchases()
                        .build()

                if (!billingClient.isReady) {
                    Log.d("ssss ", "BillingClient: Start connection...")
                    billingClient.startConnection(object : BillingClientStateListener {
                        override fun onBillingSetupFinished(billingResult: BillingResult) {
                            val responseCode = billingResult.responseCode
                            val debugMessage = billingResult.debugMessage
                            Log.d("ssss ", "onBillingSetupFinished: $responseCode $debugMessage")
                            // Both requests run asynchronously, and neither waits for the other. A
                            // buy call made before queryPurchases answers sees currentPurchase as
                            // null and starts a plain purchase.
                            if (responseCode == BillingClient.BillingResponseCode.OK) {
                                querySubsProductDetails()
                                queryPurchases()
                            } else {
                                sendFailure(billingResult.debugMessage)
                            }
                        }

                        override fun onBillingServiceDisconnected() {
                            Log.d("ssss ", "onBillingServiceDisconnected")
                        }
                    })
                }


                return
            }
            "buyVipOneWeek" -> {
                // Each buy call needs a prepare call first: billingClient is lateinit, and reading
                // it before it is assigned throws. A client that is not ready gets an immediate
                // FAILED reply.
                if (!billingClient.isReady)
                    sendFailure("ERROR")
                else
                    launchPurchase("com.yokara.vip.1week")
                return
            }
            "buyVipOneMonth" -> {
                if (!billingClient.isReady)
                    sendFailure("ERROR")
                else
                    launchPurchase("com.yokara.vip.1month")
                return
            }
            "buyVipThreeMonth" -> {
                if (!billingClient.isReady)
                    sendFailure("ERROR")
                else
                    launchPurchase("com.yokara.vip.3month")
                return
            }
            "buyVipOneYear" -> {
                if (!billingClient.isReady)
                    sendFailure("ERROR")
                else
                    launchPurchase("com.yokara.vip.1year")
                return
            }

            "buyIcoin49k" -> {
                // Coin purchases go through purchaseInApp, which also needs the in-app product
                // details from prepareBillingInApp.
                if (!billingClient.isReady)
                    sendFailure("ERROR")
                else
                    purchaseInApp("com.yokara.v2.icoin.49k")
                return
            }
            "buyIcoin109k" -> {
                if (!billingClient.isReady)
                    sendFailure("ERROR")
                else
                    purchaseInApp("com.yokara.v2.icoin.109k")
                return
            }
            "buyIcoin499k" -> {
                if (!billingClient.isReady)
                    sendFailure("ERROR")
                else
                    purchaseInApp("com.yokara.v2.icoin.499k")
                return
            }
            "buyIcoin999k" -> {
                if (!billingClient.isReady)
                    sendFailure("ERROR")
                else
                    purchaseInApp("com.yokara.v2.icoin.999k")
                return
            }
            "buyIcoin1999k" -> {
                if (!billingClient.isReady)
                    sendFailure("ERROR")
                else
                    purchaseInApp("com.yokara.v2.icoin.1999k")
                return
            }
            "buyIcoin9999k" -> {
                if (!billingClient.isReady)
                    sendFailure("ERROR")
                else
                    purchaseInApp("com.yokara.v2.icoin.2999k")
                return
            }
            "buyIcoin4999k" -> {
                if (!billingClient.isReady)
                    sendFailure("ERROR")
                else
                    purchaseInApp("com.yokara.v2.icoin.4999k")
                return
            }
            "consumePackage" -> {

                // The argument is passed as the purchase token via toString.
                Log.e("ssss ", "consumePackage ${call.arguments}")

                val consumeParams =
                    ConsumeParams.newBuilder()
                        .setPurchaseToken(call.arguments.toString())
                        .build()
                // The consume outcome is only logged; the callback's final expression is
                // discarded.
                billingClient.consumeAsync(consumeParams) { billingResult, outToken ->

                    Log.e("ssss ", "billingResult.responseCode ${billingResult.responseCode}")
                    billingResult.responseCode
                }

                return
            }
            else -> return
        }
    }

    /**
     * Fetches the in-app products you provide from the Application console
     *
     * @return void
     */
    private fun queryInAppProductDetails() {
        // Asks for details of every in-app product id in one request and replaces
        // productDetailsLiveData with the answer.
        Log.d("ssss ", "queryProductDetails")
        val params = QueryProductDetailsParams.newBuilder()
        val productList = mutableListOf<QueryProductDetailsParams.Product>()
        for (product in inAppSkus) {
            val productDetailQueryHandle: QueryProductDetailsParams.Product =
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(product)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            productList.add(productDetailQueryHandle)
        }
        params.setProductList(productList)

        Log.i("ssss ", "queryProductDetailsAsync")
        billingClient.queryProductDetailsAsync(params.build()) { billingResult, productDetailsList ->

            val responseCode = billingResult.responseCode
            val billingResultDebugMessage = billingResult.debugMessage
            when (responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    // Expected count is the number of requested ids, for example 7 coin packs.
                    val expectedProductDetailsCount = inAppSkus.size
                    // A null or empty answer still posts an empty map, which clears any details
                    // cached before, so later purchaseInApp calls find nothing.
                    if (productDetailsList.isNullOrEmpty()) {
                        productDetailsLiveData.postValue(emptyMap())
                        Log.e(
                            "ssss ", "onProductDetailsResponse: " +
                                    "Expected $expectedProductDetailsCount, " +
                                    "Found null ProductDetails. " +
                                    "Check to see if the products you requested are correctly published " +
                                    "in the Google Play Console."
                        )
                    } else {
                        // Keyed by productId, so a duplicate id keeps only the last entry and
                        // lowers the count.
                        val newMap = HashMap<String, ProductDetails>()
                        for (productDetails in productDetailsList) {
                            newMap[productDetails.productId] = productDetails
                        }
                        val productDetailsCount = newMap.count()

                        // A mismatch, for example 5 found against 7 expected, is only logged. The
                        // partial map is still posted, and only the missing ids become unbuyable.
                        if (productDetailsCount == expectedProductDetailsCount) {
                            Log.i(
                                "ssss ",
                                "onProductDetailsResponse: Found $productDetailsCount ProductDetails"
                            )
                        } else {
                            Log.e(
                                "ssss ", "onProductDetailsResponse: " +
                                        "Expected $expectedProductDetailsCount, Found $productDetailsCount ProductDetails. " +
                                        "Check to see if the products you requested are correctly published " +
                                        "in the Google Play Console."
                            )
                        }
                        Log.wtf("ssss ", "productsWithProductDetails: $productDetailsLiveData")

                        // postValue sets the value on the main thread later, so a buy call that
                        // reads the LiveData right away may still see the previous map.
                        productDetailsLiveData.postValue(newMap)
                    }
                }
                else -> {
                    // Non-OK responses are only logged, with isRecoverable choosing the log level.
                    // The cached map is left as it was.
                    if (!ResponseCodes.isRecoverable(responseCode))
                        Log.e("ssss ", "onProductDetailsResponse: $responseCode $billingResultDebugMessage")
                    else{
                        Log.wtf("ssss ", "onProductDetailsResponse: $responseCode $billingResultDebugMessage")
                    }

                }
            }
        }

    }

    /**
     * Fetches the subscriptions you provide from the Application console
     *
     * @return void
     */
    private fun querySubsProductDetails() {
        // Same flow as queryInAppProductDetails, but for the subscription ids with the SUBS type,
        // and it overwrites the same LiveData map.
        Log.d("ssss ", "queryProductDetails")
        val params = QueryProductDetailsParams.newBuilder()
        val productList = mutableListOf<QueryProductDetailsParams.Product>()
        for (product in subscriptionSkus) {
            val productDetailQueryHandle: QueryProductDetailsParams.Product =
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(product)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            productList.add(productDetailQueryHandle)
        }
        params.setProductList(productList)

        Log.i("ssss ", "queryProductDetailsAsync")
        billingClient.queryProductDetailsAsync(params.build()) { billingResult, productDetailsList ->

            val responseCode = billingResult.responseCode
            val billingResultDebugMessage = billingResult.debugMessage
            when (responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    // Expected count is the number of subscription ids, for example 4.
                    val expectedProductDetailsCount = subscriptionSkus.size
                    if (productDetailsList.isNullOrEmpty()) {
                        productDetailsLiveData.postValue(emptyMap())
                        Log.e(
                            "ssss ", "onProductDetailsResponse: " +
                                    "Expected $expectedProductDetailsCount, " +
                                    "Found null ProductDetails. " +
                                    "Check to see if the products you requested are correctly published " +
                                    "in the Google Play Console."
                        )
                    } else {
                        val newMap = HashMap<String, ProductDetails>()
                        for (productDetails in productDetailsList) {
                            newMap[productDetails.productId] = productDetails
                        }
                        val productDetailsCount = newMap.count()

                        if (productDetailsCount == expectedProductDetailsCount) {
                            Log.i(
                                "ssss ",
                                "onProductDetailsResponse: Found $productDetailsCount ProductDetails"
                            )
                        } else {
                            Log.e(
                                "ssss ", "onProductDetailsResponse: " +
                                        "Expected $expectedProductDetailsCount, Found $productDetailsCount ProductDetails. " +
                                        "Check to see if the products you requested are correctly published " +
                                        "in the Google Play Console."
                            )
                        }
                        Log.wtf("ssss ", "productsWithProductDetails: $productDetailsLiveData")

                        productDetailsLiveData.postValue(newMap)
                    }
                }
                else -> {
                    if (!ResponseCodes.isRecoverable(responseCode))
                        Log.e("ssss ", "onProductDetailsResponse: $responseCode $billingResultDebugMessage")
                    else{
                        Log.wtf("ssss ", "onProductDetailsResponse: $responseCode $billingResultDebugMessage")
                    }

                }
            }
        }
    }

    /**
     * Queries the user's subscription purchases and keeps the first one as the current purchase
     *
     * @return void
     */
    fun queryPurchases() {
        // Queries only subscriptions. The answer lands in purchasesQueryListener, which may set
        // currentPurchase.
        Log.d("ssss ", "queryPurchases")

        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
        billingClient.queryPurchasesAsync(params.build(), purchasesQueryListener)
    }

    /**
     * Filters the available offers for a product by an offer tag
     *
     * @param offerDetails The offerDetails returned in the callback from querying the Products from the Google Play Console
     * @param filterByTag The offer tag used to filter the subscriptionOfferDetails
     * @return List<ProductDetails.SubscriptionOfferDetails>
     */
    private fun filterOffers(
        offerDetails: MutableList<ProductDetails.SubscriptionOfferDetails>,
        filterByTag: String
    ): List<ProductDetails.SubscriptionOfferDetails> {
        // Keeps offers whose tag list contains the given string. launchPurchase passes the product
        // id, so only offers tagged with their own product id stay. An offer with no tags is
        // always dropped.
        val result = mutableListOf<ProductDetails.SubscriptionOfferDetails>()
        for (offer in offerDetails) {
            if (offer.offerTags.contains(filterByTag)) result.add(offer)
        }
        return result
    }

    /**
     * Sends a success message to the Flutter application
     *
     * @param productId   The product id
     * @param purchase  The object representing the details of the successful purchase
     * @return void
     */
    private fun sendPurchaseSuccess(
        productId: String,
        purchase: Purchase
    ) {

        // Replies with a JSON string holding productId, transactionId (order id), purchaseToken,
        // signature, status OK and an empty message. Any exception while building it is only
        // printed, and no reply is sent.
        try {
            val response = JSONObject()

            response.put("productId", productId)
            response.put("transactionId", purchase.orderId)
            response.put("purchaseToken", purchase.purchaseToken)
            response.put("signature", purchase.signature)


            response.put("status", "OK")
            response.put("message", "")
            // If no call result is stored, nothing is sent.
            pendingResult?.success(response.toString())
        } catch (e: Exception) {
            System.out.print("Mua không thành công")
        }

    }

    /**
     * Helper method to build subscription update billing flow
     * @param productDetails Information about the item being purchased
     * @param offerToken A unique identifier for the subscription offer
     * @param oldToken The original purchase token
     * @return com.android.billingclient.api.BillingFlowParams instance
     */
    private fun buildSubUpdateParams(
        productDetails: ProductDetails,
        offerToken: String,
        oldToken: String
    ): BillingFlowParams {

        // Builds a flow that replaces the held subscription identified by oldToken with the chosen
        // offer.
        return with(BillingFlowParams.newBuilder()) {
            setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        //  Required: Use ProductDetails to fetch the offerToken for subscriptions
                        .setProductDetails(productDetails)
                        .setOfferToken(offerToken)
                        .build()
                )
            )

            // IMMEDIATE_AND_CHARGE_FULL_PRICE makes the replacement take effect at once and
            // charges the full price of the new plan.
            setSubscriptionUpdateParams(
                BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldPurchaseToken(oldToken)
                    .setReplaceProrationMode(BillingFlowParams.ProrationMode.IMMEDIATE_AND_CHARGE_FULL_PRICE)
                    .build()
            )
            build()
        }

    }

    /**
     * Verifies that the purchase was signed correctly for this developer's public key.
     *
     */
    private fun verifySignature(signedData: String, signature: String): Boolean {
        // Delegates to SignatureVerifier with the embedded key. An IOException from it counts as
        // an invalid signature.
        return try {
            SignatureVerifier.verifyPurchase(base64PublicKey, signedData, signature)
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Helper method to build in-app subscription purchase billing flow
     *
     * @param productDetails Information about the item being purchased
     * @param offerToken A unique identifier for the subscription offer
     *
     * @return com.android.billingclient.api.BillingFlowParams instance
     */
    private fun buildParams(
        productDetails: ProductDetails,
        offerToken: String
    ): BillingFlowParams {

        // Plain single-product flow without replacement; it is used when no subscription is
        // currently held.
        return with(BillingFlowParams.newBuilder()) {
            setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(offerToken)
                        .build()
                )
            )
            build()
        }
    }

    fun purchaseInApp(product: String) {
        // Cached ProductDetails only gate the purchase: the product must be in the map from the
        // last in-app query. The flow itself is then started from SkuDetails fetched by a second
        // query.
        val productDetails = productDetailsLiveData.value?.get(product)

        if (productDetails != null) {

            // Retrieve a value for "skuDetails" by calling querySkuDetailsAsync()
            val skuList = ArrayList<String>()
            skuList.add(product)

            // The product is queried as an in-app SKU type, the type the coin products are
            // requested with in queryInAppProductDetails.
            val params = SkuDetailsParams.newBuilder()
            params.setSkusList(skuList)
                // specify sku type
                .setType(BillingClient.SkuType.INAPP)


            billingClient.querySkuDetailsAsync(params.build()
            ) { billingResult, skuDetailsList -> // Process the result.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // The first returned SkuDetails is used, since the list holds at most the one
                    // requested id. An empty list gives a FAILED reply.
                    if (skuDetailsList != null && skuDetailsList.size > 0) {

                        val flowParams = BillingFlowParams.newBuilder()
                            .setSkuDetails(skuDetailsList[0])
                            .build()
                        // The purchase outcome arrives later in purchasesUpdatedListener; the
                        // response code returned here is not used.
                        launchBillingFlow(activity, flowParams)

                    } else {

                        Log.e("Billing", "Purchase Item not Found")
                        sendFailure("Purchase Item not Found")
                    }
                } else {
                    Log.e("Billing", " Error " + billingResult.debugMessage)
                    sendFailure(" Error " + billingResult.debugMessage)
                }
            }

        } else {
            // A product missing from the cache is only logged here, so the channel call gets no
            // reply.
            Log.e("ssss ", "Could not find ProductDetails to make purchase.")
        }


    }

    /**
     * Launches/initiates the purchase flow
     *
     * @param product The product id to purchase
     *
     * @return void
     */
    fun launchPurchase(product: String) {
        // Subscription path: picks an offer for the product from the cached details, chooses the
        // cheapest one, and launches either a replacement flow or a plain flow depending on
        // currentPurchase.
        val productDetails = productDetailsLiveData.value?.get(product)
        if (productDetails != null) {
            val offerDetails = productDetails.subscriptionOfferDetails
            // Non-subscription details have null offer details, and that null flows through to
            // offerToken.
            val offers = if (offerDetails != null) filterOffers(offerDetails, product) else null
            // Any non-null offer list yields a non-null token; an empty list yields an empty
            // string.
            val offerToken: String? = if (offers != null) getLeastPricedOfferToken(offers) else null

            // The held subscription's token decides which builder is used. A null token makes the
            // whole expression null, and the elvis return then exits with no flow and no reply.
            val updateParams =

                if (currentPurchase != null) {
                    Log.d("ssss ", "buyVip currentPurchase: !null")
                    val oldToken = currentPurchase!!.purchaseToken
                    if (offerToken != null) buildSubUpdateParams(productDetails, offerToken, oldToken) else null
                } else {
                    Log.d("ssss ", "buyVip currentPurchase: null")
                    if (offerToken != null) buildParams(productDetails, offerToken) else null
                } ?: return

            // The result comes back through purchasesUpdatedListener, which answers the stored
            // channel result.
            launchBillingFlow(activity, updateParams)

        } else {
            Log.e("ssss ", "Could not find ProductDetails to make purchase.")
        }
    }

    /**
     * Sends a failed message response to the Flutter application
     *
     * @param message Error message
     * @return void
     */
    private fun sendFailure(message: String) {
        // Replies with a JSON string holding status FAILED and the message. An exception while
        // building it is only printed.
        try {
            // Clearing currentPurchase on every failure means the next subscription buy starts a
            // plain purchase rather than a replacement, until a prepare call or a verified
            // purchase sets it again.
            currentPurchase = null
            val failed = JSONObject()
            failed.put("status", "FAILED")
            failed.put("message", message)
            pendingResult?.success(failed.toString())
        } catch (e: Exception) {
            System.out.print("Mua không thành công")
        }

    }

    /**
     * Finds and returns the lowest priced offer token/offer id
     *
     * @param offers A list of SubscriptionOfferDetails to find an offer
     *
     * @return String offer id/ offer token
     */
    private fun getLeastPricedOfferToken(offers: List<ProductDetails.SubscriptionOfferDetails>?): String {
        // Returns the token of the offer that owns the lowest price in any pricing phase. For
        // example, offer A with phases 0 and 1990000 micros against offer B with one phase of
        // 990000 gives A, because its free phase of 0 is lowest. With null or empty offers the
        // empty string is returned.
        var offerToken = ""

        if (!offers.isNullOrEmpty()) {
            var leastPricedOffer: ProductDetails.SubscriptionOfferDetails
            var lowestPrice = Long.MAX_VALUE

            for (offer in offers) {
                for (price in offer.pricingPhases.pricingPhaseList) {
                    // The comparison is strict, so on a tie the offer met first keeps the lead.
                    if (price.priceAmountMicros < lowestPrice) {
                        lowestPrice = price.priceAmountMicros
                        leastPricedOffer = offer
                        offerToken = leastPricedOffer.offerToken
                    }
                }
            }
        }
        return offerToken
    }

    /**
     * Processes newly purchased items and sends a response to the dart code in the flutter application
     *
     * @param purchases A list of Purchase objects containing the purchased items
     *
     * @return void
     */
    private fun processPurchases(purchases: List<Purchase>?) {
        // Dispatches each purchase on its first product id. Coin packs and subscriptions are
        // checked the same way, but only a verified subscription is stored as currentPurchase. Ids
        // in neither group are skipped.
        Log.d("ssss ", "processPurchases: ${purchases?.size} purchase(s)")


        if (purchases != null) {
            for (purchase in purchases) {

                Log.d("ssss ", "purchase.skus: ${purchase.skus[0]}")
                // Only the first product id is looked at, so a purchase covering several products
                // is classified by its first one.
                when (purchase.skus[0]) {
                    "com.yokara.v2.icoin.109k", "com.yokara.v2.icoin.499k", "com.yokara.v2.icoin.999k"
                    , "com.yokara.v2.icoin.1999k", "com.yokara.v2.icoin.2999k", "com.yokara.v2.icoin.4999k"
                    , "com.yokara.v2.icoin.49k" -> {
                        when (purchase.purchaseState) {
                            Purchase.PurchaseState.PURCHASED -> {
                                val signedData = purchase.originalJson
                                val signature = purchase.signature

                                // The signature is checked against the raw purchase JSON from
                                // originalJson, which is the data the signature covers.
                                if (verifySignature(signedData, signature)) {
                                    sendPurchaseSuccess(purchase.skus.first(), purchase)
                                } else {
                                    sendFailure("Error : Invalid Purchase")
                                    // An invalid signature ends processing, so purchases after it
                                    // in the same list get no reply.
                                    return
                                }
                            }
                            Purchase.PurchaseState.PENDING -> sendFailure("Purchase is Pending. Please complete Transaction")
                            Purchase.PurchaseState.UNSPECIFIED_STATE -> {
                                sendFailure("Purchase Status Unknown")
                            }
                            else -> {}
                        }


                    }
                    "com.yokara.vip.1month", "com.yokara.vip.3month", "com.yokara.vip.1week"
                    , "com.yokara.vip.1year" -> {
                        when (purchase.purchaseState) {
                            Purchase.PurchaseState.PURCHASED -> {
                                val signedData = purchase.originalJson
                                val signature = purchase.signature

                                if (verifySignature(signedData, signature)) {
                                    // Remembered so that a later subscription buy becomes a
                                    // replacement of this plan.
                                    currentPurchase = purchase
                                    sendPurchaseSuccess(
                                        purchase.skus.first(),
                                        purchase
                                    )
                                } else {
                                    sendFailure("Error : Invalid Purchase")
                                    return
                                }
                            }
                            Purchase.PurchaseState.PENDING -> sendFailure("Purchase is Pending. Please complete Transaction")
                            Purchase.PurchaseState.UNSPECIFIED_STATE -> {
                                sendFailure("Purchase Status Unknown")
                            }
                            else -> {}
                        }
                    }
                    else -> {

                    }
                }


            }
        }
    }

    /**
     * Launches the billing flow for the supplied billing params
     *
     * @param activity The current activity
     * @param params The params for the current at hand operation
     *
     * @return The response code of the launch
     */
    fun launchBillingFlow(
        activity: Activity,
        params: BillingFlowParams
    ): Int {
        // Needs the billing client to be connected and the activity to be in the foreground to
        // show the purchase sheet. Only the launch status is returned here; the purchase itself is
        // reported to purchasesUpdatedListener.
        val billingResult = billingClient.launchBillingFlow(activity, params)
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Log.d("ssss ", "launchBillingFlow: BillingResponse $responseCode $debugMessage")
        return responseCode
    }

    /**
     * Helpers that classify billing response codes. The product queries use isRecoverable only to
     * pick the log level for non-OK answers.
     */
    @Keep
    object ResponseCodes {
        /**
         * Returns the API response code unchanged.
         *
         * @param responseCode An API response code.
         * @return The same response code.
         */
        fun normalizeCode(@BillingResponseCode responseCode: Int): Int = responseCode

        /**
         * Check whether an API response code is [BillingResponseCode.OK], indicating
         * a successful API request.
         *
         * @param responseCode An API response code.
         * @return True if the response code is [BillingResponseCode.OK], otherwise false.
         */
        fun isSuccess(@BillingResponseCode responseCode: Int): Boolean =
            when (responseCode) {
                BillingClient.BillingResponseCode.OK -> true
                else -> false
            }

        /**
         * Checks whether an API response code is [BillingResponseCode.ITEM_UNAVAILABLE],
         * [BillingResponseCode.FEATURE_NOT_SUPPORTED], [BillingResponseCode.ITEM_NOT_OWNED]
         * or [BillingResponseCode.USER_CANCELED].
         *
         * @param responseCode An API response code.
         * @return True if the response code is one of these codes, otherwise false.
         */
        fun isRecoverable(@BillingResponseCode responseCode: Int): Boolean =
            when (responseCode) {
                // The trailing comma after the last code is allowed by Kotlin syntax. Any code not
                // listed here, such as a service or network error, counts as not recoverable.
                BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
                BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
                BillingClient.BillingResponseCode.ITEM_NOT_OWNED,
                BillingClient.BillingResponseCode.USER_CANCELED,
                -> true
                else -> false
            }
    }
}
