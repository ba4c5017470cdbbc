/*
 * Room entity for the accounts table; a null id on insert lets Room generate the key.
 */
package com.dortabex.socialaccountx.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "accounts")
data class Account(
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null,
    var login: String = "",
    var password: String = "",
    var url: String = "",
    var notes: String = "",
    var isFavorite: Int = 0
)
