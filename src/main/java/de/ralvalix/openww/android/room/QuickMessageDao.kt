package de.ralvalix.openww.android.room

import androidx.room.Dao

@Dao
interface QuickMessageDao
