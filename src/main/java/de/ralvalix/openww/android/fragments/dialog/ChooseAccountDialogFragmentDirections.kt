/*
 * Offers two argument-free navigation actions from the account chooser, whose login observer takes
 * the write-mail one when the activity's intent is a mail intent, else the overview one.
 */
package de.ralvalix.openww.android.fragments.dialog

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import de.ralvalix.openww.android.R

class ChooseAccountDialogFragmentDirections private constructor() {
  companion object {
    fun actionChooseAccountDialogFragmentToOverviewFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_chooseAccountDialogFragment_to_overviewFragment)

    fun actionChooseAccountDialogFragmentToWriteMailFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_chooseAccountDialogFragment_to_writeMailFragment)
  }
}
