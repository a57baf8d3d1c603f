/*
 * Room database holding the ignored-task and kept-message tables, at schema version 1.
 */
package de.ralvalix.openww.android.room

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [IgnoredTask::class, QuickMessage::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun ignoredTaskDao(): IgnoredTaskDao

    abstract fun quickMessageDao(): QuickMessageDao
}
