/*
 * Supplies the navigation action from the contact-reading screen to the contact editor. The
 * companion factory wraps scope, an optional contactId and a title in a private NavDirections,
 * whose arguments Bundle is built anew on each read under the keys scope, contactId and title.
 */
package de.ralvalix.openww.android.fragments.feature.contacts

import android.os.Bundle
import androidx.navigation.NavDirections
import de.ralvalix.openww.android.R

class ReadContactFragmentDirections private constructor() {
    private data class ActionReadContactFragmentToEditContactFragment(
        val scope: String,
        val contactId: String?,
        val title: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_readContactFragment_to_editContactFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("scope", this.scope)
                // A null contactId is still written, so the key is present and holds null.
                result.putString("contactId", this.contactId)
                result.putString("title", this.title)
                return result
            }
    }

    companion object {
        fun actionReadContactFragmentToEditContactFragment(
            scope: String,
            contactId: String?,
            title: String
        ): NavDirections =
                ActionReadContactFragmentToEditContactFragment(scope, contactId, title)
    }
}
