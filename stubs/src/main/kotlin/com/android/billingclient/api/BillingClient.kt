// Stand-in for the Google Play Billing library (3.x API), which can't reach a store here. It
// answers from StandInStore: the catalogue file billing-catalogue.json and the purchases made.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

class BillingClient private constructor(private val listener: PurchasesUpdatedListener) {

    object SkuType {
        const val SUBS = "subs"
    }

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
        const val FEATURE_NOT_SUPPORTED = -2
    }

    object FeatureType {
        const val SUBSCRIPTIONS = "subscriptions"
    }

    class Builder(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null

        /**
         * Returns the builder unchanged, whereas the real library's build() throws unless pending
         * purchases were enabled.
         */
        fun enablePendingPurchases() = this

        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }

        fun build() = BillingClient(listener!!)
    }

    companion object {
        fun newBuilder(context: Context) = Builder(context)
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    var isReady = false
        private set

    fun startConnection(stateListener: BillingClientStateListener) {
        // Ready at once with setup always reporting OK, while the real client is ready only after
        // binding to the Play service.
        isReady = true
        mainHandler.post { stateListener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK)) }
    }

    fun endConnection() {
        isReady = false
    }

    fun isFeatureSupported(feature: String) = BillingResult(
        if (feature == FeatureType.SUBSCRIPTIONS && StandInStore.subscriptionsSupported) BillingResponseCode.OK
        else BillingResponseCode.FEATURE_NOT_SUPPORTED
    )

    fun queryPurchases(skuType: String) =
        Purchase.PurchasesResult(BillingResponseCode.OK, StandInStore.purchases.filter { it.skuType == skuType })

    fun querySkuDetailsAsync(params: SkuDetailsParams, responseListener: SkuDetailsResponseListener) {
        val found = params.skus.mapNotNull { StandInStore.catalogue[it] }.filter { it.type == params.type }
        mainHandler.post { responseListener.onSkuDetailsResponse(BillingResult(BillingResponseCode.OK), found) }
    }

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val purchase = StandInStore.buy(params.skuDetails)
        mainHandler.post {
            if (purchase == null) listener.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED), null)
            else listener.onPurchasesUpdated(BillingResult(BillingResponseCode.OK), listOf(purchase))
        }
        return BillingResult(BillingResponseCode.OK)
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, responseListener: AcknowledgePurchaseResponseListener) {
        StandInStore.purchases.filter { it.purchaseToken == params.purchaseToken }.forEach { it.isAcknowledged = true }
        mainHandler.post { responseListener.onAcknowledgePurchaseResponse(BillingResult(BillingResponseCode.OK)) }
    }
}
