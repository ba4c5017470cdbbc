/*
 * Wraps the Play Billing client for one activity so subscriptions can be checked and bought. Every
 * request goes through executeServiceRequest, which runs it at once when connected, or connects
 * first and runs it only after setup succeeds. Purchases from the query in checkPurchaseStatus or
 * from onPurchasesUpdated go through isUpgraded, which acknowledges them and matches them against
 * BillingConstants ids. The result is cached in isItemPurchased. purchaseProduct stores the
 * listener that onPurchasesUpdated later calls and fetches the SKU details that trackPurchaseEvent
 * reads. destroy ends the connection.
 */
package com.dortabex.socialaccountx.billing

import android.app.Activity
import android.util.ArrayMap
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.appsflyer.AppsFlyerLib
import com.dortabex.socialaccountx.listener.PurchaseStatusListener
import com.dortabex.socialaccountx.listener.PurchaseSuccessListener

class BillingManager(private val activity: Activity) : PurchasesUpdatedListener {

    private var billingClient: BillingClient
    private var currentProduct: String = ""
    private var productsList: List<SkuDetails> = ArrayList()
    /**
     * Cached answer returned by isPremiumPurchased. It is false until a status check or a purchase
     * finds a matching subscription.
     */
    private var isItemPurchased: Boolean = false
    /**
     * Changed only by the connection callbacks, and it decides whether a request runs directly or
     * waits for a reconnect.
     */
    private var isServiceConnected: Boolean = false

    private var acknowledgePurchaseResponseListener: AcknowledgePurchaseResponseListener
    private var purchaseSuccessListener: PurchaseSuccessListener

    init {
        billingClient = BillingClient.newBuilder(activity)
            .enablePendingPurchases()
            .setListener(this)
            .build()
        // The acknowledgement result is ignored, and the purchase listener does nothing until
        // purchaseProduct replaces it.
        acknowledgePurchaseResponseListener =
            AcknowledgePurchaseResponseListener { billingResult -> }
        purchaseSuccessListener = object : PurchaseSuccessListener {
            override fun onPurchaseSuccess(isSuccessful: Boolean) {}
        }
    }

    /**
     * Called by the billing client after a billing flow. Failure reports false to the listener but
     * leaves an earlier true in isItemPurchased.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchaseList: List<Purchase>?) {
        // Because of the short-circuit &&, isUpgraded, and so any acknowledgement, runs only on an
        // OK response.
        if (billingResult.responseCode == BillingResponseCode.OK && isUpgraded(purchaseList)) {
            isItemPurchased = true
            purchaseSuccessListener.onPurchaseSuccess(true)
        } else {
            purchaseSuccessListener.onPurchaseSuccess(false)
        }
    }

    private fun startServiceConnection(executeOnSuccess: Runnable) {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // On a non-OK setup result the runnable is dropped, so no listener is ever called
                // for that request.
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    isServiceConnected = true
                    executeOnSuccess.run()
                }
            }

            override fun onBillingServiceDisconnected() {
                isServiceConnected = false
            }
        })
    }

    private fun executeServiceRequest(runnable: Runnable) {
        if (isServiceConnected) {
            runnable.run()
        } else {
            // If billing service was disconnected, we try to reconnect 1 time.
            startServiceConnection(runnable)
        }
    }

    private fun acknowledgePurchase(purchase: Purchase) {
        // Pending purchases and ones already acknowledged are skipped.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
            val params = AcknowledgePurchaseParams
                .newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            billingClient.acknowledgePurchase(params, acknowledgePurchaseResponseListener)
        }
    }

    fun checkPurchaseStatus(purchaseStatusListener: PurchaseStatusListener) {
        val executePurchaseQuery = object : Runnable {
            override fun run() {
                    val billingResult = billingClient.isFeatureSupported(
                        BillingClient.FeatureType.SUBSCRIPTIONS
                    )
                    // Devices without subscription support report false without querying
                    // purchases.
                    if (billingResult.responseCode != BillingResponseCode.OK) {
                        isItemPurchased = false
                        purchaseStatusListener.onResult(false)
                    }else {
                        val purchasesResult =
                            billingClient.queryPurchases(BillingConstants.PRODUCT_TYPE)
                        // A failed query still reports false to the listener instead of leaving
                        // the caller waiting.
                        if (purchasesResult.responseCode != BillingResponseCode.OK) {
                            isItemPurchased = false
                        } else {
                            isItemPurchased = isUpgraded(purchasesResult.purchasesList)
                        }
                        purchaseStatusListener.onResult(isItemPurchased)
                    }
            }
        }
        executeServiceRequest(executePurchaseQuery)
    }

    fun purchaseProduct(productId: String, purchaseSuccessListener1: PurchaseSuccessListener) {
        currentProduct = productId
        // This listener receives the outcome of the billing flow through onPurchasesUpdated.
        purchaseSuccessListener = purchaseSuccessListener1
        val skuList = ArrayList<String>()

        val executePurchase = object : Runnable {
            override fun run() {
                // Read when the runnable runs, which may be after a reconnect rather than at call
                // time.
                skuList.add(currentProduct)
                val params = SkuDetailsParams.newBuilder()
                params.setSkusList(skuList).setType(BillingConstants.PRODUCT_TYPE)
                billingClient.querySkuDetailsAsync(params.build(),
                    SkuDetailsResponseListener { billingResult, skuDetailsList ->
                        productsList = skuDetailsList!!
                        // Only the first returned SKU starts a flow, and an error or empty result
                        // just ends the request without any callback.
                        if (billingResult.responseCode == BillingResponseCode.OK &&
                            skuDetailsList.size > 0
                        ) {

                            val flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetailsList[0])
                                .build()
                            billingClient.launchBillingFlow(
                                activity,
                                flowParams
                            )

                        }
                    })
            }
        }
        executeServiceRequest(executePurchase)
    }

    // Only the first purchase is acknowledged and checked against the known products.
    private fun isUpgraded(purchases: List<Purchase>?): Boolean {
        // An empty list skips the loop and returns false. If the first purchase is PURCHASED with
        // the yearly id, it returns true and later purchases are never looked at.
        for (purchase in purchases!!) {
            acknowledgePurchase(purchase)
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                return false
            }
            // singleProduct is read only when neither pair matched, and it takes BillingConstants'
            // first parsed entry.
            return purchase.sku ==  BillingConstants.SUBSCRIPTION_MONTHLY.first
                || purchase.sku ==  BillingConstants.SUBSCRIPTION_YEARLY.first
                || purchase.sku ==  BillingConstants.singleProduct.first
        }
        return false
    }

    fun destroy() {
        // endConnection is called only when the client is ready.
        if (billingClient.isReady) {
            billingClient.endConnection()
        }
    }


    fun isPremiumPurchased(): Boolean {
        return isItemPurchased
    }

    /**
     * Needs purchaseProduct to have fetched at least one SKU detail first, because it reads index
     * 0 of that list.
     */
    fun trackPurchaseEvent() {
        val eventValues: MutableMap<String, Any> = ArrayMap()
        eventValues["af_revenue"] = productsList[0].price
        eventValues["af_currency"] = productsList[0].priceCurrencyCode
        AppsFlyerLib.getInstance().logEvent(activity, "af_subscribe", eventValues)
    }
}
