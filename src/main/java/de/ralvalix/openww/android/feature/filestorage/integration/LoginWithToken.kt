/*
 * Signs in with the account's name and a token and returns the resulting API context.
 */
package de.ralvalix.openww.android.feature.filestorage.integration

import android.accounts.Account

import de.ralvalix.openww.api.WebWeaverClient
import de.ralvalix.openww.api.implementation.ApiContext

suspend fun loginWithToken(account: Account, token: String): ApiContext {
    return WebWeaverClient.loginToken(account.name, token)
}
