/*
 * Maps each contact field to a label string, an icon and a pair of accessor lambdas on IContact,
 * so code holding a ContactDetailType can read or change that field on any contact without naming
 * the property. The constants are ordered by name, and their ordinals and values() follow that
 * order. Icons are shared by kind: person, address, phone, email, work, note and web.
 */
package de.ralvalix.openww.android.feature.contacts

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import de.ralvalix.openww.android.R
import de.ralvalix.openww.api.model.feature.contacts.IContact

/**
 * A field of a contact, with the words and the icon a detail row shows for it.
 */
enum class ContactDetailType(
    @StringRes val description: Int,
    @DrawableRes val drawable: Int,
    val read: (IContact) -> String?,
    val write: (IContact, String?) -> Unit
) {
    /**
     * Each constant's read and write lambdas must touch the same property: here read(contact)
     * returns contact.birthday, and write(contact, v) assigns v to contact.birthday.
     */
    BIRTHDAY(R.string.contact_detail_birthday, R.drawable.ic_contact_person, { it.birthday }, { contact, value -> contact.birthday = value }),
    /**
     * read may yield null and write accepts null, passing it straight to the property.
     */
    BUSINESS_CITY(R.string.contact_detail_business_city, R.drawable.ic_contact_address, { it.businessCity }, { contact, value -> contact.businessCity = value }),
    /**
     * Coordinates are plain strings like the other fields; nothing here parses or checks them.
     */
    BUSINESS_COORDS(R.string.contact_detail_business_coords, R.drawable.ic_contact_address, { it.businessCoords }, { contact, value -> contact.businessCoords = value }),
    BUSINESS_COUNTRY(R.string.contact_detail_business_country, R.drawable.ic_contact_address, { it.businessCountry }, { contact, value -> contact.businessCountry = value }),
    /**
     * Fax and phone constants share the phone icon, so only the label string tells them apart in a
     * row.
     */
    BUSINESS_FAX(R.string.contact_detail_business_fax, R.drawable.ic_contact_phone, { it.businessFax }, { contact, value -> contact.businessFax = value }),
    BUSINESS_PHONE(R.string.contact_detail_business_phone, R.drawable.ic_contact_phone, { it.businessPhone }, { contact, value -> contact.businessPhone = value }),
    BUSINESS_POSTAL_CODE(R.string.contact_detail_business_postal_code, R.drawable.ic_contact_address, { it.businessPostalCode }, { contact, value -> contact.businessPostalCode = value }),
    BUSINESS_STATE(R.string.contact_detail_business_state, R.drawable.ic_contact_address, { it.businessState }, { contact, value -> contact.businessState = value }),
    BUSINESS_STREET(R.string.contact_detail_business_street, R.drawable.ic_contact_address, { it.businessStreet }, { contact, value -> contact.businessStreet = value }),
    /**
     * The second and third street lines are separate properties with their own labels; for
     * example, BUSINESS_STREET_2 reads contact.businessStreet2.
     */
    BUSINESS_STREET_2(R.string.contact_detail_business_street_2, R.drawable.ic_contact_address, { it.businessStreet2 }, { contact, value -> contact.businessStreet2 = value }),
    BUSINESS_STREET_3(R.string.contact_detail_business_street_3, R.drawable.ic_contact_address, { it.businessStreet3 }, { contact, value -> contact.businessStreet3 = value }),
    /**
     * Categories is a single string on the contact; this enum leaves any structure inside it to
     * whoever reads it.
     */
    CATEGORIES(R.string.contact_detail_categories, R.drawable.ic_contact_note, { it.categories }, { contact, value -> contact.categories = value }),
    COMPANY(R.string.contact_detail_company, R.drawable.ic_contact_work, { it.company }, { contact, value -> contact.company = value }),
    COMPANY_TYPE(R.string.contact_detail_company_type, R.drawable.ic_contact_work, { it.companyType }, { contact, value -> contact.companyType = value }),
    /**
     * By name the numbered e-mail addresses sort before EMAIL_ADDRESS, so in declaration order the
     * primary address comes last of the three.
     */
    EMAIL_2_ADDRESS(R.string.contact_detail_email_2_address, R.drawable.ic_contact_email, { it.email2Address }, { contact, value -> contact.email2Address = value }),
    EMAIL_3_ADDRESS(R.string.contact_detail_email_3_address, R.drawable.ic_contact_email, { it.email3Address }, { contact, value -> contact.email3Address = value }),
    EMAIL_ADDRESS(R.string.contact_detail_email_address, R.drawable.ic_contact_email, { it.emailAddress }, { contact, value -> contact.emailAddress = value }),
    FIRST_NAME(R.string.contact_detail_first_name, R.drawable.ic_contact_person, { it.firstName }, { contact, value -> contact.firstName = value }),
    FULL_NAME(R.string.contact_detail_full_name, R.drawable.ic_contact_person, { it.fullName }, { contact, value -> contact.fullName = value }),
    /**
     * Gender is held as a string, not an enum, so write passes on whatever text it gets.
     */
    GENDER(R.string.contact_detail_gender, R.drawable.ic_contact_person, { it.gender }, { contact, value -> contact.gender = value }),
    HOBBY(R.string.contact_detail_hobby, R.drawable.ic_contact_note, { it.hobby }, { contact, value -> contact.hobby = value }),
    /**
     * The home constants mirror the business ones field for field, using the home properties and
     * the same address and phone icons.
     */
    HOME_CITY(R.string.contact_detail_home_city, R.drawable.ic_contact_address, { it.homeCity }, { contact, value -> contact.homeCity = value }),
    HOME_COORDS(R.string.contact_detail_home_coords, R.drawable.ic_contact_address, { it.homeCoords }, { contact, value -> contact.homeCoords = value }),
    HOME_COUNTRY(R.string.contact_detail_home_country, R.drawable.ic_contact_address, { it.homeCountry }, { contact, value -> contact.homeCountry = value }),
    HOME_FAX(R.string.contact_detail_home_fax, R.drawable.ic_contact_phone, { it.homeFax }, { contact, value -> contact.homeFax = value }),
    HOME_PHONE(R.string.contact_detail_home_phone, R.drawable.ic_contact_phone, { it.homePhone }, { contact, value -> contact.homePhone = value }),
    HOME_POSTAL_CODE(R.string.contact_detail_home_postal_code, R.drawable.ic_contact_address, { it.homePostalCode }, { contact, value -> contact.homePostalCode = value }),
    HOME_STATE(R.string.contact_detail_home_state, R.drawable.ic_contact_address, { it.homeState }, { contact, value -> contact.homeState = value }),
    HOME_STREET(R.string.contact_detail_home_street, R.drawable.ic_contact_address, { it.homeStreet }, { contact, value -> contact.homeStreet = value }),
    HOME_STREET_2(R.string.contact_detail_home_street_2, R.drawable.ic_contact_address, { it.homeStreet2 }, { contact, value -> contact.homeStreet2 = value }),
    HOME_STREET_3(R.string.contact_detail_home_street_3, R.drawable.ic_contact_address, { it.homeStreet3 }, { contact, value -> contact.homeStreet3 = value }),
    JOB_TITLE(R.string.contact_detail_job_title, R.drawable.ic_contact_work, { it.jobTitle }, { contact, value -> contact.jobTitle = value }),
    JOB_TITLE_2(R.string.contact_detail_job_title_2, R.drawable.ic_contact_work, { it.jobTitle2 }, { contact, value -> contact.jobTitle2 = value }),
    LAST_NAME(R.string.contact_detail_last_name, R.drawable.ic_contact_person, { it.lastName }, { contact, value -> contact.lastName = value }),
    MIDDLE_NAME(R.string.contact_detail_middle_name, R.drawable.ic_contact_person, { it.middleName }, { contact, value -> contact.middleName = value }),
    MOBILE_PHONE(R.string.contact_detail_mobile_phone, R.drawable.ic_contact_phone, { it.mobilePhone }, { contact, value -> contact.mobilePhone = value }),
    NICK_NAME(R.string.contact_detail_nick_name, R.drawable.ic_contact_person, { it.nickName }, { contact, value -> contact.nickName = value }),
    /**
     * Free-text fields such as notes, hobby, categories and subjects share the note icon.
     */
    NOTES(R.string.contact_detail_notes, R.drawable.ic_contact_note, { it.notes }, { contact, value -> contact.notes = value }),
    SUBJECTS(R.string.contact_detail_subjects, R.drawable.ic_contact_note, { it.subjects }, { contact, value -> contact.subjects = value }),
    SUFFIX(R.string.contact_detail_suffix, R.drawable.ic_contact_person, { it.suffix }, { contact, value -> contact.suffix = value }),
    TITLE(R.string.contact_detail_title, R.drawable.ic_contact_person, { it.title }, { contact, value -> contact.title = value }),
    /**
     * UID is exposed like any other field, with the person icon and both a read and a write
     * lambda.
     */
    UID(R.string.contact_detail_uid, R.drawable.ic_contact_person, { it.uid }, { contact, value -> contact.uid = value }),
    /**
     * The semicolon ends the constant list; the constructor requires a new field to bring its own
     * string and drawable resources and both lambdas.
     */
    WEB_PAGE(R.string.contact_detail_web_page, R.drawable.ic_contact_web, { it.webPage }, { contact, value -> contact.webPage = value });
}
