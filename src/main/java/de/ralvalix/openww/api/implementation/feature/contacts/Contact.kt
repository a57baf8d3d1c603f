/*
 * Holds one address book contact as decoded from the server, with every field except id mutable so
 * that an edit can update it in place. edit sends all the given values as one map through an
 * OperatingScopeApiRequest. It checks the JSON answer with ResponseUtil.checkSuccess and only then
 * copies the same values into the object; delete sends just the id. The companion builds the same
 * name-to-value map from any IContact. Keys in both maps are the Kotlin property names, such as
 * businessPostalCode, not snake case.
 */
package de.ralvalix.openww.api.implementation.feature.contacts

import de.ralvalix.openww.api.model.IRequestContext
import de.ralvalix.openww.api.model.feature.contacts.IContact
import de.ralvalix.openww.api.request.OperatingScopeApiRequest
import de.ralvalix.openww.api.response.ResponseUtil
import kotlinx.serialization.Serializable

/**
 * All fields default to null and id defaults to "", so a partial JSON object still decodes.
 */
@Serializable
class Contact(
    override val id: String = "",
    override var birthday: String? = null,
    override var businessCity: String? = null,
    override var businessCoords: String? = null,
    override var businessCountry: String? = null,
    override var businessFax: String? = null,
    override var businessPhone: String? = null,
    override var businessPostalCode: String? = null,
    override var businessState: String? = null,
    override var businessStreet: String? = null,
    override var businessStreet2: String? = null,
    override var businessStreet3: String? = null,
    override var categories: String? = null,
    override var company: String? = null,
    override var companyType: String? = null,
    override var email2Address: String? = null,
    override var email3Address: String? = null,
    override var emailAddress: String? = null,
    override var firstName: String? = null,
    override var fullName: String? = null,
    override var gender: String? = null,
    override var hobby: String? = null,
    override var homeCity: String? = null,
    override var homeCoords: String? = null,
    override var homeCountry: String? = null,
    override var homeFax: String? = null,
    override var homePhone: String? = null,
    override var homePostalCode: String? = null,
    override var homeState: String? = null,
    override var homeStreet: String? = null,
    override var homeStreet2: String? = null,
    override var homeStreet3: String? = null,
    override var jobTitle: String? = null,
    override var jobTitle2: String? = null,
    override var lastName: String? = null,
    override var middleName: String? = null,
    override var mobilePhone: String? = null,
    override var nickName: String? = null,
    override var notes: String? = null,
    override var subjects: String? = null,
    override var suffix: String? = null,
    override var title: String? = null,
    override var uid: String? = null,
    override var webPage: String? = null
) : IContact {

    // Replaces the whole contact rather than patching it: every parameter is sent and then stored,
    // so a null argument clears that field both locally and in the request. To change only
    // firstName, pass the current values of all other fields, which the companion's fields map can
    // supply by name.
    override suspend fun edit(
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
    ) {
        // mapOf keeps entries whose value is null, so the map always carries every key. The key
        // names and order match the companion's fields map, and both must be kept in step when a
        // field is added.
        val values = mapOf(
            "birthday" to birthday,
            "businessCity" to businessCity,
            "businessCoords" to businessCoords,
            "businessCountry" to businessCountry,
            "businessFax" to businessFax,
            "businessPhone" to businessPhone,
            "businessPostalCode" to businessPostalCode,
            "businessState" to businessState,
            "businessStreet" to businessStreet,
            "businessStreet2" to businessStreet2,
            "businessStreet3" to businessStreet3,
            "categories" to categories,
            "company" to company,
            "companyType" to companyType,
            "email2Address" to email2Address,
            "email3Address" to email3Address,
            "emailAddress" to emailAddress,
            "firstName" to firstName,
            "fullName" to fullName,
            "gender" to gender,
            "hobby" to hobby,
            "homeCity" to homeCity,
            "homeCoords" to homeCoords,
            "homeCountry" to homeCountry,
            "homeFax" to homeFax,
            "homePhone" to homePhone,
            "homePostalCode" to homePostalCode,
            "homeState" to homeState,
            "homeStreet" to homeStreet,
            "homeStreet2" to homeStreet2,
            "homeStreet3" to homeStreet3,
            "jobTitle" to jobTitle,
            "jobTitle2" to jobTitle2,
            "lastName" to lastName,
            "middleName" to middleName,
            "mobilePhone" to mobilePhone,
            "nickName" to nickName,
            "notes" to notes,
            "subjects" to subjects,
            "suffix" to suffix,
            "title" to title,
            "uid" to uid,
            "webPage" to webPage
        )
        // Unlike most calls here, this one fires the request itself and checks the raw JSON
        // through checkSuccess instead of getFocusedResult.
        ResponseUtil.checkSuccess(OperatingScopeApiRequest(context).apply { addEditContactRequest(id, values) }.fireRequest().toJson())
        // The assignments run only after the request line returns, so an exception thrown there
        // leaves the local object exactly as it was.
        this.birthday = birthday
        this.businessCity = businessCity
        this.businessCoords = businessCoords
        this.businessCountry = businessCountry
        this.businessFax = businessFax
        this.businessPhone = businessPhone
        this.businessPostalCode = businessPostalCode
        this.businessState = businessState
        this.businessStreet = businessStreet
        this.businessStreet2 = businessStreet2
        this.businessStreet3 = businessStreet3
        this.categories = categories
        this.company = company
        this.companyType = companyType
        this.email2Address = email2Address
        this.email3Address = email3Address
        this.emailAddress = emailAddress
        this.firstName = firstName
        this.fullName = fullName
        this.gender = gender
        this.hobby = hobby
        this.homeCity = homeCity
        this.homeCoords = homeCoords
        this.homeCountry = homeCountry
        this.homeFax = homeFax
        this.homePhone = homePhone
        this.homePostalCode = homePostalCode
        this.homeState = homeState
        this.homeStreet = homeStreet
        this.homeStreet2 = homeStreet2
        this.homeStreet3 = homeStreet3
        this.jobTitle = jobTitle
        this.jobTitle2 = jobTitle2
        this.lastName = lastName
        this.middleName = middleName
        this.mobilePhone = mobilePhone
        this.nickName = nickName
        this.notes = notes
        this.subjects = subjects
        this.suffix = suffix
        this.title = title
        this.uid = uid
        this.webPage = webPage
    }

    // Sends only the id; the local fields are not cleared.
    override suspend fun delete(context: IRequestContext) {
        ResponseUtil.checkSuccess(OperatingScopeApiRequest(context).apply { addDeleteContactRequest(id) }.fireRequest().toJson())
    }

    // Shows only fullName, which prints as null when unset.
    override fun toString(): String = "Contact(fullName='$fullName')"

    // Reads the properties through the IContact interface, so it works for any implementation, not
    // only this class.
    companion object {
        /**
         * The contact's fields by name, as the server takes them.
         */
        fun fields(contact: IContact): Map<String, String?> = mapOf(
            "birthday" to contact.birthday,
            "businessCity" to contact.businessCity,
            "businessCoords" to contact.businessCoords,
            "businessCountry" to contact.businessCountry,
            "businessFax" to contact.businessFax,
            "businessPhone" to contact.businessPhone,
            "businessPostalCode" to contact.businessPostalCode,
            "businessState" to contact.businessState,
            "businessStreet" to contact.businessStreet,
            "businessStreet2" to contact.businessStreet2,
            "businessStreet3" to contact.businessStreet3,
            "categories" to contact.categories,
            "company" to contact.company,
            "companyType" to contact.companyType,
            "email2Address" to contact.email2Address,
            "email3Address" to contact.email3Address,
            "emailAddress" to contact.emailAddress,
            "firstName" to contact.firstName,
            "fullName" to contact.fullName,
            "gender" to contact.gender,
            "hobby" to contact.hobby,
            "homeCity" to contact.homeCity,
            "homeCoords" to contact.homeCoords,
            "homeCountry" to contact.homeCountry,
            "homeFax" to contact.homeFax,
            "homePhone" to contact.homePhone,
            "homePostalCode" to contact.homePostalCode,
            "homeState" to contact.homeState,
            "homeStreet" to contact.homeStreet,
            "homeStreet2" to contact.homeStreet2,
            "homeStreet3" to contact.homeStreet3,
            "jobTitle" to contact.jobTitle,
            "jobTitle2" to contact.jobTitle2,
            "lastName" to contact.lastName,
            "middleName" to contact.middleName,
            "mobilePhone" to contact.mobilePhone,
            "nickName" to contact.nickName,
            "notes" to contact.notes,
            "subjects" to contact.subjects,
            "suffix" to contact.suffix,
            "title" to contact.title,
            "uid" to contact.uid,
            "webPage" to contact.webPage
        )
    }
}
