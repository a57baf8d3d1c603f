/*
 * Describes an address book contact whose fields are all nullable strings. A caller may set them
 * on the object, and edit takes every one of them again as a parameter, next to the request
 * context that picks the scope. delete removes the contact in that scope.
 */
package de.ralvalix.openww.api.model.feature.contacts

import de.ralvalix.openww.api.model.IRequestContext

/**
 * A contact of an address book. The fields are set on the object, then sent with [edit].
 */
interface IContact {
    /**
     * The server's id of the contact; unlike the fields below, it cannot be reassigned.
     */
    val id: String
    /**
     * Each field from here on is a free-form string or null; the interface sets no format, so
     * birthday and the coords fields are plain strings too.
     */
    var birthday: String?
    var businessCity: String?
    var businessCoords: String?
    var businessCountry: String?
    var businessFax: String?
    var businessPhone: String?
    var businessPostalCode: String?
    var businessState: String?
    var businessStreet: String?
    var businessStreet2: String?
    var businessStreet3: String?
    var categories: String?
    var company: String?
    var companyType: String?
    var email2Address: String?
    var email3Address: String?
    var emailAddress: String?
    var firstName: String?
    var fullName: String?
    var gender: String?
    var hobby: String?
    var homeCity: String?
    var homeCoords: String?
    var homeCountry: String?
    var homeFax: String?
    var homePhone: String?
    var homePostalCode: String?
    var homeState: String?
    var homeStreet: String?
    var homeStreet2: String?
    var homeStreet3: String?
    var jobTitle: String?
    var jobTitle2: String?
    var lastName: String?
    var middleName: String?
    var mobilePhone: String?
    var nickName: String?
    var notes: String?
    var subjects: String?
    var suffix: String?
    var title: String?
    var uid: String?
    var webPage: String?

    suspend fun edit(
        birthday: String?,
        businessCity: String?,
        businessCoords: String?,
        businessCountry: String?,
        businessFax: String?,
        businessPhone: String?,
        businessPostalCode: String?,
        businessState: String?,
        businessStreet: String?,
        businessStreet2: String?,
        businessStreet3: String?,
        categories: String?,
        company: String?,
        companyType: String?,
        email2Address: String?,
        email3Address: String?,
        emailAddress: String?,
        firstName: String?,
        fullName: String?,
        gender: String?,
        hobby: String?,
        homeCity: String?,
        homeCoords: String?,
        homeCountry: String?,
        homeFax: String?,
        homePhone: String?,
        homePostalCode: String?,
        homeState: String?,
        homeStreet: String?,
        homeStreet2: String?,
        homeStreet3: String?,
        jobTitle: String?,
        jobTitle2: String?,
        lastName: String?,
        middleName: String?,
        mobilePhone: String?,
        nickName: String?,
        notes: String?,
        subjects: String?,
        suffix: String?,
        title: String?,
        uid: String?,
        webPage: String?,
        context: IRequestContext
    )

    /**
     * Takes only the context; which contact is removed is left to the implementation's own id.
     */
    suspend fun delete(context: IRequestContext)
}
