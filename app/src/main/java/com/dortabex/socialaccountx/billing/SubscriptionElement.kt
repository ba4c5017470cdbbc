/*
 * Holds one parsed Remote Config product entry.
 */
package com.dortabex.socialaccountx.billing

class SubscriptionElement(

    var productType: String,
    var productId: String,
    var productPrice: String
) {
}
