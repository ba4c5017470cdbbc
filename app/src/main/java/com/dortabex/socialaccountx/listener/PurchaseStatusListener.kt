/*
 * Callback that reports one purchased-or-not boolean result.
 */
package com.dortabex.socialaccountx.listener

interface PurchaseStatusListener {
    fun onResult(isPurchased: Boolean)
}
