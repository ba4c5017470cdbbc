/*
 * Hosts four screens behind a bottom navigation bar and shows one fragment at a time in
 * frame_main_lo. Selecting an item runs the listener, which records the id, shows that item's
 * fragment and moves the id to the top of a stack of visited items. Pressing back pops that stack
 * and reselects the new top, which goes through the listener again. The selected id is saved
 * across recreation and reapplied in onCreate.
 */
package com.dortabex.socialaccountx.ui.activites

import android.os.Bundle
import android.view.LayoutInflater

import androidx.fragment.app.Fragment

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dortabex.socialaccountx.R
import com.dortabex.socialaccountx.databinding.ActivityMainBinding
import com.dortabex.socialaccountx.ui.fragments.DataFragment
import com.dortabex.socialaccountx.ui.fragments.FavoritesFragment
import com.dortabex.socialaccountx.ui.fragments.RecentFragment
import com.dortabex.socialaccountx.ui.fragments.SettingsFragment

import java.util.ArrayDeque

class MainActivity : BaseActivity() {
    private lateinit var binding: ActivityMainBinding

    /**
     * Holds each visited item id at most once, with the most recent on top, because the listener
     * removes an id before pushing it again.
     */
    private val backStack = ArrayDeque<Int>()

    /**
     * Starts on the recent tab when there is no saved state.
     */
    private var selectedId = R.id.navigation_recent

    companion object {
        const val SELECTED_KEY = "Selected"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        savedInstanceState?.let {
            selectedId = it.getInt(SELECTED_KEY)
        }
        // add listener on bottom navigation items

        binding.bottomNavigation.run {
            setOnNavigationItemSelectedListener(onNavigationItemSelectedListener)
            // Assigning selectedItemId after the listener is attached runs the listener for the
            // starting item, so the first fragment and the first stack entry come from here.
            selectedItemId = selectedId
        }


    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(SELECTED_KEY, selectedId)
    }

    /**
     * With one or no entries, back closes the activity. Otherwise the current item is dropped and
     * the previous one is reselected. For example, stack [data, recent] becomes [recent], and
     * selecting recent makes the listener remove it and push it back, leaving [recent].
     */
    override fun onBackPressed() {
        if (backStack.size <= 1) {
            finish()
        } else {
            backStack.pop()
            if (backStack.peek() != null) {
                binding.bottomNavigation.setSelectedItemId(backStack.peek()!!)
            }

        }

    }

    private val onNavigationItemSelectedListener = BottomNavigationView.OnNavigationItemSelectedListener { menuItem ->
        selectedId = menuItem.itemId
        setFragment(selectedId)

        backStack.remove(menuItem.itemId)
        backStack.push(menuItem.itemId)
        true
    }


    /**
     * An item id outside the four menu entries yields a plain empty Fragment.
     */
    private fun createFragment(itemId: Int): Fragment {
        return when (itemId) {
            R.id.navigation_recent -> RecentFragment.newInstance()
            R.id.navigation_data -> DataFragment.newInstance()
            R.id.navigation_favorites -> FavoritesFragment.newInstance()
            R.id.navigation_settings -> SettingsFragment.newInstance()
            else -> Fragment()
        }
    }

    private fun setFragment(itemId: Int) {
        // Looks for a fragment under the item id as text. If none is found, a new one is created.
        // If one is found and is not already in the container, it is put back; otherwise nothing
        // happens.
        val fragment = supportFragmentManager.findFragmentByTag(itemId.toString())
        if (fragment == null) {
            replaceFragment(createFragment(itemId), itemId.toString())
        } else if (fragment != supportFragmentManager.findFragmentById(R.id.frame_main_lo))

            replaceFragment(fragment, null)
    }

    /**
     * The tag argument names the back stack entry; each call adds one entry and commits the
     * transaction.
     */
    private fun replaceFragment(fragment: Fragment, tag: String?) =
        supportFragmentManager.beginTransaction().replace(R.id.frame_main_lo, fragment).addToBackStack(tag)
            .commit()


}
