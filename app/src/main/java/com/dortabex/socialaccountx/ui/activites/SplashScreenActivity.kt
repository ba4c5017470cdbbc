/*
 * Shows a loading fragment, then waits for an InstallStatus event on the app event bus to choose
 * the next screen. A connected, non-organic install opens WebPurchaseActivity with the attribution
 * event attached. A connected organic install, or any disconnected state, takes the organic path.
 * That path opens onboarding on the first visit and otherwise asks the billing manager for the
 * purchase status. The billing result comes back through onResult, which stores the premium flag
 * and opens MainActivity.
 */
package com.dortabex.socialaccountx.ui.activites

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater

import com.dortabex.socialaccountx.R
import com.dortabex.socialaccountx.billing.BillingManager
import com.dortabex.socialaccountx.constants.AppConstants
import com.dortabex.socialaccountx.data.SharedPreferencesManager
import com.dortabex.socialaccountx.databinding.ActivitySplashScreenBinding
import com.dortabex.socialaccountx.listener.PurchaseStatusListener
import com.dortabex.socialaccountx.model.InstallStatus
import com.dortabex.socialaccountx.model.enums.ConnectionState
import com.dortabex.socialaccountx.ui.fragments.onboarding.LoadingAppFragment
import com.dortabex.socialaccountx.util.RxEventBus

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SplashScreenActivity : SecondBaseActivity(), PurchaseStatusListener {
    private lateinit var binding: ActivitySplashScreenBinding
    /**
     * Assigned by observeEvent during onCreate and disposed in onDestroy.
     */
    private lateinit var disposable: Disposable

    /**
     * Built lazily on first access, from either checkPremiumStatus or onDestroy.
     */
    private val billingManager: BillingManager by lazy {
        BillingManager(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashScreenBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        val loadingFragment = LoadingAppFragment()
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.frame_splash_screen, loadingFragment)
        fragmentTransaction.commit()

        observeEvent()
    }

    override fun onDestroy() {
        super.onDestroy()
        billingManager.destroy()
        disposable.dispose()
    }

    /**
     * Called back after checkPremiumStatus; the premium flag is stored before MainActivity is
     * started.
     */
    override fun onResult(isPurchased: Boolean) {
        SharedPreferencesManager.setPremium(isPurchased)
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    private fun observeEvent() {
        // Events are delivered on the main thread, where activities are started and finished.
        disposable=RxEventBus.listen(InstallStatus::class.java).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Only a CONNECTED state looks at the attribution data; every other state goes
                // straight to the organic path.
                if(it.connectionInfo.connectionState== ConnectionState.CONNECTED){
                   if (it.appsFlyerEvent.isOrganic){
                       startOrganic()
                   } else if(it.appsFlyerEvent.isOrganic==false){
                        startActivity(
                            Intent(
                                this@SplashScreenActivity,
                                WebPurchaseActivity::class.java
                            ).putExtra(AppConstants.APPSFLYER_EVENT_EXTRA, it.appsFlyerEvent)
                        )
                       // The splash closes after starting the next screen, so back does not return
                       // to it.
                       finish()
                   }
                } else {
                    startOrganic()
                }
            }
    }

    private fun startOrganic(){
        // The first-visit flag is cleared as soon as onboarding starts, so later launches go to
        // the premium check instead.
        when (SharedPreferencesManager.getFirstVisit()) {
            true -> {
                startActivity(Intent(this, OnBoardingActivity::class.java))
                SharedPreferencesManager.setFirstVisit(false)
                finish()
            }
            false -> {
                // check premium status
                checkPremiumStatus()
            }
            else -> {}
        }
    }



    private fun checkPremiumStatus() {
        // Passes this activity as the PurchaseStatusListener, so the answer arrives in onResult.
        billingManager.checkPurchaseStatus(this)

    }
}
