/*
 * Converts the read-notification screen's two arguments between a typed object and either a Bundle
 * or a SavedStateHandle. Both notificationId and groupId are required and non-null, so each reader
 * throws IllegalArgumentException if a key is missing or holds null, checking notificationId
 * first. The writers and readers use the property names as keys, and these match the keys
 * NotificationsFragmentDirections puts in its read action.
 */
package de.ralvalix.openww.android.fragments.feature.board

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Because both fields are non-null, toBundle and toSavedStateHandle always produce input that the
 * matching reader accepts.
 */
data class ReadNotificationFragmentArgs(
    val notificationId: String,
    val groupId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("notificationId", this.notificationId)
        result.putString("groupId", this.groupId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("notificationId", this.notificationId)
        result.set("groupId", this.groupId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReadNotificationFragmentArgs {
            // Sets the bundle's class loader to this class's loader before anything is read, in
            // the same way as the edit-screen args.
            bundle.classLoader = ReadNotificationFragmentArgs::class.java.classLoader
            val __notificationId : String?
            if (bundle.containsKey("notificationId")) {
                __notificationId = bundle.getString("notificationId")
                // getString returns null both for a key that holds null and for a value of a
                // different type, and either case is rejected here.
                if (__notificationId == null) {
                    throw IllegalArgumentException("Argument \"notificationId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"notificationId\" is missing and does not have an android:defaultValue")
            }
            val __groupId : String?
            if (bundle.containsKey("groupId")) {
                __groupId = bundle.getString("groupId")
                if (__groupId == null) {
                    throw IllegalArgumentException("Argument \"groupId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue")
            }
            // Both locals are known to be non-null at this point, because each null branch has
            // already thrown.
            return ReadNotificationFragmentArgs(__notificationId, __groupId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ReadNotificationFragmentArgs {
            val __notificationId : String?
            if (savedStateHandle.contains("notificationId")) {
                __notificationId = savedStateHandle["notificationId"]
                // A key that exists but was set to null fails here, for example a handle holding
                // notificationId = null and groupId = "g" throws before groupId is read.
                if (__notificationId == null) {
                    throw IllegalArgumentException("Argument \"notificationId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"notificationId\" is missing and does not have an android:defaultValue")
            }
            val __groupId : String?
            if (savedStateHandle.contains("groupId")) {
                __groupId = savedStateHandle["groupId"]
                if (__groupId == null) {
                    throw IllegalArgumentException("Argument \"groupId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue")
            }
            return ReadNotificationFragmentArgs(__notificationId, __groupId)
        }
    }
}
