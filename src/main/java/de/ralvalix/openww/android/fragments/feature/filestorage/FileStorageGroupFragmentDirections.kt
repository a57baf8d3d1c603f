/*
 * Builds the navigation request for the action that leads from the file storage group screen to
 * the files screen, carrying folder, operator, title, paste flag and optional ids as Bundle
 * arguments. Callers can reach it only through the companion factory, because both the class
 * constructor and the action type are private.
 */
package de.ralvalix.openww.android.fragments.feature.filestorage

import android.os.Bundle
import androidx.navigation.NavDirections

class FileStorageGroupFragmentDirections private constructor() {
  private data class ActionFileStorageGroupFragmentToFilesFragment(
    public val folderId: String,
    public val operatorId: String,
    public val title: String,
    public val pasteMode: Boolean,
    public val folderNameId: String?,
    public val highlightFileId: String? = null,
  ) : NavDirections {
    public override val actionId: Int =
        de.ralvalix.openww.android.R.id.action_fileStorageGroupFragment_to_filesFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("folderId", this.folderId)
        result.putString("operatorId", this.operatorId)
        result.putString("title", this.title)
        // Null ids are still written under their keys, so the receiving side finds the key present
        // with a null value.
        result.putString("highlightFileId", this.highlightFileId)
        result.putBoolean("pasteMode", this.pasteMode)
        result.putString("folderNameId", this.folderNameId)
        return result
      }
  }

  public companion object {
    public fun actionFileStorageGroupFragmentToFilesFragment(
      folderId: String,
      operatorId: String,
      title: String,
      pasteMode: Boolean,
      folderNameId: String?,
      highlightFileId: String? = null,
    ): NavDirections =
        ActionFileStorageGroupFragmentToFilesFragment(folderId, operatorId, title, pasteMode,
        folderNameId, highlightFileId)
  }
}
