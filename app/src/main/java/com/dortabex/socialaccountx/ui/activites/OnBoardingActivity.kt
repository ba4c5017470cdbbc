/*
 * Walks a user through three onboarding pages shown one at a time in a single container, then
 * hands off to MainActivity. onCreate builds the three page fragments, shows the first, and wires
 * the Next and Skip buttons. Next goes through showNextPage, which reads the page counter to
 * choose the following fragment and swaps it in with a replace transaction, so the counter and the
 * visible fragment move together. Both ways out start MainActivity and finish this activity.
 */
package com.dortabex.socialaccountx.ui.activites

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater

import com.dortabex.socialaccountx.R
import com.dortabex.socialaccountx.databinding.ActivityOnBoardingBinding
import com.dortabex.socialaccountx.ui.fragments.onboarding.OnBoarding1Fragment
import com.dortabex.socialaccountx.ui.fragments.onboarding.OnBoarding2Fragment
import com.dortabex.socialaccountx.ui.fragments.onboarding.OnBoarding3Fragment

class OnBoardingActivity : SecondBaseActivity() {
    private lateinit var binding: ActivityOnBoardingBinding
    /**
     * These are assigned in onCreate before the buttons are wired, so showNextPage can rely on
     * them being set.
     */
    lateinit var onBoarding1: OnBoarding1Fragment
    lateinit var onBoarding2: OnBoarding2Fragment
    lateinit var onBoarding3: OnBoarding3Fragment

    /**
     * Index of the current page: 0 is page 1, 1 is page 2, 2 is page 3.
     */
    private var page = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnBoardingBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        onBoarding1 = OnBoarding1Fragment()
        onBoarding2 = OnBoarding2Fragment()
        onBoarding3 = OnBoarding3Fragment()

        val fragmentManager = supportFragmentManager

        val fragmentTransaction = fragmentManager.beginTransaction()
        // Every onCreate starts at the first page, whatever page was shown before.
        fragmentTransaction.replace(R.id.frame_on_boarding, onBoarding1)
        fragmentTransaction.commit()


        binding.btnNext.setOnClickListener {
            showNextPage()
        }

        binding.btnSkip.setOnClickListener {
            // Skip opens the main screen straight away from any page.
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    /**
     * Each Next press advances one page. A press on the last page opens the main screen.
     */
    private fun showNextPage() {
        when (page) {
            0 -> {
                // The first two presses show pages 2 and 3 and leave page at 2, so the third press
                // falls to the else branch.
                page++
                val fragmentManager = supportFragmentManager
                val fragmentTransaction = fragmentManager.beginTransaction()
                fragmentTransaction.replace(R.id.frame_on_boarding, onBoarding2)
                fragmentTransaction.commit()
            }
            1 -> {
                page++
                val fragmentManager = supportFragmentManager
                val fragmentTransaction = fragmentManager.beginTransaction()
                fragmentTransaction.replace(R.id.frame_on_boarding, onBoarding3)
                fragmentTransaction.commit()
            }
            else -> {
                startActivity(Intent(this, MainActivity::class.java))
                // Finishing takes onboarding out of the task, so Back from the main screen does
                // not return here.
                finish()
            }
        }
    }
}
