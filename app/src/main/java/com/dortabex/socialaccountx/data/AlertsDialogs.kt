/*
 * Shows three kinds of dialogs: one to view, edit, share, favorite or delete a single stored
 * account, one to choose and buy a subscription, and one to confirm wiping every account. In
 * modifyAccount the dialog fields are filled from the given model. The Edit and Delete handlers
 * copy those values into the shared `account` field, run the DAO call on an IO coroutine, then
 * switch to the main thread to refresh the fragment. Share and favorite work only when premium is
 * stored as true; otherwise they open buyProDialog. That dialog keeps the chosen plan in
 * `productName` and hands it to the BillingManager.
 */
package com.dortabex.socialaccountx.data

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.dortabex.socialaccountx.R
import com.dortabex.socialaccountx.billing.BillingConstants
import com.dortabex.socialaccountx.billing.BillingManager
import com.dortabex.socialaccountx.constants.FirebaseConstants
import com.dortabex.socialaccountx.database.AccountsDatabase
import com.dortabex.socialaccountx.listener.PurchaseSuccessListener
import com.dortabex.socialaccountx.model.Account
import com.dortabex.socialaccountx.util.deselectChildViews

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AlertsDialogs(val context: Context) {
    /**
     * Scratch object reused by every Edit and Delete on this instance. Edit overwrites id, url,
     * login, password, isFavorite and notes. Delete sets only id, so its other fields keep
     * whatever an earlier Edit left, or the defaults of Account().
     */
    var account = Account()

    private val database = AccountsDatabase.getDatabase(context)
    private val accountDao = database.accountsDao()
    /**
     * An empty string means no plan has been picked, which the Activate button checks. Because the
     * value lives on the instance, a plan picked in one buy dialog is still set when this object
     * opens the next one.
     */
    var productName = ""
    /**
     * Reset from the model each time modifyAccount runs, flipped between 0 and 1 by the favorite
     * button, and written into `account` only when Edit is pressed.
     */
    var isFavorite = 0
    private var subscriptionProductId = 0

    /**
     * If the clipboard service comes back null, the safe call copies nothing, but the callers
     * still show their "copied" toast.
     */
    private fun copyToClipboard(text: String) {
        val clipboard = ContextCompat.getSystemService(context, ClipboardManager::class.java)
        val clip = ClipData.newPlainText("label", text)
        clipboard?.setPrimaryClip(clip)
    }

    /**
     * Handlers are attached after show() and read the EditTexts when tapped. Share and Edit
     * therefore use whatever the user has typed, not the values in `model`.
     */
    fun modifyAccount(model: Account, billingManager: BillingManager, fragmentManager: FragmentManager, fragment: Fragment) {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_edit_account, null)
        val etUrl = dialogView.findViewById<EditText>(R.id.edt_url_change)
        val etLogin= dialogView.findViewById<EditText>(R.id.et_login_change)
        val etPassword= dialogView.findViewById<EditText>(R.id.et_password_change)
        val iconCopyLogin= dialogView.findViewById<ImageView>(R.id.iv_copy_login)
        val nameForModify= dialogView.findViewById<TextView>(R.id.tv_name_modify)
        val iconCopyPassword= dialogView.findViewById<ImageView>(R.id.iv_copy_password)
        val backBtn= dialogView.findViewById<ImageView>(R.id.iv_close_update_dialog)
        val btnEdit= dialogView.findViewById<TextView>(R.id.tv_edit)
        val addToFavo = dialogView.findViewById<Button>(R.id.btn_add_favo)
        val deleteAccount = dialogView.findViewById<Button>(R.id.btn_delete_account)

        val shareAccount = dialogView.findViewById<Button>(R.id.btn_share)
        etUrl.setText(model.url)
        etLogin.setText(model.login)
        etPassword.setText(model.password)
        // The header shows the login, not the URL.
        nameForModify.setText(model.login)
        isFavorite = model.isFavorite
        val dialogBuilder = AlertDialog.Builder(context)
        dialogBuilder.setView(dialogView)
        val alertDialog: AlertDialog = dialogBuilder.create()
        alertDialog.window?.setGravity(Gravity.BOTTOM)
        alertDialog.show()
        backBtn.setOnClickListener {
            alertDialog.dismiss()
        }
        if(model.isFavorite ==1){
            addToFavo.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.ic_favo_star,0)
        }else{
            addToFavo.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.ic_empty_star,0)
        }
        iconCopyLogin.setOnClickListener {
            copyToClipboard(etLogin.text.toString())
            Toast.makeText(context,"Text copied to clipboard",Toast.LENGTH_SHORT).show()
        }
        iconCopyPassword.setOnClickListener {
            copyToClipboard(etPassword.text.toString())
            Toast.makeText(context,"Text copied to clipboard",Toast.LENGTH_SHORT).show()
        }
        shareAccount.setOnClickListener {
            // Comparing with `== true` means any stored value other than true, including false,
            // sends the user to the buy dialog.
            if(SharedPreferencesManager.getIsPremium() == true){
                val shareIntent = Intent(Intent.ACTION_SEND)
                // Builds three lines from the current fields. For example, url "a.com", login
                // "bob" and password "x" give "Url: a.com\nLogin: bob\nPassword: x\n".
                val stringBuilder = StringBuilder()
                stringBuilder.append("Url: "+etUrl.text.toString())
                stringBuilder.append("\n")
                stringBuilder.append("Login: "+etLogin.text.toString())
                stringBuilder.append("\n")
                stringBuilder.append("Password: "+etPassword.text.toString())
                stringBuilder.append("\n")
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_TEXT, stringBuilder.toString())
                context.startActivity(Intent.createChooser(shareIntent, "Share info"))
            }else{
                buyProDialog(billingManager)
            }

        }

        // Builds the update from the edited fields and the toggled isFavorite. Notes are carried
        // over unchanged from `model`.
        btnEdit.setOnClickListener {
            account.id = model.id
            account.url = etUrl.text.toString()
            account.login = etLogin.text.toString()
            account.password = etPassword.text.toString()
            account.isFavorite = isFavorite
            account.notes = model.notes
            Log.d("AlertsDialogs", account.login)
            // A new scope is created on each tap, so the DAO update runs off the main thread.
            CoroutineScope(Dispatchers.IO).launch {
                accountDao.update(account)
                // Once the update is stored, detach then attach rebuilds the fragment's views so
                // the list shows the changed entry.
                withContext(Dispatchers.Main){
                    fragmentManager.beginTransaction().detach(fragment).attach(fragment).commit()
                }
            }
            // The dialog closes at once, without waiting for the update. The fragment refresh
            // comes later, from the coroutine.
            alertDialog.dismiss()
        }
        deleteAccount.setOnClickListener {
            account.id = model.id
            // Unlike Edit, this handler closes the dialog only after the delete finishes, together
            // with the refresh on the main thread.
            CoroutineScope(Dispatchers.IO).launch {
                accountDao.delete(account)
                withContext(Dispatchers.Main){
                    alertDialog.dismiss()
                    fragmentManager.beginTransaction().detach(fragment).attach(fragment).commit()
                }
            }
        }
        // Toggling changes only isFavorite and the icon; nothing is stored until Edit is pressed, and
        // closing with back discards it.
        addToFavo.setOnClickListener {
            if(SharedPreferencesManager.getIsPremium() == true){
                if(isFavorite == 0){
                    isFavorite = 1
                    addToFavo.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.ic_favo_star,0)
                }else{
                    isFavorite= 0
                    addToFavo.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.ic_empty_star,0)
                }
            }else{
                buyProDialog(billingManager)
            }

        }

    }

    /**
     * Shows the plan chooser. Each plan constant is a pair: `.second` is the label shown, and
     * `.first` is the name passed to purchaseProduct.
     */
    fun buyProDialog(billingManager: BillingManager) {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_buy_pro,null)

        val buyMonthly = dialogView.findViewById<LinearLayout>(R.id.lo_monthly_sub)
        val buyYearly = dialogView.findViewById<LinearLayout>(R.id.lo_yearly_sub)
        val parentLoBuyPro = dialogView.findViewById<ConstraintLayout>(R.id.lo_buy_pro)
        val activateBtn = dialogView.findViewById<Button>(R.id.btn_activate_sub)
        val monthlyValue = dialogView.findViewById<TextView>(R.id.tv_month_price)
        val yearlyValue = dialogView.findViewById<TextView>(R.id.tv_yearly_price)
        val termsOfUse = dialogView.findViewById<TextView>(R.id.tv_terms_of_use)
        val privacyPolicy = dialogView.findViewById<TextView>(R.id.tv_privacy_policy)

        val dialog: AlertDialog = AlertDialog.Builder(context).setView(dialogView).create()

        dialog.show()

        // Prices are shown straight from the constants; nothing is fetched from billing here.
        monthlyValue.text = BillingConstants.SUBSCRIPTION_MONTHLY.second
        yearlyValue.text =  BillingConstants.SUBSCRIPTION_YEARLY.second

        termsOfUse.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setData(Uri.parse(FirebaseConstants.TERMS_OF_USE_LINK))
            context.startActivity(intent)
        }

        privacyPolicy.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setData(Uri.parse(FirebaseConstants.PRIVACY_POLICY_LINK))
            context.startActivity(intent)
        }

        buyMonthly.setOnClickListener {
            subscriptionProductId = 0
            // The `!!` throws if the pair's first value is null.
            productName = BillingConstants.SUBSCRIPTION_MONTHLY.first!!
            parentLoBuyPro.deselectChildViews(buyMonthly)
        }

        buyYearly.setOnClickListener {
            subscriptionProductId = 2
            productName = BillingConstants.SUBSCRIPTION_YEARLY.first!!
            parentLoBuyPro.deselectChildViews(buyYearly)
        }


        activateBtn.setOnClickListener {
            // Activate does nothing but show a toast until a plan tile has been tapped.
            if (productName == "") {
                Toast.makeText(context, "Please select a product", Toast.LENGTH_SHORT).show()
            } else {
                billingManager.purchaseProduct(productName, object: PurchaseSuccessListener {
                    // The purchase event is tracked and the dialog closed whatever the flag is.
                    // Premium is stored as the exact value given, so a false result sets premium
                    // to false.
                    override fun onPurchaseSuccess(isSuccessful: Boolean) {
                        billingManager.trackPurchaseEvent()
                        SharedPreferencesManager.setPremium(isSuccessful)
                        dialog.dismiss()
                    }
                }
                )
            }
        }
    }

    /**
     * Asks for confirmation first. "Yes" launches deleteAllData on an IO coroutine and refreshes
     * no view. "No" has an empty handler, so the button only closes the dialog.
     */
    fun deleteDataBase(){
        AlertDialog.Builder(context)
            .setTitle("Are you sure you want to delete all data?")
            .setPositiveButton("Yes") { _, _ ->
                CoroutineScope(Dispatchers.IO).launch {
                    accountDao.deleteAllData()
                }
            }
            .setNegativeButton("No") { _, _ -> }
            .create()
            .show()
    }
}
