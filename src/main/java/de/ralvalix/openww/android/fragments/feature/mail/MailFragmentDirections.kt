/*
 * Supplies the two navigation actions leaving the mail screen: opening a mail carries its folder
 * and mail id in a Bundle built on each read, while the compose action has no arguments and uses
 * ActionOnlyNavDirections.
 */
package de.ralvalix.openww.android.fragments.feature.mail

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.ralvalix.openww.android.R

class MailFragmentDirections private constructor() {
  private data class ActionMailFragmentToReadMailFragment(
    val folderId: String,
    val mailId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_mailFragment_to_readMailFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("folderId", this.folderId)
        // These key names must match the ones ReadMailFragmentArgs.fromBundle reads back.
        result.putInt("mailId", this.mailId)
        return result
      }
  }

  companion object {
    fun actionMailFragmentToReadMailFragment(folderId: String, mailId: Int): NavDirections =
        ActionMailFragmentToReadMailFragment(folderId, mailId)

    fun actionMailFragmentToWriteMailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mailFragment_to_writeMailFragment)
  }
}
