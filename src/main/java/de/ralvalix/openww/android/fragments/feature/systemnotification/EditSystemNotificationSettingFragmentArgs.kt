/*
 * Holds two required navigation arguments, an integer settingType and a string settingObj, and
 * moves them in and out of a Bundle or a SavedStateHandle under the keys "setting_type" and
 * "setting_obj". The read methods check settingType before settingObj. They throw
 * IllegalArgumentException when a key is absent or the string is null, so writing with a to-method
 * and reading back with the matching from-method gives an equal object.
 */
package de.ralvalix.openww.android.fragments.feature.systemnotification

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Neither field has a default, so both must be supplied; as a data class, two instances with equal
 * fields compare equal.
 */
data class EditSystemNotificationSettingFragmentArgs(
    val settingType: Int,
    val settingObj: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("setting_type", this.settingType)
        result.putString("setting_obj", this.settingObj)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Uses the same keys as toBundle, so fromSavedStateHandle can read these entries back.
        val result = SavedStateHandle()
        result.set("setting_type", this.settingType)
        result.set("setting_obj", this.settingObj)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditSystemNotificationSettingFragmentArgs {
            // Points the bundle at this class's class loader before any value is read from it.
            bundle.classLoader = EditSystemNotificationSettingFragmentArgs::class.java.classLoader
            val settingType: Int
            // If both keys are missing, the settingType error is the one reported.
            if (bundle.containsKey("setting_type")) {
                // getInt returns 0 for an absent key, which is why containsKey is checked first.
                settingType = bundle.getInt("setting_type")
                val settingObj: String
                if (bundle.containsKey("setting_obj")) {
                    // A key that is present but mapped to null is still rejected, because
                    // settingObj is non-null.
                    settingObj = bundle.getString("setting_obj")
                        ?: throw IllegalArgumentException("Argument \"setting_obj\" is marked as non-null but was passed a null value.")
                    return EditSystemNotificationSettingFragmentArgs(settingType, settingObj)
                } else {
                    throw IllegalArgumentException("Required argument \"setting_obj\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"setting_type\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditSystemNotificationSettingFragmentArgs {
            val settingType: Int
            if (savedStateHandle.contains("setting_type")) {
                // get returns a nullable value here, so a stored null is rejected explicitly
                // rather than defaulting to 0.
                settingType = savedStateHandle.get<Int>("setting_type")
                    ?: throw IllegalArgumentException("Argument \"setting_type\" of type integer does not support null values")
                val settingObj: String
                if (savedStateHandle.contains("setting_obj")) {
                    settingObj = savedStateHandle.get<String>("setting_obj")
                        ?: throw IllegalArgumentException("Argument \"setting_obj\" is marked as non-null but was passed a null value")
                    return EditSystemNotificationSettingFragmentArgs(settingType, settingObj)
                } else {
                    throw IllegalArgumentException("Required argument \"setting_obj\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"setting_type\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
