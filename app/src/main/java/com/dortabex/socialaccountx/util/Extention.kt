/*
 * Extension helpers for reified-type Gson parsing and single selection among a group's children.
 */
package com.dortabex.socialaccountx.util

import android.view.View
import android.view.ViewGroup

import androidx.core.view.forEach

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

inline fun <reified T : Any> Gson.fromJson(json: String): T =
    this.fromJson(json, object : TypeToken<T>() {}.type)

fun ViewGroup.deselectChildViews(viewToSelect: View){
    forEach {
        it.isSelected = false
    }
    // A child of the group was just cleared, so it always ends up selected, while a view outside
    // the group flips its state.
    viewToSelect.isSelected = !viewToSelect.isSelected
}
