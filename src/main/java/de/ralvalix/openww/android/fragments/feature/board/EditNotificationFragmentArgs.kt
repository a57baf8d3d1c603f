/*
 * Converts the edit-notification screen's three arguments between a typed object and either a
 * Bundle or a SavedStateHandle. toBundle and toSavedStateHandle write each field under its own
 * property name, and fromBundle and fromSavedStateHandle read the same keys back, so renaming a
 * key means changing all four. notificationId and groupId must be present as keys but may hold
 * null; title must be present and non-null. Reading checks keys in the order notificationId,
 * groupId, title and throws IllegalArgumentException at the first failure.
 */
package de.ralvalix.openww.android.fragments.feature.board

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Both ids are nullable here because the directions classes in this package pass possibly null ids
 * to the edit screen; only title is non-null.
 */
data class EditNotificationFragmentArgs(
    val notificationId: String?,
    val groupId: String?,
    val title: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // putString stores a null id under its key, so containsKey later returns true and
        // fromBundle yields null instead of throwing.
        result.putString("notificationId", this.notificationId)
        result.putString("groupId", this.groupId)
        result.putString("title", this.title)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("notificationId", this.notificationId)
        result.set("groupId", this.groupId)
        result.set("title", this.title)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditNotificationFragmentArgs {
            // Sets the bundle's class loader to this class's loader before anything is read, so
            // any unparcelling of the bundle's contents uses it.
            bundle.classLoader = EditNotificationFragmentArgs::class.java.classLoader
            val __notificationId : String?
            if (bundle.containsKey("notificationId")) {
                // A key that is present but holds null is accepted, so a bundle with
                // notificationId = null, groupId = "g", title = "T" yields (null, "g", "T").
                __notificationId = bundle.getString("notificationId")
            } else {
                throw IllegalArgumentException("Required argument \"notificationId\" is missing and does not have an android:defaultValue")
            }
            val __groupId : String?
            if (bundle.containsKey("groupId")) {
                __groupId = bundle.getString("groupId")
            } else {
                throw IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                // Unlike the ids, a title that is present but null is rejected, because the
                // constructor parameter is non-null.
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            return EditNotificationFragmentArgs(__notificationId, __groupId, __title)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                EditNotificationFragmentArgs {
            val __notificationId : String?
            if (savedStateHandle.contains("notificationId")) {
                // contains checks only the key, so a key set to null passes and gives a null id,
                // the same as fromBundle.
                __notificationId = savedStateHandle["notificationId"]
            } else {
                throw IllegalArgumentException("Required argument \"notificationId\" is missing and does not have an android:defaultValue")
            }
            val __groupId : String?
            if (savedStateHandle.contains("groupId")) {
                __groupId = savedStateHandle["groupId"]
            } else {
                throw IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
                // A title that is present but null is rejected here too, so a handle built by
                // toSavedStateHandle always reads back, while a hand-built one with title = null
                // throws.
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            return EditNotificationFragmentArgs(__notificationId, __groupId, __title)
        }
    }
}
