package com.dortabex.socialaccountx

import android.os.Looper
import com.dortabex.socialaccountx.data.SharedPreferencesManager
import com.dortabex.socialaccountx.ui.activites.OnBoardingActivity
import com.dortabex.socialaccountx.ui.activites.SplashScreenActivity
import com.dortabex.socialaccountx.ui.fragments.onboarding.LoadingAppFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class StartTest : AppTest() {

    @Test
    fun firstStartGoesFromTheSplashToOnboarding() {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = launch(Class.forName(launcher.component!!.className) as Class<SplashScreenActivity>, launcher)
        assertTrue(splash.supportFragmentManager.findFragmentById(R.id.frame_splash_screen) is LoadingAppFragment)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500))

        assertEquals(OnBoardingActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
        assertFalse(SharedPreferencesManager.getFirstVisit()!!)
    }
}
