/*
 * Represents a serializable courselet mapping that can be renamed or deleted remotely. Each call
 * builds a GroupApiRequest from the given context. Renaming decodes the returned mapping and
 * copies its name into this instance. Deletion only checks that the response reports success.
 */
package de.ralvalix.openww.api.implementation.feature.courselets

import de.ralvalix.openww.api.model.IRequestContext
import de.ralvalix.openww.api.model.feature.courselets.ICourseletMapping
import de.ralvalix.openww.api.request.GroupApiRequest
import de.ralvalix.openww.api.response.ResponseUtil
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromJsonElement

@Serializable
class CourseletMapping(
    override val id: Int,
    // the serialized "name" fills _name; name falls back to it unless "_name" is present
    @SerialName("name") private var _name: String,
    @SerialName("_name")
    override var name: String = _name
) : ICourseletMapping {


    override suspend fun setName(name: String, context: IRequestContext) {
        val builder = GroupApiRequest(context)
        val indices = builder.addSetCourseletMappingRequest(id, name)
        // Takes the result for the second index returned when adding the set-mapping request.
        val result = ResponseUtil.getSubResponseResult(builder.fireRequest().toJson(), indices[1])
        // The non-null assertion throws if the sub-result has no "mapping" entry, and the local
        // name then stays unchanged.
        readFrom(Json.decodeFromJsonElement<CourseletMapping>(result["mapping"]!!))
    }

    override suspend fun delete(context: IRequestContext) {
        val builder = GroupApiRequest(context)
        builder.addDeleteCourseletMappingRequest(id)
        ResponseUtil.checkSuccess(builder.fireRequest().toJson())
    }

    /**
     * Copies only the name, since id is a val fixed at construction.
     */
    private fun readFrom(mapping: CourseletMapping) {
        this.name = mapping.name
    }

    override fun toString(): String {
        return "CourseletMapping(name='$name')"
    }
}
