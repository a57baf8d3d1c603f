package de.ralvalix.openww.android.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface QuickMessageDao {
    /**
     * Keeps the messages, replacing those kept before under the same account, chat and id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun keepMessages(messages: List<QuickMessage>)

    /**
     * The kept messages of a chat, oldest first (in the order kept within the same date).
     */
    @Query("SELECT * FROM quickmessage WHERE account = (:account) AND chat = (:chat) ORDER BY date, rowid")
    suspend fun getMessages(account: String, chat: String): List<QuickMessage>
}
