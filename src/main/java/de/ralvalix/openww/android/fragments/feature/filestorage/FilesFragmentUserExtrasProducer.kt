/*
 * Supplies view model creation extras from the given producer when it returns non-null, otherwise
 * the host activity's defaults, which need an attached fragment.
 */
package de.ralvalix.openww.android.fragments.feature.filestorage

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class FilesFragmentUserExtrasProducer(
  private val extrasProducer: (() -> CreationExtras?)?,
  private val fragment: Fragment
) : Function0<CreationExtras> {
  public override operator fun invoke(): CreationExtras =
      extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
