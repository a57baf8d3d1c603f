/*
 * Builds the NavDirections for the three navigation actions that leave the files screen: back to
 * itself, to the read-file screen and to the edit-file screen. Each private data class pairs an
 * action ID from R with a Bundle of its arguments. Because the outer constructor and the classes
 * are private, the companion factories are the only way to obtain them. The self action writes the
 * same keys that FilesFragmentArgs.fromBundle reads.
 */
package de.ralvalix.openww.android.fragments.feature.filestorage

import android.os.Bundle
import androidx.navigation.NavDirections
import de.ralvalix.openww.android.R

class FilesFragmentDirections private constructor() {
    /**
     * Reopens the files screen, with the same fields and constructor order as FilesFragmentArgs.
     */
    private data class ActionFilesFragmentSelf(
        val folderId: String,
        val operatorId: String,
        val title: String,
        val pasteMode: Boolean,
        val folderNameId: String?,
        val highlightFileId: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_filesFragment_self

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("folderId", this.folderId)
                result.putString("operatorId", this.operatorId)
                result.putString("title", this.title)
                result.putString("highlightFileId", this.highlightFileId)
                result.putBoolean("pasteMode", this.pasteMode)
                result.putString("folderNameId", this.folderNameId)
                return result
            }
    }

    /**
     * All three arguments are non-null strings; equality comes from the data class, so two
     * instances with equal values compare equal.
     */
    private data class ActionFilesFragmentToReadFileFragment(
        val scope: String,
        val fileId: String,
        val parentId: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_filesFragment_to_readFileFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("scope", this.scope)
                result.putString("fileId", this.fileId)
                result.putString("parentId", this.parentId)
                return result
            }
    }

    /**
     * Same keys as the read-file action plus title.
     */
    private data class ActionFilesFragmentToEditFileFragment(
        val title: String,
        val scope: String,
        val fileId: String,
        val parentId: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_filesFragment_to_editFileFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                result.putString("scope", this.scope)
                result.putString("fileId", this.fileId)
                result.putString("parentId", this.parentId)
                return result
            }
    }

    companion object {
        /**
         * Returns the NavDirections interface so callers never see the private class; leaving out
         * highlightFileId gives null.
         */
        fun actionFilesFragmentSelf(
            folderId: String,
            operatorId: String,
            title: String,
            pasteMode: Boolean,
            folderNameId: String?,
            highlightFileId: String? = null
        ): NavDirections = ActionFilesFragmentSelf(folderId, operatorId, title, pasteMode,
                folderNameId, highlightFileId)

        /**
         * Arguments are passed straight through in declared order; nothing is checked here.
         */
        fun actionFilesFragmentToReadFileFragment(
            scope: String,
            fileId: String,
            parentId: String
        ): NavDirections = ActionFilesFragmentToReadFileFragment(scope, fileId, parentId)

        /**
         * Argument order is title, scope, fileId, parentId, which differs from the read-file
         * factory by the leading title.
         */
        fun actionFilesFragmentToEditFileFragment(
            title: String,
            scope: String,
            fileId: String,
            parentId: String
        ): NavDirections = ActionFilesFragmentToEditFileFragment(title, scope, fileId, parentId)
    }
}
