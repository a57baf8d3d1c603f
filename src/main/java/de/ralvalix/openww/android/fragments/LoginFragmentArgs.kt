/*
 * Holds the login screen's two navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "only_add" and "login". When a key is missing, the matching
 * constructor default is used: false for only_add and null for login. The toX methods always write
 * both keys, so a round trip gives back the same values.
 */
package de.ralvalix.openww.android.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LoginFragmentArgs(
    val onlyAdd: Boolean = false,
    val login: String? = null
) : NavArgs {

    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putBoolean("only_add", this.onlyAdd)
        __result.putString("login", this.login)
        return __result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result.set("only_add", this.onlyAdd)
        __result.set("login", this.login)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            // Sets the class loader on the bundle before any value is read from it.
            bundle.classLoader = LoginFragmentArgs::class.java.classLoader
            val __onlyAdd : Boolean
            if (bundle.containsKey("only_add")) {
                __onlyAdd = bundle.getBoolean("only_add")
            } else {
                __onlyAdd = false
            }
            val __login : String?
            if (bundle.containsKey("login")) {
                __login = bundle.getString("login")
            } else {
                __login = null
            }
            return LoginFragmentArgs(__onlyAdd, __login)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoginFragmentArgs {
            // Nullable because values read from SavedStateHandle can be null. A stored null for
            // only_add throws an exception, while a stored null for login is accepted.
            val __onlyAdd : Boolean?
            if (savedStateHandle.contains("only_add")) {
                __onlyAdd = savedStateHandle["only_add"]
                if (__onlyAdd == null) {
                    throw IllegalArgumentException("Argument \"only_add\" of type boolean does not support null values")
                }
            } else {
                __onlyAdd = false
            }
            val __login : String?
            if (savedStateHandle.contains("login")) {
                __login = savedStateHandle["login"]
            } else {
                __login = null
            }
            return LoginFragmentArgs(__onlyAdd, __login)
        }
    }
}
