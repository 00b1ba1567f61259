/*
 * Stores one AES key string per room id in a single SQLite table; keys are read back by room and
 * replaced on insert. Raising DB_VERSION makes onUpgrade drop the table, with all its cached keys,
 * and create it again empty.
 */
package com.telretia.sdk.utils

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * Local cache of the chat rooms' AES keys, one row per room.
 */
class DBHelper(context: Context) : SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        // Making room_id the primary key is what lets insertAes replace a row on conflict.
        db.execSQL("CREATE TABLE $TABLE ($ROOM_ID TEXT PRIMARY KEY, $AES_KEY TEXT NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS $TABLE")
        onCreate(db)
    }

    fun getAesKey(roomId: String): String? {
        // Returns null when the room has no row. use closes the cursor even on the early return.
        readableDatabase.query(TABLE, arrayOf(AES_KEY), "$ROOM_ID = ?", arrayOf(roomId), null, null, null)
            .use { cursor -> return if (cursor.moveToFirst()) cursor.getString(0) else null }
    }

    /**
     * A room's key replaces the one stored before.
     */
    fun insertAes(roomId: String, aesKey: String) {
        val values = ContentValues()
        values.put(ROOM_ID, roomId)
        values.put(AES_KEY, aesKey)
        writableDatabase.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /**
     * Empties the table but keeps the table itself.
     */
    fun deleteAll() {
        writableDatabase.delete(TABLE, null, null)
    }

    companion object {
        private const val DB_NAME = "telretia_sdk.db"
        private const val DB_VERSION = 1
        private const val TABLE = "room_keys"
        private const val ROOM_ID = "room_id"
        private const val AES_KEY = "aes_key"
    }
}
