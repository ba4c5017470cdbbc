/*
 * Reads the product setup from Firebase Remote Config when the object is first used. The
 * "productTypes" JSON array is parsed into SubscriptionElement entries, and the monthly and yearly
 * pairs of product id and price are filled from them. The other values are plain strings read
 * once, so later Remote Config changes don't reach them.
 */
package com.dortabex.socialaccountx.billing

import com.android.billingclient.api.BillingClient
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

object BillingConstants {
    const val PRODUCT_TYPE = BillingClient.SkuType.SUBS
    val SUBSCRIPTION_FREE_TRIAL = Firebase.remoteConfig.getString("subscriptionFreeTrial")
    val BUY_VIEW_DOMAIN = Firebase.remoteConfig.getString("webViewBuyViewUrl")
    val BUY_VIEW_PRODUCT_TYPE = Firebase.remoteConfig.getString("webViewBuyViewProductType")
    /**
     * Each pair stays (null, null) unless an entry of that type exists, and a later entry of the
     * same type replaces an earlier one.
     */
    var SUBSCRIPTION_MONTHLY: Pair<String?, String?> = Pair(null, null)
    var SUBSCRIPTION_YEARLY: Pair<String?, String?> = Pair(null, null)

    private val gson = GsonBuilder().create()
    private var rootElement = ""
    private var productsList: List<SubscriptionElement> = mutableListOf()

    /**
     * Always takes the first parsed entry, whatever its type, and throws if the parsed list is
     * empty.
     */
    val singleProduct: Pair<String, String?>
        get() = Pair(productsList[0].productId, productsList[0].productPrice)

    init {
        rootElement = Firebase.remoteConfig.getString("productTypes")
        productsList = gson.fromJson<List<SubscriptionElement>>(rootElement, object : TypeToken<List<SubscriptionElement>>(){}.type)
        setBillingConstants()
    }

    private fun setBillingConstants(){
        for (element in productsList){
            when (element.productType){
                "typeMonthly" -> SUBSCRIPTION_MONTHLY = Pair(element.productId, element.productPrice)
                "typeYearly" -> SUBSCRIPTION_YEARLY = Pair(element.productId, element.productPrice)
            }
        }
    }
}
