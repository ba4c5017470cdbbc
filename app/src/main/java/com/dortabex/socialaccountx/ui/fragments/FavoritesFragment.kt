/*
 * Shows the accounts flagged as favorite in a RecyclerView. Every account is read from the DAO on
 * the IO dispatcher, then on the main thread the list is narrowed to favorites and given to a new
 * MainAdapter; the coroutine lives in the view's lifecycle scope, so it is cancelled once the view
 * is destroyed.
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
import com.dortabex.socialaccountx.databinding.FragmentFavoritesBinding
import com.dortabex.socialaccountx.model.Account

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FavoritesFragment : Fragment (R.layout.fragment_favorites ){
    private lateinit var binding: FragmentFavoritesBinding
    /**
     * Holds every account after the load, then only the favorites; reading it before the coroutine
     * assigns it throws.
     */
    lateinit var all: List<Account>
    lateinit var adapter: MainAdapter

    companion object{
        fun newInstance(): FavoritesFragment{
            return FavoritesFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentFavoritesBinding.bind(view)

        // Initialize the database
        val dao = AccountsDatabase.getDatabase(requireActivity()).accountsDao()

        // Fetch on IO dispatcher, then keep only favorites and initialize adapter on main thread
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            all = dao.getAll()

            withContext(Dispatchers.Main){
                // Keeps rows whose isFavorite equals exactly 1, so 0 or any other value is
                // dropped.
                all = all.filter{ it.isFavorite == 1 }
                initAdapter(all)
            }
        }
    }

    private fun initAdapter(items: List<Account>){
        binding.rvFavorite.layoutManager = LinearLayoutManager(context)
        adapter = MainAdapter(items, requireActivity(), getFragmentManager()!!,this)
        binding.rvFavorite.adapter = adapter
    }

}
