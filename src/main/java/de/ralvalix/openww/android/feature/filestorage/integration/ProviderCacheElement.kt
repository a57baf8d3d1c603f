package de.ralvalix.openww.android.feature.filestorage.integration

import android.accounts.Account
import de.ralvalix.openww.api.model.IOperatingScope

/**
 * A listed document of [account]: a storage (then [provider] is its [scope]) or a folder or file of it (an IRemoteFile).
 */
class ProviderCacheElement(val account: Account, val provider: Any, val scope: IOperatingScope)
