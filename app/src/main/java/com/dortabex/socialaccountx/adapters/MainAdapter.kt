/*
 * Binds a list of Account objects to rows showing the login, a star for favourites and the notes
 * when present. Tapping a row opens AlertsDialogs.modifyAccount for that account with a new
 * BillingManager, then redraws every row. updateData swaps in a new list and redraws everything,
 * as there is no per-item diffing.
 */
package com.dortabex.socialaccountx.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.dortabex.socialaccountx.R
import com.dortabex.socialaccountx.billing.BillingManager
import com.dortabex.socialaccountx.data.AlertsDialogs
import com.dortabex.socialaccountx.model.Account

class MainAdapter(
    private var items: List<Account>,
    private var activity: Activity,
    private var fragmentManager: FragmentManager,
    internal var fragment: Fragment
) : RecyclerView.Adapter<MainAdapter.MyViewHolder>() {

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var name: TextView = itemView.findViewById(R.id.tv_user_name)
        var favo: ImageView = itemView.findViewById(R.id.iv_star)
        var note: TextView = itemView.findViewById(R.id.tv_notes_show)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {


        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_item, parent, false)
        return MyViewHolder(view)


    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        val account = items[position]

        holder.name.text = account.login


        // Only 0 hides the star; any other value shows it.
        if (account.isFavorite == 0) {

            holder.favo.visibility = View.GONE

        } else {
            // Recycled views may have hidden the star for a previous item
            holder.favo.visibility = View.VISIBLE
        }
        // Only an exact empty string hides the notes; whitespace-only notes are still shown.
        if (account.notes == "") {
            holder.note.visibility = View.GONE
        } else {
            // Text is set only when visible; a hidden view keeps its stale text, but it is not
            // displayed.
            holder.note.text = account.notes

            holder.note.visibility = View.VISIBLE
        }

        // The listener captures the account bound at this position; rebinding the holder replaces
        // it.
        holder.itemView.setOnClickListener {
            AlertsDialogs(activity).modifyAccount(
                account,
                BillingManager(activity),
                fragmentManager,
                fragment
            )
            // Runs as soon as modifyAccount returns and redraws from the current items, which are
            // not reloaded here.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {

        return items.size


    }

    /**
     * Keeps the given list itself rather than a copy.
     */
    fun updateData(account: List<Account>) {
        items = account
        notifyDataSetChanged()
    }

}
