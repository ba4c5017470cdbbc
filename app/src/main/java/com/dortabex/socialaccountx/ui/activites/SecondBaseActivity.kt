/*
 * Gives every subclass activity a black status bar. It does this in onCreate, right after the
 * superclass call. The window is asked to draw system bar backgrounds, and the color resource is
 * resolved and applied to it.
 */
package com.dortabex.socialaccountx.ui.activites

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import com.dortabex.socialaccountx.R

open class SecondBaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // make status bar color black

        setStatusBarColor(this, R.color.black, false)

    }

    private fun setStatusBarColor(activity: Activity, color: Int, lightStatusBar: Boolean) {
        val window = activity.window
        window.apply {
            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // finally change the color
            statusBarColor = activity.resources.getColor(color, null)
            // With lightStatusBar false, as onCreate passes it, the flags keep their current
            // value. With true, every other visibility flag is cleared and only the
            // light-status-bar flag is kept.
            decorView.systemUiVisibility = if (lightStatusBar)
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            else
                decorView.systemUiVisibility
        }
    }
}
