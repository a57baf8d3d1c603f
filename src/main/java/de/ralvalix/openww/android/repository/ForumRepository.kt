package de.ralvalix.openww.android.repository

import javax.inject.Inject

class ForumRepository @Inject constructor() : AbstractRepository()
