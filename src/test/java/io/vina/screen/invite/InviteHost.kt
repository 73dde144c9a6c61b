package io.vina.screen.invite

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.view.View
import io.vina.R
import io.vina.host.AppHost
import org.robolectric.Robolectric

/** What the invite tests share: the device's address book and the way to the invite screens. */
object InviteHost {
  /** The device's contacts provider: the Data rows a test adds (column to value). */
  class DeviceContacts : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor {
      val columns = projection ?: rows.flatMap { it.keys }.distinct().toTypedArray()
      return MatrixCursor(columns).apply {
        rows.filter { args == null || it[ContactsContract.Data.MIMETYPE] in args }.forEach { row -> addRow(columns.map { row[it] }) }
      }
    }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    companion object {
      val rows = ArrayList<Map<String, Any?>>()
    }
  }

  /** Puts a person in the device's address book: a name row and, if given, a phone row. */
  fun deviceContact(contactId: Long, first: String, last: String, phone: String?) {
    Robolectric.setupContentProvider(DeviceContacts::class.java, ContactsContract.AUTHORITY)
    DeviceContacts.rows += mapOf(ContactsContract.Data.CONTACT_ID to contactId, ContactsContract.Data.MIMETYPE to StructuredName.CONTENT_ITEM_TYPE,
        StructuredName.GIVEN_NAME to first, StructuredName.FAMILY_NAME to last)
    if (phone != null) DeviceContacts.rows += mapOf(ContactsContract.Data.CONTACT_ID to contactId,
        ContactsContract.Data.MIMETYPE to Phone.CONTENT_ITEM_TYPE, Phone.NUMBER to phone)
  }

  /** From home: the account tab, then its header's invite row. */
  fun openInvites(activity: Activity) {
    activity.findViewById<View>(R.id.bottom_navigation_profile).performClick()
    AppHost.until("the account's invite row") { AppHost.shown(activity, R.id.vt_account_header_invite) }
    activity.findViewById<View>(R.id.vt_account_header_invite).performClick()
    AppHost.idle()
  }
}
