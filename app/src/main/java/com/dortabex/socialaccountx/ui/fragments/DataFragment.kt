package com.dortabex.socialaccountx.ui.fragments

import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dortabex.socialaccountx.R
import com.dortabex.socialaccountx.adapters.MainAdapter
import com.dortabex.socialaccountx.data.AlertsDialogs
import com.dortabex.socialaccountx.database.AccountsDatabase
import com.dortabex.socialaccountx.databinding.FragmentDataBinding
import com.dortabex.socialaccountx.model.Account
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class  DataFragment : Fragment(R.layout.fragment_data) {

    private lateinit var binding: FragmentDataBinding
    var account=Account()
    lateinit var all:List<Account>
    lateinit var alert:AlertsDialogs
    lateinit var adapter: MainAdapter

    companion object {
        fun newInstance() = DataFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentDataBinding.bind(view)
         alert= AlertsDialogs(activity!!)

        //get dao (data access object) of our database
        val dao = AccountsDatabase.getDatabase(requireActivity()).accountsDao()
        //call from the view addItem(a button) the addAccount()
        binding.addItem.setOnClickListener {
            //call the addAccount() that is defined below, to show the dialog for a new Account
            addAccount()
            //after the dialog is shown, use coroutines to get all items/Accounts
            //from our database using dao (data access object)
            CoroutineScope(Dispatchers.IO).launch {
                //update our main list 'all' with the actual Accounts from our database
                all=dao.getAll()
                //run on Main thread to update Adapter
                withContext(Dispatchers.Main){
                    //update adapter data with all, which contain items from database,
                    //once the first load has made the adapter
                    if (::adapter.isInitialized) adapter.updateData(all)
                }
            }
        }

        // Tied to the view, so the adapter isn't built once the view is gone.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            all=dao.getAll()
            withContext(Dispatchers.Main) {
                initAdapter(all)
            }
        }
    }

    //function that initialize adapter
    private fun initAdapter(items: List<Account>) {
        binding.rvData.layoutManager= LinearLayoutManager(context)
       adapter= MainAdapter(items,requireActivity(),fragmentManager!!,this)
        binding.rvData.adapter=adapter
    }


    //function that create and show dialog for input of the info of a new account
    private fun addAccount(){
        //create the view of the dialog from layout xml file R.layout.dialog_new_account
        val view= LayoutInflater.from(context).inflate(R.layout.dialog_new_account,null)
        //get items from view and assign them to variable
        val etUrl=view.findViewById<EditText>(R.id.et_url)
        val etLogin=view.findViewById<EditText>(R.id.et_login)
        val etPassword=view.findViewById<EditText>(R.id.et_password)
        val etNotes=view.findViewById<EditText>(R.id.et_notes)
        val ivClose=view.findViewById<ImageView>(R.id.iv_close_dialog)
        val btnSave=view.findViewById<Button>(R.id.btn_save)

        //create an builder dialog that has the view defined above
        val builder= AlertDialog.Builder(context)
            .setView(view)
        //create dialog from builder
        val dialog=builder.create()
        //place the window of the dialog at the bottom of the screen
        dialog.window?.setGravity(Gravity.BOTTOM)
        //show the dialog on screen
        dialog.show()

        //if ivClose (icon or button that close the dialog) was pressed, then dismiss the dialog
        ivClose.setOnClickListener {
            dialog.dismiss()
        }

        //if btnSave (button that save new account to database) is pressed, then we:
        btnSave.setOnClickListener {
            //assign account info from the input fields to variable account
            //so we can add it to database
            account.url=etUrl.text.toString()
            account.login=etLogin.text.toString()
            account.password=etPassword.text.toString()
            account.notes=etNotes.text.toString()
            account.isFavorite=0
            Log.d("DataFragment",account.login)
            //get our database
            val dao= AccountsDatabase.getDatabase(requireActivity()).accountsDao()
            CoroutineScope(Dispatchers.IO).launch {
                //use our dao to insert account to database
                dao.insertAll(account)
                //once it is stored, refresh the fragment, so we can see new item
                withContext(Dispatchers.Main) {
                    fragmentManager?.beginTransaction()?.detach(this@DataFragment)?.attach(this@DataFragment)
                        ?.commit()
                }
            }
            //dismiss the dialog
            dialog.dismiss()
            //show toast :)
            Toast.makeText(requireActivity(),"Account added successfully",Toast.LENGTH_SHORT).show()
        }
    }
}
