/*
 * Carries the six navigation arguments of the files screen and converts them to and from a Bundle
 * and a SavedStateHandle under the same string keys. toBundle pairs with fromBundle, and
 * toSavedStateHandle pairs with fromSavedStateHandle, so a renamed key must change in both halves
 * and in FilesFragmentDirections, which writes the same keys. Reading is strict: folderId,
 * operatorId, title and pasteMode must be present and non-null, folderNameId must be present but
 * may hold null, and a missing highlightFileId simply becomes null.
 */
package de.ralvalix.openww.android.fragments.feature.filestorage

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Constructor order puts pasteMode before folderNameId and highlightFileId, unlike the order the
 * keys are written, so positional calls must follow this list; only highlightFileId has a default.
 */
data class FilesFragmentArgs(
    val folderId: String,
    val operatorId: String,
    val title: String,
    val pasteMode: Boolean,
    val folderNameId: String?,
    val highlightFileId: String? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle() = Bundle().apply {
        putString("folderId", this@FilesFragmentArgs.folderId)
        putString("operatorId", this@FilesFragmentArgs.operatorId)
        putString("title", this@FilesFragmentArgs.title)
        putString("highlightFileId", this@FilesFragmentArgs.highlightFileId)
        putBoolean("pasteMode", this@FilesFragmentArgs.pasteMode)
        putString("folderNameId", this@FilesFragmentArgs.folderNameId)
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        set("folderId", this@FilesFragmentArgs.folderId)
        set("operatorId", this@FilesFragmentArgs.operatorId)
        set("title", this@FilesFragmentArgs.title)
        set("highlightFileId", this@FilesFragmentArgs.highlightFileId)
        set("pasteMode", this@FilesFragmentArgs.pasteMode)
        set("folderNameId", this@FilesFragmentArgs.folderNameId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FilesFragmentArgs {
            // The class loader is set before any read so that unparcelling the bundle uses this
            // app's loader.
            bundle.setClassLoader(FilesFragmentArgs::class.java.classLoader)
            val __folderId : String?
            if (bundle.containsKey("folderId")) {
                __folderId = bundle.getString("folderId")
                if (__folderId == null) {
                    throw IllegalArgumentException("Argument \"folderId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"folderId\" is missing and does not have an android:defaultValue")
            }
            val __operatorId : String?
            if (bundle.containsKey("operatorId")) {
                __operatorId = bundle.getString("operatorId")
                if (__operatorId == null) {
                    throw IllegalArgumentException("Argument \"operatorId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"operatorId\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __highlightFileId : String?
            if (bundle.containsKey("highlightFileId")) {
                __highlightFileId = bundle.getString("highlightFileId")
            } else {
                __highlightFileId = null
            }
            val __pasteMode : Boolean
            // getBoolean returns a primitive, so only presence is checked; a bundle without
            // pasteMode throws even though false would be a valid value.
            if (bundle.containsKey("pasteMode")) {
                __pasteMode = bundle.getBoolean("pasteMode")
            } else {
                throw IllegalArgumentException("Required argument \"pasteMode\" is missing and does not have an android:defaultValue")
            }
            val __folderNameId : String?
            if (bundle.containsKey("folderNameId")) {
                __folderNameId = bundle.getString("folderNameId")
            } else {
                throw IllegalArgumentException("Required argument \"folderNameId\" is missing and does not have an android:defaultValue")
            }
            // Values are passed in constructor order, not in the order they were read.
            return FilesFragmentArgs(__folderId, __operatorId, __title, __pasteMode, __folderNameId, __highlightFileId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FilesFragmentArgs {
            val __folderId : String?
            if (savedStateHandle.contains("folderId")) {
                __folderId = savedStateHandle["folderId"]
                if (__folderId == null) {
                    throw IllegalArgumentException("Argument \"folderId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"folderId\" is missing and does not have an android:defaultValue")
            }
            val __operatorId : String?
            if (savedStateHandle.contains("operatorId")) {
                __operatorId = savedStateHandle["operatorId"]
                if (__operatorId == null) {
                    throw IllegalArgumentException("Argument \"operatorId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"operatorId\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __highlightFileId : String?
            if (savedStateHandle.contains("highlightFileId")) {
                __highlightFileId = savedStateHandle["highlightFileId"]
            } else {
                __highlightFileId = null
            }
            // Held as Boolean? because the handle can return null; a stored null is rejected with
            // its own message rather than read as false.
            val __pasteMode : Boolean?
            if (savedStateHandle.contains("pasteMode")) {
                __pasteMode = savedStateHandle["pasteMode"]
                if (__pasteMode == null) {
                    throw IllegalArgumentException("Argument \"pasteMode\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pasteMode\" is missing and does not have an android:defaultValue")
            }
            val __folderNameId : String?
            if (savedStateHandle.contains("folderNameId")) {
                __folderNameId = savedStateHandle["folderNameId"]
            } else {
                throw IllegalArgumentException("Required argument \"folderNameId\" is missing and does not have an android:defaultValue")
            }
            return FilesFragmentArgs(__folderId, __operatorId, __title, __pasteMode, __folderNameId, __highlightFileId)
        }
    }
}
