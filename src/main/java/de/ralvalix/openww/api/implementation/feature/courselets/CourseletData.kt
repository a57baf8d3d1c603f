/*
 * Holds a courselet's id, title, user scope and connection as a serializable value implementing
 * ICourseletData.
 */
package de.ralvalix.openww.api.implementation.feature.courselets

import de.ralvalix.openww.api.model.RemoteScope
import de.ralvalix.openww.api.model.feature.courselets.ICourseletData
import kotlinx.serialization.Serializable

@Serializable
data class CourseletData(
    override val id: Int,
    override val title: String,
    override val user: RemoteScope,
    override val connection: CourseletConnection
) : ICourseletData {

    /**
     * Prints only the title, so id, user and connection stay out of log output.
     */
    override fun toString(): String {
        return "CourseletData(title='$title')"
    }
}
