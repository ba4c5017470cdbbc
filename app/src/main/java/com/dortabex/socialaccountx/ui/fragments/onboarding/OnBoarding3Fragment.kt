/*
 * Third onboarding page, which only inflates its layout and holds no logic.
 */
package com.dortabex.socialaccountx.ui.fragments.onboarding

import androidx.fragment.app.Fragment

import com.dortabex.socialaccountx.R

class OnBoarding3Fragment : Fragment(R.layout.fragment_on_boarding3)
