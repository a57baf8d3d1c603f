package de.ralvalix.openww.android.repository

import javax.inject.Inject

class GroupRepository @Inject constructor() : AbstractRepository()
