/*
 * Supplies the argument-free navigation action from reading a mail to composing one, wrapping only
 * its action id in ActionOnlyNavDirections.
 */
package de.ralvalix.openww.android.fragments.feature.mail

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.ralvalix.openww.android.R

class ReadMailFragmentDirections private constructor() {
  companion object {
    fun actionReadMailFragmentToWriteMailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_readMailFragment_to_writeMailFragment)
  }
}
