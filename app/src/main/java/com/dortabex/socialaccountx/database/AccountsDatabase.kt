/*
 * Room database for the Account table, built lazily and shared across the process through
 * getDatabase.
 */
package com.dortabex.socialaccountx.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.dortabex.socialaccountx.model.Account

@Database(entities = [Account::class], version = 1, exportSchema = false)
abstract class AccountsDatabase : RoomDatabase() {

    abstract fun accountsDao(): AccountsDao

    companion object {
        @Volatile
        private var INSTANCE: AccountsDatabase? = null
        private const val DATABASE_NAME = "accounts_database"

        fun getDatabase(context: Context): AccountsDatabase {
            // The volatile read skips the lock once the instance exists; the recheck inside the
            // lock stops two threads from each building an instance.
            return INSTANCE ?: synchronized(this) {
                INSTANCE?.let { return it }
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    AccountsDatabase::class.java,
                    DATABASE_NAME
                ).build()
                INSTANCE = instance
                instance
            }
        }
    }
}
