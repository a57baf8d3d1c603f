package de.ralvalix.openww.api.model.feature.mailbox

/**
 * The e-mail an answer or a forward refers to, in its folder.
 */
data class EmailReference(val folder: IEmailFolder, val email: IEmail, val mode: ReferenceMode)
