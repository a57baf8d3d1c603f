/*
 * Returns the host activity's default view model factory; calling it before the fragment is
 * attached to an activity throws.
 */
package de.ralvalix.openww.android.fragments.feature.filestorage

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class FilesFragmentUserFactoryProducer(
  private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
  public override operator fun invoke(): ViewModelProvider.Factory =
      fragment.requireActivity().defaultViewModelProviderFactory
}
