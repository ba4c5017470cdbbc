/*
 * Pro-version page that only inflates its layout, with no behavior.
 */
package com.dortabex.socialaccountx.ui.fragments.proversion

import androidx.fragment.app.Fragment

import com.dortabex.socialaccountx.R

class Premium1Fragment : Fragment(R.layout.fragment_premium1)
