package de.ralvalix.openww.android.repository

import de.ralvalix.openww.android.room.IgnoredTaskDao
import javax.inject.Inject

class TasksRepository @Inject constructor(private val ignoredTaskDao: IgnoredTaskDao) : AbstractRepository()
