package de.ralvalix.openww.android.repository

import javax.inject.Inject

class FileStorageRepository @Inject constructor() : AbstractRepository()
