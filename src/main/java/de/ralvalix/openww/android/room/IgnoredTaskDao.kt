/*
 * Stores and reads the hidden tasks: it inserts and deletes lists of IgnoredTask rows and lists
 * the rows kept for one account. Inserting a row whose account, id and scope are already kept
 * fails, since @Insert here sets no conflict strategy.
 */
package de.ralvalix.openww.android.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface IgnoredTaskDao {
    @Insert
    suspend fun ignoreTasks(tasks: List<IgnoredTask>)

    @Delete
    suspend fun unignoreTasks(tasks: List<IgnoredTask>)

    @Query("SELECT * FROM ignoredtask WHERE account = (:account)")
    suspend fun getIgnoredTasks(account: String): List<IgnoredTask>
}
