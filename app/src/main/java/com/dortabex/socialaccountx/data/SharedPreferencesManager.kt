/*
 * Persists two boolean flags, first visit and premium status, in one private preferences file that
 * is opened once, when the object is first used.
 */
package com.dortabex.socialaccountx.data

import android.content.Context
import android.content.SharedPreferences
import com.dortabex.socialaccountx.MainApplication

object SharedPreferencesManager {
    private const val SHARED_PREFS_FILE = "app_settings"
    private const val FIRST_VISIT = "is_first_time_opened"
    private const val IS_PREMIUM = "is_premium_purchased"

    private var sharedPreferences: SharedPreferences? = null

    init {
        sharedPreferences = MainApplication.applicationContext.getSharedPreferences(SHARED_PREFS_FILE, Context.MODE_PRIVATE)
    }

    fun setFirstVisit(state: Boolean){
        sharedPreferences?.edit()?.apply(){
            putBoolean(FIRST_VISIT, state)
            // Commits asynchronously, but getters see the new value immediately.
            apply()
        }
    }

    fun getFirstVisit():Boolean?{
        // Returns true when nothing has been stored yet, so a fresh install counts as a first
        // visit.
        return sharedPreferences?.getBoolean(FIRST_VISIT, true)
    }

    fun setPremium(state: Boolean){
        sharedPreferences?.edit()?.apply(){
            putBoolean(IS_PREMIUM, state)
            apply()
        }
    }

    fun getIsPremium():Boolean?{
        // Returns false until setPremium stores a value.
        return sharedPreferences?.getBoolean(IS_PREMIUM, false)
    }
}
