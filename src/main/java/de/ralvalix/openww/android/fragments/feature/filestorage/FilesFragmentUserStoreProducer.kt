/*
 * Returns the host activity's view model store, so view models stored there are shared
 * activity-wide.
 */
package de.ralvalix.openww.android.fragments.feature.filestorage

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class FilesFragmentUserStoreProducer(
  private val fragment: Fragment
) : Function0<ViewModelStore> {
  public override operator fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
