/*
 * Lists every stored account in a RecyclerView in the reverse of the order the DAO returns. The
 * query runs on the IO dispatcher inside the view's lifecycle scope, and the adapter is built on
 * the main thread because it touches the views through binding, which onViewCreated must set
 * first.
 */
package com.dortabex.socialaccountx.ui.fragments

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.dortabex.socialaccountx.R
import com.dortabex.socialaccountx.adapters.MainAdapter
import com.dortabex.socialaccountx.database.AccountsDatabase
import com.dortabex.socialaccountx.databinding.FragmentRecentBinding
import com.dortabex.socialaccountx.model.Account

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecentFragment : Fragment ( R.layout.fragment_recent){

    private lateinit var binding: FragmentRecentBinding
    /**
     * Assigned only when the query returns, so accessing it earlier throws.
     */
    lateinit var all: List<Account>
    lateinit var adapter: MainAdapter

    companion object{
        fun newInstance(): RecentFragment {
            return RecentFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentRecentBinding.bind(view)

        // Initialize the database
        val dao = AccountsDatabase.getDatabase(requireActivity()).accountsDao()

        // Fetch on IO dispatcher, then initialize adapter on main thread with newest first
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            all = dao.getAll()

            withContext(Dispatchers.Main){
                // reversed() builds a new list, so all keeps the DAO order; for example [A, B, C]
                // is shown as C, B, A.
                initAdapter(all.reversed())
            }

        }


    }

    fun initAdapter(items: List<Account>){
        binding.rvRecent.layoutManager = LinearLayoutManager(context)
        adapter = MainAdapter(items, requireActivity(), getFragmentManager()!!,this)
        binding.rvRecent.adapter = adapter

    }
}
