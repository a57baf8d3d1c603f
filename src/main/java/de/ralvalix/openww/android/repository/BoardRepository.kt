package de.ralvalix.openww.android.repository

import javax.inject.Inject

class BoardRepository @Inject constructor() : AbstractRepository()
