/*
 * Callback that reports whether a purchase attempt succeeded, as one boolean.
 */
package com.dortabex.socialaccountx.listener

interface PurchaseSuccessListener {
    fun onPurchaseSuccess(isSuccessful: Boolean)
}
