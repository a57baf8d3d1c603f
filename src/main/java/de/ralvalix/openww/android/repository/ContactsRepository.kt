/*
 * Wraps contact operations for an operating scope so each runs inside apiCall, inherited from
 * AbstractRepository, which produces the returned Response. No state is kept between calls: every
 * method builds a fresh request context from the scope and the given apiContext. Listing and
 * adding go through the scope, while editing and deleting go through the contact itself.
 */
package de.ralvalix.openww.android.repository

import de.ralvalix.openww.android.api.Response
import de.ralvalix.openww.api.model.IApiContext
import de.ralvalix.openww.api.model.IOperatingScope
import de.ralvalix.openww.api.model.feature.contacts.IContact
import javax.inject.Inject

class ContactsRepository @Inject constructor() : AbstractRepository() {

    /**
     * The request context is built inside the lambda, so it is created only when apiCall runs the
     * block.
     */
    suspend fun getContacts(scope: IOperatingScope, apiContext: IApiContext): Response<out List<IContact>> {
        return apiCall { scope.getContacts(scope.getRequestContext(apiContext)) }
    }

    suspend fun addContact(contact: IContact, scope: IOperatingScope, apiContext: IApiContext): Response<out IContact> {
        return apiCall { scope.addContact(contact, scope.getRequestContext(apiContext)) }
    }

    /**
     * Every field passed to edit is read from the same contact, so the edit sends the contact's
     * current values as they stand, including its uid.
     */
    suspend fun editContact(contact: IContact, scope: IOperatingScope, apiContext: IApiContext): Response<out IContact> {
        return apiCall {
            contact.edit(
                birthday = contact.birthday,
                businessCity = contact.businessCity,
                businessCoords = contact.businessCoords,
                businessCountry = contact.businessCountry,
                businessFax = contact.businessFax,
                businessPhone = contact.businessPhone,
                businessPostalCode = contact.businessPostalCode,
                businessState = contact.businessState,
                businessStreet = contact.businessStreet,
                businessStreet2 = contact.businessStreet2,
                businessStreet3 = contact.businessStreet3,
                categories = contact.categories,
                company = contact.company,
                companyType = contact.companyType,
                email2Address = contact.email2Address,
                email3Address = contact.email3Address,
                emailAddress = contact.emailAddress,
                firstName = contact.firstName,
                fullName = contact.fullName,
                gender = contact.gender,
                hobby = contact.hobby,
                homeCity = contact.homeCity,
                homeCoords = contact.homeCoords,
                homeCountry = contact.homeCountry,
                homeFax = contact.homeFax,
                homePhone = contact.homePhone,
                homePostalCode = contact.homePostalCode,
                homeState = contact.homeState,
                homeStreet = contact.homeStreet,
                homeStreet2 = contact.homeStreet2,
                homeStreet3 = contact.homeStreet3,
                jobTitle = contact.jobTitle,
                jobTitle2 = contact.jobTitle2,
                lastName = contact.lastName,
                middleName = contact.middleName,
                mobilePhone = contact.mobilePhone,
                nickName = contact.nickName,
                notes = contact.notes,
                subjects = contact.subjects,
                suffix = contact.suffix,
                title = contact.title,
                uid = contact.uid,
                webPage = contact.webPage,
                context = scope.getRequestContext(apiContext)
            )
            // The lambda yields the contact instance that was passed in, not a value returned by
            // edit, so the response carries the caller's own object.
            contact
        }
    }

    /**
     * On success the response pairs the deleted contact with the scope it belonged to, so a caller
     * gets both back in one value.
     */
    suspend fun deleteContact(contact: IContact, scope: IOperatingScope, apiContext: IApiContext): Response<out Pair<IContact, IOperatingScope>> {
        return apiCall {
            contact.delete(scope.getRequestContext(apiContext))
            // This pair is reached only after delete returns, so it is never produced if the
            // deletion throws.
            contact to scope
        }
    }
}
