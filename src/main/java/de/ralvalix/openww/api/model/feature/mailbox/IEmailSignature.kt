package de.ralvalix.openww.api.model.feature.mailbox

import de.ralvalix.openww.api.exception.ApiException
import de.ralvalix.openww.api.model.IRequestContext

interface IEmailSignature {
    val text: String
    /**
     * Answers and forwards are placed independently; NONE leaves the signature out of that kind of
     * message.
     */
    val answerPosition: SignaturePosition
    val forwardPosition: SignaturePosition

    /**
     * Method to change the signature used on email server
     * @param text the new signature
     * @param answerPosition where to put signature for answers
     * @param forwardPosition where to put signature for forwards
     * @param context the context
     */
    @Throws(ApiException::class)
    suspend fun edit(text: String, answerPosition: SignaturePosition, forwardPosition: SignaturePosition, context: IRequestContext)
}
