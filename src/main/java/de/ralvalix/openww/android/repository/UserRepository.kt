package de.ralvalix.openww.android.repository

import javax.inject.Inject

class UserRepository @Inject constructor() : AbstractRepository()
