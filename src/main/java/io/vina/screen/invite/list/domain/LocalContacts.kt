/*
 * Reads the device contacts provider and merges its data rows into one VinaContact per contact id,
 * keeping only contacts that end up with a phone number. load runs the blocking query and the
 * merge. loadContact wraps load in a Single, with threading set by the injected RxSchedulers
 * transformer. asList is a separate helper that copies a SparseArray's values into a list.
 */
package io.vina.screen.invite.list.domain

import android.content.ContentResolver
import android.provider.ContactsContract
import android.support.v4.util.LongSparseArray
import android.util.SparseArray
import io.reactivex.Single
import io.vina.model.VinaContact
import studio.welvador.lib.dagger.ControllerScope
import studio.welvador.lib.rx.RxSchedulers
import timber.log.Timber
import javax.inject.Inject

@ControllerScope
class LocalContacts @Inject constructor(private val contentResolver: ContentResolver, val schedulers: RxSchedulers) {


    /**
     * Phone, email, name and photo data arrive as separate cursor rows, and each row fills fields
     * of the contact for its id. When a contact has several rows of one kind, the last row read
     * overwrites the earlier value.
     */
    private fun load(): ArrayList<VinaContact> {
        Timber.d("Contact load()")

        val contacts = ArrayList<VinaContact>()
        val contactsMap = LongSparseArray<VinaContact>()
        var contact: VinaContact?

        val requestedColumn = HashSet<String>()
        requestedColumn.add(ContactsContract.Data.MIMETYPE)
        requestedColumn.add(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)
        requestedColumn.add(ContactsContract.CommonDataKinds.Phone.PHOTO_ID)
        requestedColumn.add(ContactsContract.CommonDataKinds.Phone.NUMBER)
        requestedColumn.add(ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER)
        requestedColumn.add(ContactsContract.CommonDataKinds.Phone.TYPE)
        requestedColumn.add(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
        requestedColumn.add(ContactsContract.Data.CONTACT_ID)
        requestedColumn.add(ContactsContract.CommonDataKinds.Email.ADDRESS)
        requestedColumn.add(ContactsContract.CommonDataKinds.Email.TYPE)
        requestedColumn.add(ContactsContract.CommonDataKinds.Email.LABEL)
        requestedColumn.add(ContactsContract.CommonDataKinds.Photo.PHOTO_URI)
        requestedColumn.add(ContactsContract.Data.PHOTO_ID)

        // The selection keeps only the four row kinds that the when below handles.
        val cursor = this.contentResolver.query(
                ContactsContract.Data.CONTENT_URI,
                requestedColumn.toTypedArray(),
                ContactsContract.Data.MIMETYPE + " in (?, ?, ?, ?)",
                arrayOf<String>(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
                        ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE,
                        ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
                        ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE
                ),
                ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME + " ASC"
        )

        // If query returns null, this !! throws inside loadContact's fromCallable, so the Single
        // ends with an error rather than an empty list.
        val columnMimeType = cursor!!.getColumnIndex(ContactsContract.Data.MIMETYPE)
        // Rows are grouped by this id.
        val columnContactId = cursor.getColumnIndex(ContactsContract.Data.CONTACT_ID)
        val columnNormalizedPhone = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER)
        // Given and family name are not requested by name, but in the Data table they share
        // generic data column names with the requested phone and email columns, so their indices
        // still resolve.
        val columnGivenName = cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME)
        val columnFamilyName = cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME)
        val columnEmail = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS)
        val columnPhotoUri = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Photo.PHOTO_URI)
        val columnRawPhone = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)

        var contactId: Long

        if (cursor.count > 0) {
            while (cursor.moveToNext()) {
                contactId = cursor.getLong(columnContactId)

                // An id seen for the first time gets a new VinaContact stored in the map, so later
                // rows for that id update the same object.
                contact = contactsMap.get(contactId)

                if (null == contact) {
                    contact = VinaContact(contactId)
                    contactsMap.put(contactId, contact)
                }

                when (cursor.getString(columnMimeType)) {
                    ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE -> {
                        // Takes the normalized number first and falls back to the raw NUMBER
                        // column when it is null; any plus signs are then removed, so +33612345678
                        // is stored as 33612345678.
                        contact!!.phone = cursor.getString(columnNormalizedPhone)
                        Timber.i("LoadContact(%s) phoneNormalized : %s", contactId, contact!!.phone)

                        if (contact!!.phone == null) {
                            contact!!.phone = cursor.getString(columnRawPhone)
                            Timber.i("LoadContact(%s) phone : %s", contactId, contact!!.phone)
                        }

                        if (contact!!.phone != null) {
                            contact!!.phone = contact!!.phone?.replace("+", "")
                        }
                    }

                    ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE -> {
                        contact!!.firstName = cursor.getString(columnGivenName)
                        Timber.i("LoadContact(%s) givenName : %s", contactId, contact!!.firstName)

                        contact!!.lastName = cursor.getString(columnFamilyName)
                        Timber.i("LoadContact(%s) familyName : %s", contactId, contact!!.lastName)
                    }

                    ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE -> {
                        contact!!.email = cursor.getString(columnEmail)
                        Timber.i("LoadContact(%s) email : %s", contactId, contact!!.email)
                    }

                    ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE -> {
                        contact!!.localIcon = cursor.getString(columnPhotoUri)
                        Timber.i("LoadContact(%s) photoUri : %s", contactId, contact!!.localIcon)
                    }
                }
            }
        }

        cursor.close()

        // Contacts that never got a phone are dropped, for example one with only name and email
        // rows. LongSparseArray iterates in ascending key order, so the list comes out ordered by
        // contact id whatever the query's sort order.
        for (i in 0 until contactsMap.size()) {
            if (contactsMap.valueAt(i)!!.phone != null)
                contacts.add(contactsMap.valueAt(i)!!)
        }

        return contacts
    }


    /**
     * load runs only on subscription; any exception it throws reaches subscribers as the Single's
     * error.
     */
    fun loadContact(): Single<ArrayList<VinaContact>> {
        return Single.fromCallable { load() }
                .compose(schedulers.fromIoToMainForSingle())
    }


    /**
     * Returns null for a null array and otherwise a new list of the values in ascending key order,
     * so keys 7 and 3 give the value for 3 first.
     */
    fun <C> asList(sparseArray: SparseArray<C>?): List<C>? {
        if (sparseArray == null) return null
        val arrayList = ArrayList<C>(sparseArray.size())
        for (i in 0 until sparseArray.size())
            arrayList.add(sparseArray.valueAt(i))
        return arrayList
    }

}
