package de.ralvalix.openww.android.feature.contacts

/**
 * One filled field of a contact, as a row of the contact's details.
 */
data class ContactDetail(val type: ContactDetailType, var value: String)
