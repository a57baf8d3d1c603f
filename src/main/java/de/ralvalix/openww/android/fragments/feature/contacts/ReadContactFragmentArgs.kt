/*
 * Carries the scope and contactId strings that a contact-reading screen receives, and converts
 * them between this typed form and the Bundle or SavedStateHandle forms used by Navigation. The
 * two writers store each field under its own name, and the two readers look up those same keys, so
 * the key strings must match on both sides. Each reader checks scope before contactId and throws
 * IllegalArgumentException at the first key that is absent or holds null.
 */
package de.ralvalix.openww.android.fragments.feature.contacts

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ReadContactFragmentArgs(
    val scope: String,
    val contactId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("scope", this.scope)
        result.putString("contactId", this.contactId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("scope", this.scope)
        result.set("contactId", this.contactId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReadContactFragmentArgs {
            // Assigns this class's loader to the bundle before any value is read from it.
            bundle.classLoader = ReadContactFragmentArgs::class.java.classLoader
            val __scope : String?
            if (bundle.containsKey("scope")) {
                // containsKey is checked first so that a missing key and a key stored with null
                // give different messages: a bundle without scope reports it as missing, while
                // scope mapped to null reports a null value.
                __scope = bundle.getString("scope")
                if (__scope == null) {
                    throw IllegalArgumentException("Argument \"scope\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"scope\" is missing and does not have an android:defaultValue")
            }
            val __contactId : String?
            if (bundle.containsKey("contactId")) {
                __contactId = bundle.getString("contactId")
                if (__contactId == null) {
                    throw IllegalArgumentException("Argument \"contactId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"contactId\" is missing and does not have an android:defaultValue")
            }
            // Reached only after both checks pass, so both values are non-null Strings here.
            return ReadContactFragmentArgs(__scope, __contactId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ReadContactFragmentArgs {
            // Same order and checks as fromBundle, but through the handle's contains, which is
            // true for a key set to null; such a key then fails with the null-value message.
            val __scope : String?
            if (savedStateHandle.contains("scope")) {
                __scope = savedStateHandle["scope"]
                if (__scope == null) {
                    throw IllegalArgumentException("Argument \"scope\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"scope\" is missing and does not have an android:defaultValue")
            }
            val __contactId : String?
            if (savedStateHandle.contains("contactId")) {
                __contactId = savedStateHandle["contactId"]
                if (__contactId == null) {
                    throw IllegalArgumentException("Argument \"contactId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"contactId\" is missing and does not have an android:defaultValue")
            }
            return ReadContactFragmentArgs(__scope, __contactId)
        }
    }
}
