/*
 * Holds the title, scope, fileId and parentId strings that a file-editing screen receives, and
 * converts them between this typed form and the Bundle or SavedStateHandle forms used by
 * Navigation. toBundle and toSavedStateHandle store each field under its own name, and fromBundle
 * and fromSavedStateHandle read the same four keys in the order title, scope, fileId, parentId. A
 * reader builds the object only when all four keys are present and non-null. Otherwise it throws
 * IllegalArgumentException naming the first key that fails.
 */
package de.ralvalix.openww.android.fragments.feature.filestorage

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class EditFileFragmentArgs(
    val title: String,
    val scope: String,
    val fileId: String,
    val parentId: String
) : NavArgs {
    /**
     * All four fields are non-null Strings, so the resulting bundle always passes fromBundle's
     * checks and reads back as an equal object.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("scope", this.scope)
        result.putString("fileId", this.fileId)
        result.putString("parentId", this.parentId)
        return result
    }

    /**
     * Writes the same keys as toBundle, so fromSavedStateHandle turns the result back into an
     * equal object.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("title", this.title)
        result.set("scope", this.scope)
        result.set("fileId", this.fileId)
        result.set("parentId", this.parentId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditFileFragmentArgs {
            // Assigns this class's loader to the bundle before any value is read from it.
            bundle.classLoader = EditFileFragmentArgs::class.java.classLoader
            // Each argument goes through the same two-step check: containsKey tells a missing key
            // apart from one stored with null, so the two cases throw different messages.
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __scope : String?
            if (bundle.containsKey("scope")) {
                __scope = bundle.getString("scope")
                if (__scope == null) {
                    throw IllegalArgumentException("Argument \"scope\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"scope\" is missing and does not have an android:defaultValue")
            }
            // Checks stop at the first failure: a bundle holding only title and scope throws the
            // missing-fileId message, and parentId is never examined.
            val __fileId : String?
            if (bundle.containsKey("fileId")) {
                __fileId = bundle.getString("fileId")
                if (__fileId == null) {
                    throw IllegalArgumentException("Argument \"fileId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fileId\" is missing and does not have an android:defaultValue")
            }
            val __parentId : String?
            if (bundle.containsKey("parentId")) {
                __parentId = bundle.getString("parentId")
                if (__parentId == null) {
                    throw IllegalArgumentException("Argument \"parentId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"parentId\" is missing and does not have an android:defaultValue")
            }
            // Reached only after all four checks pass, so each value is smart-cast to a non-null
            // String.
            return EditFileFragmentArgs(__title, __scope, __fileId, __parentId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditFileFragmentArgs {
            // Mirrors fromBundle key by key. contains is true for a key explicitly set to null,
            // which then throws the null-value message, here written without a trailing period.
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __scope : String?
            if (savedStateHandle.contains("scope")) {
                __scope = savedStateHandle["scope"]
                if (__scope == null) {
                    throw IllegalArgumentException("Argument \"scope\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"scope\" is missing and does not have an android:defaultValue")
            }
            val __fileId : String?
            if (savedStateHandle.contains("fileId")) {
                __fileId = savedStateHandle["fileId"]
                if (__fileId == null) {
                    throw IllegalArgumentException("Argument \"fileId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fileId\" is missing and does not have an android:defaultValue")
            }
            val __parentId : String?
            if (savedStateHandle.contains("parentId")) {
                __parentId = savedStateHandle["parentId"]
                if (__parentId == null) {
                    throw IllegalArgumentException("Argument \"parentId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"parentId\" is missing and does not have an android:defaultValue")
            }
            // Reached only when all four values were found and none is null.
            return EditFileFragmentArgs(__title, __scope, __fileId, __parentId)
        }
    }
}
