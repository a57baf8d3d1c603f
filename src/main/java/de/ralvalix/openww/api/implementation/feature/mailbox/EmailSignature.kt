/*
 * Holds the user's e-mail signature text and where it goes in answers and forwards. edit sends the
 * new values and then stores them in this object. An exception from the request leaves the local
 * values as they were.
 */
package de.ralvalix.openww.api.implementation.feature.mailbox

import de.ralvalix.openww.api.WebWeaverClient
import de.ralvalix.openww.api.model.IRequestContext
import de.ralvalix.openww.api.model.feature.mailbox.IEmailSignature
import de.ralvalix.openww.api.model.feature.mailbox.SignaturePosition
import de.ralvalix.openww.api.request.OperatingScopeApiRequest
import de.ralvalix.openww.api.response.ResponseUtil
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.encodeToJsonElement

/**
 * A signature decoded without position keys places itself at the END position for both answers and
 * forwards.
 */
@Serializable
class EmailSignature(
    override var text: String = "",
    @SerialName("answer_position")
    override var answerPosition: SignaturePosition = SignaturePosition.END,
    @SerialName("forward_position")
    override var forwardPosition: SignaturePosition = SignaturePosition.END
) : IEmailSignature {

    /**
     * Both positions are encoded with WebWeaverClient.json, so they are sent under the same names
     * used when they are decoded. Their keys match the SerialName keys above.
     */
    override suspend fun edit(text: String, answerPosition: SignaturePosition, forwardPosition: SignaturePosition, context: IRequestContext) {
        val fields = mapOf(
            "text" to text,
            "answer_position" to WebWeaverClient.json.encodeToJsonElement(answerPosition),
            "forward_position" to WebWeaverClient.json.encodeToJsonElement(forwardPosition)
        )
        // The result is discarded, and only the assignments below change this object.
        ResponseUtil.getFocusedResult(OperatingScopeApiRequest(context)) { addSetEmailSignatureRequest(fields) }
        this.text = text
        this.answerPosition = answerPosition
        this.forwardPosition = forwardPosition
    }
}
