package de.ralvalix.openww.android.repository

import de.ralvalix.openww.android.room.QuickMessageDao
import javax.inject.Inject

class MessengerRepository @Inject constructor(private val quickMessageDao: QuickMessageDao) : AbstractRepository()
