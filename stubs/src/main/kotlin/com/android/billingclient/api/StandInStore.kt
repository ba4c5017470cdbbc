// Stand-in for the Play store behind the billing library: its catalogue comes from the data file
// billing-catalogue.json, and a purchase goes through only after a test's own call to approve.
package com.android.billingclient.api

import org.json.JSONArray

object StandInStore {
    val catalogue: Map<String, SkuDetails> = JSONArray(
        StandInStore::class.java.getResource("/billing-catalogue.json")!!.readText()
    ).let { products ->
        (0 until products.length()).map { products.getJSONObject(it) }.associate {
            it.getString("productId") to SkuDetails(
                it.getString("productId"), it.getString("type"), it.getString("price"), it.getString("priceCurrencyCode")
            )
        }
    }

    /** Purchases the store holds for this user, as queryPurchases returns them. */
    val purchases = mutableListOf<Purchase>()

    /** Off by default: the billing flow answers as a user who cancelled. Only a test turns it on. */
    var approvePurchases = false

    var subscriptionsSupported = true

    internal fun buy(skuDetails: SkuDetails): Purchase? {
        if (!approvePurchases) return null
        return Purchase(skuDetails.sku, skuDetails.type, Purchase.PurchaseState.PURCHASED, "token-${purchases.size + 1}")
            .also { purchases += it }
    }

    fun reset() {
        purchases.clear()
        approvePurchases = false
        subscriptionsSupported = true
    }
}
