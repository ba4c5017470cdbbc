/*
 * Covers the paid features: plan selection and purchase in the Buy Pro dialog, and the links
 * Settings opens in the browser. It also covers the confirmation before deleting all accounts, the
 * WebPurchaseActivity flow and BillingManager's subscription check. Each test sets StandInStore's
 * approvePurchases, purchases or subscriptionsSupported before acting, and reads analytics calls
 * back from AppsFlyerLib's recorded events. Results arrive asynchronously, so tests use waitFor
 * for the dialog to close, the activity to finish or the listener to answer. Only then do they
 * assert on SharedPreferencesManager's premium flag.
 */
package com.dortabex.socialaccountx

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.StandInStore
import com.appsflyer.AppsFlyerLib
import com.dortabex.socialaccountx.billing.BillingManager
import com.dortabex.socialaccountx.constants.AppConstants
import com.dortabex.socialaccountx.data.SharedPreferencesManager
import com.dortabex.socialaccountx.listener.PurchaseStatusListener
import com.dortabex.socialaccountx.model.Account
import com.dortabex.socialaccountx.model.AppsFlyerEvent
import com.dortabex.socialaccountx.ui.activites.MainActivity
import com.dortabex.socialaccountx.ui.activites.WebPurchaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Locale

class PurchaseTest : AppTest() {

    @Test
    fun buyProShowsThePricesAndActivatesOnlyASelectedPlan() {
        val dialog = buyProDialog(launch(MainActivity::class.java))
        val monthly = dialog.findViewById<View>(R.id.lo_monthly_sub)
        val yearly = dialog.findViewById<View>(R.id.lo_yearly_sub)
        // The prices are shown before any plan is chosen.
        assertEquals("$4.99 / month", dialog.findViewById<TextView>(R.id.tv_month_price).text.toString())
        assertEquals("$29.99 / year", dialog.findViewById<TextView>(R.id.tv_yearly_price).text.toString())

        // Activating with no plan chosen only shows a toast and keeps the dialog open.
        dialog.findViewById<View>(R.id.btn_activate_sub).performClick()
        assertEquals("Please select a product", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)

        // The two plans act as a single choice: selecting one clears the other.
        monthly.performClick()
        assertTrue(monthly.isSelected && !yearly.isSelected)
        yearly.performClick()
        assertTrue(yearly.isSelected && !monthly.isSelected)
    }

    @Test
    fun activatingBuysTheSelectedPlanLogsItAndTurnsProOn() {
        val dialog = buyProDialog(launch(MainActivity::class.java))
        dialog.findViewById<View>(R.id.lo_yearly_sub).performClick()
        // Approval is switched on after the plan is chosen but before activation, which is when
        // the store is asked.
        StandInStore.approvePurchases = true
        dialog.findViewById<View>(R.id.btn_activate_sub).performClick()

        waitFor { !dialog.isShowing }
        assertEquals(true, SharedPreferencesManager.getIsPremium())
        // The yearly row maps to the pro_yearly product, and exactly one purchase is recorded.
        assertEquals(listOf("pro_yearly"), StandInStore.purchases.map { it.sku })
        // The subscribe event carries the chosen plan's price string and its currency, here the
        // yearly price in USD.
        assertEquals(
            listOf("af_subscribe" to mapOf("af_revenue" to "$29.99", "af_currency" to "USD")),
            AppsFlyerLib.getInstance().events
        )
    }

    @Test
    fun aPurchaseTheStoreDoesNotCompleteLeavesProOff() {
        val dialog = buyProDialog(launch(MainActivity::class.java))
        dialog.findViewById<View>(R.id.lo_monthly_sub).performClick()
        // approvePurchases is left off here, so the store does not complete the purchase.
        dialog.findViewById<View>(R.id.btn_activate_sub).performClick()

        waitFor { !dialog.isShowing }
        assertEquals(false, SharedPreferencesManager.getIsPremium())
        // The subscribe event is still logged when activation is tapped, even though the purchase
        // does not complete.
        assertEquals(listOf("af_subscribe"), AppsFlyerLib.getInstance().events.map { it.first })
    }

    @Test
    fun settingsAndBuyProOpenTheirLinksInTheBrowser() {
        val main = mainOn(R.id.navigation_settings)
        // Local helper: taps a view, asserts that a VIEW intent was started and returns its URI.
        fun opened(view: View): Uri {
            view.performClick()
            return shadowOf(main).nextStartedActivity.also { assertEquals(Intent.ACTION_VIEW, it.action) }.data!!
        }
        assertEquals(Uri.parse("http://localhost:8080/about"), opened(main.findViewById(R.id.tv_help)))
        assertEquals(Uri.parse("http://localhost:8080/privacy"), opened(main.findViewById(R.id.tv_privacy)))
        assertEquals(Uri.parse("http://localhost:8080/terms"), opened(main.findViewById(R.id.tv_terms)))
        main.findViewById<View>(R.id.btn_buy_pro).performClick()
        // The Buy Pro dialog's own terms and privacy links open the same pages as the Settings
        // links.
        assertEquals(Uri.parse("http://localhost:8080/terms"), opened(latestDialog().findViewById(R.id.tv_terms_of_use)))
        assertEquals(Uri.parse("http://localhost:8080/privacy"), opened(latestDialog().findViewById(R.id.tv_privacy_policy)))
    }

    @Test
    fun removeAllDataEmptiesTheDatabaseOnlyAfterYes() {
        store(Account(login = "ann"), Account(login = "bob"))
        val main = mainOn(R.id.navigation_settings)
        main.findViewById<View>(R.id.btn_remove_all_data).performClick()
        assertEquals("Are you sure you want to delete all data?", shadowOf(latestDialog()).title)
        // No comes first. The short sleep lets any wrongly started delete run before the count is
        // checked to still be 2.
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        Thread.sleep(100)
        assertEquals(2, io { dao.getAll() }.size)

        main.findViewById<View>(R.id.btn_remove_all_data).performClick()
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { io { dao.getAll() }.isEmpty() }
    }

    /**
     * Launches the web purchase with a non-organic attribution carrying sub1 abc. It then hands
     * the WebViewClient a main-frame GET to the subscribe path, which the client must take over by
     * returning true.
     */
    private fun webPurchase(): Pair<WebPurchaseActivity, WebView> {
        val intent = Intent(app, WebPurchaseActivity::class.java)
            .putExtra(AppConstants.APPSFLYER_EVENT_EXTRA, AppsFlyerEvent(false, "abc"))
        val web = launch(WebPurchaseActivity::class.java, intent)
        val webView = web.findViewById<WebView>(R.id.web_view)
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("http://localhost:8080/buy/subscribe")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request))
        return web to webView
    }

    @Test
    fun aWebPurchaseLoadsTheOfferAndOnSuccessOpensMain() {
        StandInStore.approvePurchases = true
        val (web, webView) = webPurchase()
        // The loaded offer address is built from the attribution, with organic false and sub1 from
        // the event, plus the device language.
        assertEquals(
            "http://localhost:8080/buy?organic=false&sub1=abc&lang=" + Locale.getDefault().language,
            shadowOf(webView).lastLoadedUrl
        )
        assertTrue(webView.settings.javaScriptEnabled)

        // With approval on, the activity finishes and opens MainActivity, with Pro on and the
        // yearly product bought.
        waitFor { web.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(web).nextStartedActivity.component!!.className)
        assertEquals(true, SharedPreferencesManager.getIsPremium())
        assertEquals(listOf("pro_yearly"), StandInStore.purchases.map { it.sku })
        assertEquals(listOf("af_subscribe"), AppsFlyerLib.getInstance().events.map { it.first })
    }

    @Test
    fun aWebPurchaseWithoutSuccessStaysOnThePage() {
        val (web, _) = webPurchase()
        // A condition that already holds makes waitFor idle the main looper just once, so posted
        // work runs.
        waitFor { true }
        assertFalse(web.isFinishing)
        assertNull(shadowOf(web).nextStartedActivity)
        assertEquals(false, SharedPreferencesManager.getIsPremium())
    }

    /**
     * Builds a bare activity only to host BillingManager, then waits for checkPurchaseStatus to
     * answer through its listener.
     */
    private fun subscribed(): Boolean {
        var result: Boolean? = null
        val activity = Robolectric.buildActivity(Activity::class.java).create().get()
        BillingManager(activity).checkPurchaseStatus(object : PurchaseStatusListener {
            override fun onResult(isPurchased: Boolean) {
                result = isPurchased
            }
        })
        waitFor { result != null }
        return result!!
    }

    /**
     * Replaces whatever the store holds with one subscription purchase of sku in the given state.
     * Its token comes from the sku, and the purchase is returned so the test can inspect it.
     */
    private fun holding(sku: String, state: Int = Purchase.PurchaseState.PURCHASED): Purchase {
        StandInStore.purchases.clear()
        return Purchase(sku, BillingClient.SkuType.SUBS, state, "token-$sku").also { StandInStore.purchases += it }
    }

    @Test
    fun subscriptionStatusCountsOnlyAPurchasedKnownProductAndAcknowledgesIt() {
        // Walks the cases in order: no purchase, a pending known product, a purchased unknown
        // product, then purchased pro_yearly and pro_monthly. Only the last two count.
        assertFalse(subscribed())
        holding("pro_monthly", Purchase.PurchaseState.PENDING)
        assertFalse(subscribed())
        holding("other_product")
        assertFalse(subscribed())
        holding("pro_yearly")
        assertTrue(subscribed())
        val monthly = holding("pro_monthly")
        assertTrue(subscribed())
        // Checking the status also acknowledges the purchase it found.
        assertTrue(monthly.isAcknowledged)
    }

    @Test
    fun subscriptionStatusIsFalseWhereSubscriptionsAreUnsupported() {
        holding("pro_monthly")
        // Even a purchased known product reads as not subscribed when the store reports
        // subscriptions as unsupported.
        StandInStore.subscriptionsSupported = false
        assertFalse(subscribed())
    }
}
