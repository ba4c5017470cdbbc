/*
 * Drives the pages that OnBoardingActivity shows in frame_on_boarding. Next steps through three
 * pages, and on the third it opens MainActivity and finishes; Skip does the same from any page.
 * page idles the looper so the replaced fragment is committed before its class is read. started
 * reads Robolectric's record of the next started activity, and is null when none was started. A
 * last test mounts the premium page directly to check that its layout inflates.
 */
package com.dortabex.socialaccountx

import android.os.Looper
import android.view.View
import com.dortabex.socialaccountx.ui.activites.MainActivity
import com.dortabex.socialaccountx.ui.activites.OnBoardingActivity
import com.dortabex.socialaccountx.ui.fragments.onboarding.OnBoarding1Fragment
import com.dortabex.socialaccountx.ui.fragments.onboarding.OnBoarding2Fragment
import com.dortabex.socialaccountx.ui.fragments.onboarding.OnBoarding3Fragment
import com.dortabex.socialaccountx.ui.fragments.proversion.Premium1Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class OnBoardingTest : AppTest() {

    private fun page(onBoarding: OnBoardingActivity): Class<*> {
        shadowOf(Looper.getMainLooper()).idle()
        return onBoarding.supportFragmentManager.findFragmentById(R.id.frame_on_boarding)!!.javaClass
    }

    private fun started(onBoarding: OnBoardingActivity) = shadowOf(onBoarding).nextStartedActivity?.component?.className

    @Test
    fun nextWalksThroughTheThreePagesThenOpensMain() {
        val onBoarding = launch(OnBoardingActivity::class.java)
        val next = onBoarding.findViewById<View>(R.id.btn_next)
        assertEquals(OnBoarding1Fragment::class.java, page(onBoarding))
        next.performClick()
        assertEquals(OnBoarding2Fragment::class.java, page(onBoarding))
        next.performClick()
        assertEquals(OnBoarding3Fragment::class.java, page(onBoarding))
        // Reaching the third page must not yet leave onboarding.
        assertNull(started(onBoarding))
        next.performClick()
        assertEquals(MainActivity::class.java.name, started(onBoarding))
        assertTrue(onBoarding.isFinishing)
    }

    @Test
    fun skipOpensMainFromAnyPage() {
        // page is the number of Next taps before Skip, covering pages one to three, with a fresh
        // activity launched each round.
        for (page in 0..2) {
            val onBoarding = launch(OnBoardingActivity::class.java)
            repeat(page) { onBoarding.findViewById<View>(R.id.btn_next).performClick() }
            onBoarding.findViewById<View>(R.id.btn_skip).performClick()
            assertEquals(MainActivity::class.java.name, started(onBoarding))
            assertTrue(onBoarding.isFinishing)
        }
    }

    @Test
    fun thePremiumPageShowsItsLayout() {
        val onBoarding = launch(OnBoardingActivity::class.java)
        val premium = Premium1Fragment()
        // commitNow attaches the fragment synchronously, so requireView below has a view to
        // return.
        onBoarding.supportFragmentManager.beginTransaction().replace(R.id.frame_on_boarding, premium).commitNow()
        assertNotNull(premium.requireView().findViewById<View>(R.id.btn_close))
    }
}
