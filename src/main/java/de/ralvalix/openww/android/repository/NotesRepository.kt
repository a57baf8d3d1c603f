package de.ralvalix.openww.android.repository

import javax.inject.Inject

class NotesRepository @Inject constructor() : AbstractRepository()
