package de.ralvalix.openww.android

import de.ralvalix.openww.api.WebWeaverClient

class OpenWebWeaver : Hilt_OpenWebWeaver() {

    override fun onCreate() {
        super.onCreate()
        // the server's address is a setting; the default comes with the app's resources
        WebWeaverClient.serverUrl = getSharedPreferences(SETTINGS, MODE_PRIVATE)
            .getString(KEY_SERVER_URL, null) ?: getString(R.string.server_url)
    }

    companion object {
        const val SETTINGS = "settings"
        const val KEY_SERVER_URL = "server_url"
    }
}
