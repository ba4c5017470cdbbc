/*
 * WebViewClient that turns every link navigation in the page into a purchase of
 * BillingConstants.BUY_VIEW_PRODUCT_TYPE through BillingManager. When the purchase succeeds, it
 * stores premium status, asks BillingManager to track the purchase, and then publishes a string on
 * RxEventBus.
 */
package com.dortabex.socialaccountx.listener

import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dortabex.socialaccountx.billing.BillingConstants
import com.dortabex.socialaccountx.billing.BillingManager
import com.dortabex.socialaccountx.data.SharedPreferencesManager
import com.dortabex.socialaccountx.util.RxEventBus

class WebViewListener(
    val context: Context,
    private val billingManager: BillingManager
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        view?.apply {
            purchaseProduct()
            addJavascriptInterface(Unit, "buySubscription();")
        }
        // Returning true stops the WebView from loading the requested URL itself.
        return true
    }

    @JavascriptInterface
    fun purchaseProduct() {
        billingManager.purchaseProduct(BillingConstants.BUY_VIEW_PRODUCT_TYPE, object : PurchaseSuccessListener {
            override fun onPurchaseSuccess(isSuccessful: Boolean) {
                // A failed purchase changes no state and sends no notification.
                if(isSuccessful){
                    // Premium is saved before the bus event, so subscribers that read preferences
                    // see the new status.
                    SharedPreferencesManager.setPremium(isSuccessful)
                    billingManager.trackPurchaseEvent()
                    RxEventBus.publish("isSuccessful")
                }
            }
        })
    }
}
