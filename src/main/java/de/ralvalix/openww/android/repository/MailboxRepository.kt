package de.ralvalix.openww.android.repository

import javax.inject.Inject

class MailboxRepository @Inject constructor() : AbstractRepository()
