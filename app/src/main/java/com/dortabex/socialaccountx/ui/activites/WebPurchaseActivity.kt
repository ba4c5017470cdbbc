/*
 * Shows a purchase page in a web view and moves to the main screen when a success signal arrives
 * on the event bus. onCreate reads the attribution event from the intent, builds the page URL from
 * it, subscribes to the bus and only then loads the page. onDestroy disposes the bus subscription.
 */
package com.dortabex.socialaccountx.ui.activites

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.dortabex.socialaccountx.billing.BillingConstants
import com.dortabex.socialaccountx.billing.BillingManager
import com.dortabex.socialaccountx.constants.AppConstants
import com.dortabex.socialaccountx.databinding.ActivityWebPurchaseBinding
import com.dortabex.socialaccountx.listener.WebViewListener
import com.dortabex.socialaccountx.model.AppsFlyerEvent
import com.dortabex.socialaccountx.util.RxEventBus
import io.reactivex.disposables.Disposable
import java.util.Locale

class WebPurchaseActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWebPurchaseBinding
    private var subscriptionUrl: String = ""

    private val billingManager by lazy { BillingManager(this) }
    private var appsFlyerEvent: AppsFlyerEvent? = null

    private lateinit var webViewEvent: Disposable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebPurchaseBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)


        if(intent != null){
            appsFlyerEvent = intent.getParcelableExtra<AppsFlyerEvent>(AppConstants.APPSFLYER_EVENT_EXTRA)
            // The organic flag, afSub1 and the device language code (for example "en") fill
            // BUY_VIEW_DOMAIN's placeholders in that order.
            subscriptionUrl = String.format(BillingConstants.BUY_VIEW_DOMAIN, appsFlyerEvent?.isOrganic, appsFlyerEvent?.afSub1,  Locale.getDefault().language)
        }

        // Subscribing before the page loads means a success signal sent while loading is still
        // received.
        observeWebViewEvent()
        setWebView(subscriptionUrl)

    }

    override fun onDestroy() {
        // The check avoids an exception if the activity is destroyed before the subscription was
        // assigned.
        if (::webViewEvent.isInitialized) {
            webViewEvent.dispose()
        }
        super.onDestroy()
    }


    // Opens the main screen once the web view reports a successful purchase.
    private fun observeWebViewEvent() {
        // Only the exact string "isSuccessful" acts; any other String on the bus is ignored.
        webViewEvent = RxEventBus.listen(String::class.java).subscribe ({ isSuccessful ->
            if(isSuccessful == "isSuccessful"){
                startActivity(Intent(this, MainActivity::class.java))
                // Finishing keeps Back from returning to the purchase page.
                finish()
            }
        })
    }

    private fun setWebView(url : String) {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.loadUrl(url)
        // The client gets the lazily created BillingManager, so it is built here on first access.
        binding.webView.webViewClient = WebViewListener(this@WebPurchaseActivity, billingManager)
    }
}
