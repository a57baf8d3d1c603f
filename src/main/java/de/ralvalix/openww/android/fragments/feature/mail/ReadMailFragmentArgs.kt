/*
 * Holds the arguments of the mail reading screen and converts them to and from a Bundle or a
 * SavedStateHandle under the same keys, folderId and mailId. Both readers reject a missing key or
 * a null folder id with IllegalArgumentException instead of substituting a default, so a caller
 * must supply both keys before navigating.
 */
package de.ralvalix.openww.android.fragments.feature.mail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ReadMailFragmentArgs(
  val folderId: String,
  val mailId: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("folderId", this.folderId)
    result.putInt("mailId", this.mailId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // The values go in under the same keys fromSavedStateHandle expects, so a round trip yields an
    // equal object.
    result.set("folderId", this.folderId)
    result.set("mailId", this.mailId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReadMailFragmentArgs {
      // The class loader is set before any read so the bundle unparcels its contents with this
      // class's loader.
      bundle.setClassLoader(ReadMailFragmentArgs::class.java.classLoader)
      val __folderId : String?
      if (bundle.containsKey("folderId")) {
        __folderId = bundle.getString("folderId")
        if (__folderId == null) {
          throw IllegalArgumentException("Argument \"folderId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"folderId\" is missing and does not have an android:defaultValue")
      }
      val __mailId : Int
      if (bundle.containsKey("mailId")) {
        // getInt cannot return null, so only the presence check guards mailId here.
        __mailId = bundle.getInt("mailId")
      } else {
        throw IllegalArgumentException("Required argument \"mailId\" is missing and does not have an android:defaultValue")
      }
      return ReadMailFragmentArgs(__folderId, __mailId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReadMailFragmentArgs {
      val __folderId : String?
      if (savedStateHandle.contains("folderId")) {
        __folderId = savedStateHandle["folderId"]
        if (__folderId == null) {
          throw IllegalArgumentException("Argument \"folderId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"folderId\" is missing and does not have an android:defaultValue")
      }
      // Unlike the Bundle path, the handle holds a boxed value, so a null mailId is possible and
      // is rejected explicitly.
      val __mailId : Int?
      if (savedStateHandle.contains("mailId")) {
        __mailId = savedStateHandle["mailId"]
        if (__mailId == null) {
          throw IllegalArgumentException("Argument \"mailId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mailId\" is missing and does not have an android:defaultValue")
      }
      return ReadMailFragmentArgs(__folderId, __mailId)
    }
  }
}
