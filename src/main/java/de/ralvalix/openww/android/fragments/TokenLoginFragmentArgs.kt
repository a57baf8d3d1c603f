/*
 * Holds this screen's navigation arguments and converts them to and from Bundle and
 * SavedStateHandle. The Kotlin property onlyAdd uses the key "only_add", and login uses "login". A
 * missing key falls back to the constructor defaults of null and false.
 */
package de.ralvalix.openww.android.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TokenLoginFragmentArgs(
        val login: String? = null,
        val onlyAdd: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("login", this.login)
        result.putBoolean("only_add", this.onlyAdd)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("login", this.login)
        result.set("only_add", this.onlyAdd)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TokenLoginFragmentArgs {
            // Sets the class loader before any read, so the bundle can unparcel its values.
            bundle.classLoader = TokenLoginFragmentArgs::class.java.classLoader
            val __login : String?
            if (bundle.containsKey("login")) {
                __login = bundle.getString("login")
            } else {
                __login = null
            }
            val __onlyAdd : Boolean
            // A present key is read with getBoolean, and an absent key gives false.
            if (bundle.containsKey("only_add")) {
                __onlyAdd = bundle.getBoolean("only_add")
            } else {
                __onlyAdd = false
            }
            return TokenLoginFragmentArgs(__login, __onlyAdd)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TokenLoginFragmentArgs {
            val __login : String?
            if (savedStateHandle.contains("login")) {
                // A stored null stays null, since login is optional.
                __login = savedStateHandle["login"]
            } else {
                __login = null
            }
            // Nullable because the handle can hold an explicit null. For "only_add" that case
            // throws instead of defaulting to false.
            val __onlyAdd : Boolean?
            if (savedStateHandle.contains("only_add")) {
                __onlyAdd = savedStateHandle["only_add"]
                if (__onlyAdd == null) {
                    throw IllegalArgumentException("Argument \"only_add\" of type boolean does not support null values")
                }
            } else {
                __onlyAdd = false
            }
            return TokenLoginFragmentArgs(__login, __onlyAdd)
        }
    }
}
