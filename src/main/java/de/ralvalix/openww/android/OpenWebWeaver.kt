package de.ralvalix.openww.android

class OpenWebWeaver : Hilt_OpenWebWeaver()
