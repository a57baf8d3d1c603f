/*
 * Launches a caller-built intent to save a mail attachment and returns the activity result paired
 * with that attachment; createIntent remembers the attachment so that parseResult can attach it.
 */
package de.ralvalix.openww.android.fragments.feature.mail

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import de.ralvalix.openww.api.model.feature.mailbox.IAttachment

class SaveAttachmentContract : ActivityResultContract<Pair<Intent, IAttachment>, Pair<ActivityResult, IAttachment>>() {

    /**
     * If this lateinit property is read before any createIntent call, it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var attachment: IAttachment

    override fun createIntent(context: Context, input: Pair<Intent, IAttachment>): Intent {
        attachment = input.second
        return input.first
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Pair<ActivityResult, IAttachment> {
        return ActivityResult(resultCode, intent) to attachment
    }
}
