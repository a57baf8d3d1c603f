/*
 * Returns the fragment's arguments Bundle when invoked, throwing IllegalStateException if the
 * fragment was created without arguments.
 */
package de.ralvalix.openww.android.fragments.feature.filestorage

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class FilesFragmentArgumentsProducer(
  private val fragment: Fragment
) : Function0<Bundle> {
  public override operator fun invoke(): Bundle = fragment.arguments ?: throw
      IllegalStateException("Fragment ${fragment} has null arguments")
}
