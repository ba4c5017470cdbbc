/*
 * Checks MainActivity's bottom navigation: which fragment sits in frame_main_lo for each tab, and
 * how Back walks the history of selected tabs. It also checks that the selection survives
 * recreation, and that tearing the activity down while lists still load throws nothing. shown
 * idles the main looper first so pending fragment transactions are committed. It then pairs the
 * navigation's selected item with the displayed fragment's class, so each assertion checks menu
 * and content together.
 */
package com.dortabex.socialaccountx

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.dortabex.socialaccountx.ui.activites.MainActivity
import com.dortabex.socialaccountx.ui.fragments.DataFragment
import com.dortabex.socialaccountx.ui.fragments.FavoritesFragment
import com.dortabex.socialaccountx.ui.fragments.RecentFragment
import com.dortabex.socialaccountx.ui.fragments.SettingsFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class MainScreenTest : AppTest() {

    private fun shown(main: MainActivity): Pair<Int, Class<out Fragment>> {
        // Tab clicks commit their fragment asynchronously; without idling, the previous fragment
        // would still be found.
        shadowOf(Looper.getMainLooper()).idle()
        val selected = main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId
        return selected to main.supportFragmentManager.findFragmentById(R.id.frame_main_lo)!!.javaClass
    }

    private fun tap(main: MainActivity, tab: Int) = main.findViewById<View>(tab).performClick()

    @Test
    fun eachTabShowsItsFragmentStartingOnRecent() {
        val main = launch(MainActivity::class.java)
        assertEquals(R.id.navigation_recent to RecentFragment::class.java, shown(main))
        // The loop ends on the recent tab, the starting one, so returning to it must also swap the
        // fragment back.
        for ((tab, fragment) in listOf(
            R.id.navigation_data to DataFragment::class.java,
            R.id.navigation_favorites to FavoritesFragment::class.java,
            R.id.navigation_settings to SettingsFragment::class.java,
            R.id.navigation_recent to RecentFragment::class.java
        )) {
            tap(main, tab)
            assertEquals(tab to fragment, shown(main))
        }
    }

    @Test
    fun backReturnsToTheTabsSelectedBeforeNewestFirstThenCloses() {
        val main = launch(MainActivity::class.java)
        // The history becomes recent, data, favorites, data, settings. Back below visits data only
        // once, so revisiting a tab moves it to the top instead of adding a second entry.
        listOf(R.id.navigation_data, R.id.navigation_favorites, R.id.navigation_data, R.id.navigation_settings)
            .forEach { tap(main, it) }
        for ((tab, fragment) in listOf(
            R.id.navigation_data to DataFragment::class.java,
            R.id.navigation_favorites to FavoritesFragment::class.java,
            R.id.navigation_recent to RecentFragment::class.java
        )) {
            main.onBackPressed()
            assertEquals(tab to fragment, shown(main))
            assertFalse(main.isFinishing)
        }
        // With only the starting recent tab left, one more Back finishes the activity.
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun theSelectedTabSurvivesRecreation() {
        val controller = controller(MainActivity::class.java)
        tap(controller.get(), R.id.navigation_favorites)
        shown(controller.get())
        // recreate rebuilds the activity from saved state, so controller.get() must be called
        // again afterwards to reach the new instance.
        controller.recreate()
        assertEquals(R.id.navigation_favorites to FavoritesFragment::class.java, shown(controller.get()))
        tap(controller.get(), R.id.navigation_data)
        shown(controller.get())
        // Back after recreation still returns to favorites, so the tab history is kept across
        // recreation too.
        controller.get().onBackPressed()
        assertEquals(R.id.navigation_favorites to FavoritesFragment::class.java, shown(controller.get()))
        assertFalse(controller.get().isFinishing)
    }

    @Test
    fun leavingBeforeTheListsLoadCrashesNothing() {
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Errors thrown on background threads would not fail the test directly, so they are
        // collected through the default handler and checked at the end.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            val controller = controller(MainActivity::class.java)
            tap(controller.get(), R.id.navigation_data)
            // Commits the data fragment at once so its list load has started before the activity
            // is destroyed.
            controller.get().supportFragmentManager.executePendingTransactions()
            controller.pause().stop().destroy()
            // About half a second of looper idling gives late results a chance to arrive after
            // destruction.
            repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        } finally {
            // Restored in finally so that a failure here does not leave later tests swallowing
            // their crashes.
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }
}
