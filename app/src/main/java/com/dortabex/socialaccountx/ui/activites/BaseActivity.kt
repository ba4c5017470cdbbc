/*
 * Gives every subclass activity a bg_grey status bar. It does this in onCreate, right after the
 * superclass call. The window is first asked to draw system bar backgrounds, and then the resolved
 * color resource is assigned to the status bar.
 */
package com.dortabex.socialaccountx.ui.activites

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import com.dortabex.socialaccountx.R

open class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // make status bar color bg_grey
        setStatusBarColor(this, R.color.bg_grey, false)
    }

    private fun setStatusBarColor(activity: Activity, color: Int, lightStatusBar: Boolean) {
        val window = activity.window
        window.apply {
            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // finally change the color
            statusBarColor = activity.resources.getColor(color, null)
            // With lightStatusBar false, as onCreate passes it, the visibility flags are
            // reassigned to their own value and stay unchanged. With true, all flags are replaced
            // by the light-status-bar flag alone.
            decorView.systemUiVisibility = if (lightStatusBar)
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            else
                decorView.systemUiVisibility
        }
    }
}
