/*
 * Exercises the account screens end to end on Robolectric: each test launches MainActivity through
 * AppTest's helpers, seeds the Room table with store or drives the new-account dialog, then reads
 * back both the database through dao and the visible RecyclerView rows. Writes run on background
 * threads, so checks that follow a save or delete poll with waitFor, which also idles the main
 * looper so list refreshes land. rows lays the list out at a fixed size before collecting each
 * row's login text. openRow taps a row and returns the latest AlertDialog. Pro-only actions are
 * checked both before and after buyPro.
 */
package com.dortabex.socialaccountx

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortabex.socialaccountx.model.Account
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class AccountsTest : AppTest() {

    @Test
    fun addingAnAccountStoresItAndShowsItInTheDataList() {
        val main = mainOn(R.id.navigation_data)
        main.findViewById<View>(R.id.add_item).performClick()
        val dialog = latestDialog()
        dialog.findViewById<EditText>(R.id.et_url).setText("http://localhost/site")
        dialog.findViewById<EditText>(R.id.et_login).setText("ann")
        dialog.findViewById<EditText>(R.id.et_password).setText("secret")
        dialog.findViewById<EditText>(R.id.et_notes).setText("work")
        dialog.findViewById<View>(R.id.btn_save).performClick()

        // Saving returns before the insert finishes, so the test polls until a row exists instead
        // of reading the table once.
        waitFor { io { dao.getAll() }.isNotEmpty() }
        // The expected row carries id 1 and favorite flag 0. So the dialog must not set the flag,
        // and the test must start from an empty table.
        assertEquals(listOf(Account(1, "ann", "secret", "http://localhost/site", "work", 0)), io { dao.getAll() })
        assertFalse(dialog.isShowing)
        assertEquals("Account added successfully", ShadowToast.getTextOfLatestToast())
        // The list refreshes after the insert on its own schedule, so it is polled separately from
        // the database.
        waitFor { rows(main, R.id.rv_data) == listOf("ann") }
    }

    @Test
    fun closingTheNewAccountDialogSavesNothing() {
        val main = mainOn(R.id.navigation_data)
        main.findViewById<View>(R.id.add_item).performClick()
        val dialog = latestDialog()
        dialog.findViewById<EditText>(R.id.et_login).setText("ann")
        // A login is typed, but the dialog is dismissed by its close icon rather than saved.
        dialog.findViewById<View>(R.id.iv_close_dialog).performClick()

        assertFalse(dialog.isShowing)
        // There is no event to wait for here. A short sleep gives any stray background insert time
        // to land before the table is checked to be empty.
        Thread.sleep(100)
        assertEquals(emptyList<Account>(), io { dao.getAll() })
    }

    @Test
    fun recentListsEveryAccountNewestFirst() {
        // The three inserts run in order and only the middle one is a favorite. The recent list
        // ignores the flag and puts the last inserted on top.
        store(Account(login = "first"), Account(login = "second", isFavorite = 1), Account(login = "third"))
        assertEquals(listOf("third", "second", "first"), rows(mainOn(R.id.navigation_recent), R.id.rv_recent))
    }

    @Test
    fun favoritesListsOnlyAccountsMarkedOne() {
        // isFavorite is an Int: only the value 1 counts, so the account marked 2 stays out of the
        // favorites list even though it is non-zero.
        store(Account(login = "plain"), Account(login = "starred", isFavorite = 1), Account(login = "other", isFavorite = 2))
        assertEquals(listOf("starred"), rows(mainOn(R.id.navigation_favorites), R.id.rv_favorite))
    }

    @Test
    fun rowsHideTheStarOnlyForZeroAndTheNoteOnlyWhenEmpty() {
        // Two edge cases side by side. The first has an empty note and flag 0. The second has a
        // single-space note and flag 2, which the row must treat as present and starred.
        store(Account(login = "a", notes = "", isFavorite = 0), Account(login = "b", notes = " ", isFavorite = 2))
        val main = mainOn(R.id.navigation_data)
        // Called only to measure and lay out the list so that its children exist; the returned
        // logins are not needed.
        rows(main, R.id.rv_data)
        val rv = main.findViewById<RecyclerView>(R.id.rv_data)
        // The test relies on child 0 being account a and child 1 being account b on the data list.
        val (a, b) = listOf(rv.getChildAt(0), rv.getChildAt(1))
        assertEquals(View.GONE, a.findViewById<View>(R.id.iv_star).visibility)
        assertEquals(View.GONE, a.findViewById<View>(R.id.tv_notes_show).visibility)
        assertEquals(View.VISIBLE, b.findViewById<View>(R.id.iv_star).visibility)
        assertEquals(View.VISIBLE, b.findViewById<View>(R.id.tv_notes_show).visibility)
    }

    @Test
    fun aRowOpensTheAccountAndCopiesItsLoginAndPassword() {
        store(Account(login = "ann", password = "secret", url = "http://localhost/site"))
        // openRow lays the list out first, then taps row 0 and returns the dialog that the tap
        // shows.
        val dialog = openRow(mainOn(R.id.navigation_recent), R.id.rv_recent)
        assertEquals("http://localhost/site", dialog.findViewById<TextView>(R.id.edt_url_change).text.toString())
        assertEquals("ann", dialog.findViewById<TextView>(R.id.et_login_change).text.toString())
        assertEquals("secret", dialog.findViewById<TextView>(R.id.et_password_change).text.toString())
        assertEquals("ann", dialog.findViewById<TextView>(R.id.tv_name_modify).text.toString())
        // Robolectric backs the system clipboard, so the copy icons can be checked through
        // ClipboardManager itself.
        val clipboard = app.getSystemService(ClipboardManager::class.java)

        // Each copy replaces the whole clip, so after the password copy, item 0 holds the password
        // and no longer the login.
        dialog.findViewById<View>(R.id.iv_copy_login).performClick()
        assertEquals("ann", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("Text copied to clipboard", ShadowToast.getTextOfLatestToast())
        dialog.findViewById<View>(R.id.iv_copy_password).performClick()
        assertEquals("secret", clipboard.primaryClip!!.getItemAt(0).text)

        dialog.findViewById<View>(R.id.iv_close_update_dialog).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun editingSavesTheChangedFieldsKeepsTheNotesAndRefreshesTheList() {
        // The stored notes are not touched by the edit below, and the saved row must still keep
        // them.
        store(Account(login = "ann", password = "old", url = "http://localhost/old", notes = "work"))
        val main = mainOn(R.id.navigation_recent)
        val dialog = openRow(main, R.id.rv_recent)
        dialog.findViewById<EditText>(R.id.edt_url_change).setText("http://localhost/new")
        dialog.findViewById<EditText>(R.id.et_login_change).setText("bob")
        dialog.findViewById<EditText>(R.id.et_password_change).setText("new")
        // tv_edit is the dialog's save action; it writes URL, login and password back into the
        // same row.
        dialog.findViewById<View>(R.id.tv_edit).performClick()

        waitFor { io { dao.getAll() }.single().login == "bob" }
        // The unchanged id 1 shows the row was updated in place rather than a second one inserted;
        // notes stay work and the flag stays 0.
        assertEquals(Account(1, "bob", "new", "http://localhost/new", "work", 0), io { dao.getAll() }.single())
        assertFalse(dialog.isShowing)
        waitFor { rows(main, R.id.rv_recent) == listOf("bob") }
    }

    @Test
    fun deletingRemovesTheAccountFromTheDatabaseAndTheList() {
        store(Account(login = "ann"), Account(login = "bob"))
        val main = mainOn(R.id.navigation_data)
        // Index 0 on the data list must be ann, since bob is the one expected to remain.
        openRow(main, R.id.rv_data, 0).findViewById<View>(R.id.btn_delete_account).performClick()

        // Both conditions are polled together because the delete and the list refresh finish at
        // different times.
        waitFor { io { dao.getAll() }.map { it.login } == listOf("bob") && rows(main, R.id.rv_data) == listOf("bob") }
    }

    @Test
    fun withoutProTheStarAndShareOpenBuyProInstead() {
        store(Account(login = "ann"))
        val main = mainOn(R.id.navigation_recent)
        val dialog = openRow(main, R.id.rv_recent)

        dialog.findViewById<View>(R.id.btn_add_favo).performClick()
        // Without Pro the star does not toggle; the newest dialog is instead the Buy Pro dialog,
        // recognised by its lo_buy_pro layout.
        assertNotNull(latestDialog().findViewById<View>(R.id.lo_buy_pro))
        dialog.findViewById<View>(R.id.btn_share).performClick()
        assertNotNull(latestDialog().findViewById<View>(R.id.lo_buy_pro))
        // No share chooser may be started while Pro is off.
        assertEquals(null, shadowOf(main).nextStartedActivity)

        // Saving after the star tap proves the flag was not set silently: it stays 0.
        dialog.findViewById<EditText>(R.id.et_login_change).setText("bob")
        dialog.findViewById<View>(R.id.tv_edit).performClick()
        waitFor { io { dao.getAll() }.single().login == "bob" }
        assertEquals(0, io { dao.getAll() }.single().isFavorite)
    }

    @Test
    fun withProTheStarSavedWithEditPutsTheAccountInFavorites() {
        store(Account(login = "ann"))
        val main = mainOn(R.id.navigation_recent)
        // buyPro leaves the screen on Settings, so the recent tab is opened again before a row can
        // be tapped.
        buyPro(main)
        openTab(main, R.id.navigation_recent)
        val dialog = openRow(main, R.id.rv_recent)
        // The star only takes effect when the edit is saved, so both taps are needed before the
        // flag becomes 1.
        dialog.findViewById<View>(R.id.btn_add_favo).performClick()
        dialog.findViewById<View>(R.id.tv_edit).performClick()

        waitFor { io { dao.getAll() }.single().isFavorite == 1 }
        openTab(main, R.id.navigation_favorites)
        assertEquals(listOf("ann"), rows(main, R.id.rv_favorite))
    }

    @Test
    fun withProShareOffersTheAccountToOtherApps() {
        store(Account(login = "ann", password = "secret", url = "http://localhost/site"))
        val main = mainOn(R.id.navigation_recent)
        buyPro(main)
        openTab(main, R.id.navigation_recent)
        openRow(main, R.id.rv_recent).findViewById<View>(R.id.btn_share).performClick()

        // The share goes through a chooser, whose EXTRA_INTENT carries the send intent with the
        // account as text.
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Share info", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The shared text is three labelled lines, URL, login and password, each ending in a
        // newline.
        assertEquals("Url: http://localhost/site\nLogin: ann\nPassword: secret\n", send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
