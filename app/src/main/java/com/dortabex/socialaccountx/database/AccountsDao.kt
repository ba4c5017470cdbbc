/*
 * Room DAO for the accounts table; its non-suspend methods block, and Room rejects them on the
 * main thread by default.
 */
package com.dortabex.socialaccountx.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dortabex.socialaccountx.model.Account

@Dao
interface AccountsDao {
    @Query("SELECT * FROM accounts")
    fun getAll(): List<Account>

    /**
     * REPLACE overwrites a row with the same id, and a null id lets Room generate a new key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(account: Account)

    @Delete
    fun delete(account: Account)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(account: Account)

    @Query("DELETE FROM accounts")
    fun deleteAllData()
}
