/*
 * Stand-in for the Play services app's location service (package com.google.android.gms), a
 * device service this host lacks. The served client (play-services-location 15.0.1) binds to the
 * app, asks its service broker for the location service and calls that over Binder; this answers
 * the calls the app makes, with the client's own transaction codes and parcels: the location
 * settings check (met while the device's GPS is on), the last location (none until the service has
 * handed out a fix, then the device's newest), and location updates, which carry the device's GPS
 * fix (its LocationManager, where a run sets it).
 */
package stubserver

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.GetServiceRequest
import com.google.android.gms.common.internal.IGmsCallbacks
import com.google.android.gms.common.internal.IGmsServiceBroker
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStatusCodes

class PlayLocationService(context: Context) : IGmsServiceBroker.Stub() {
    private val device = context.getSystemService(LocationManager::class.java)
    /** The fix last handed out, if any: after it, the last location is the device's newest fix. */
    private var last: Location? = null

    override fun getService(callbacks: IGmsCallbacks, request: GetServiceRequest) =
        callbacks.onPostInitComplete(0, service, null)

    private val service = object : Binder() {
        init { attachInterface(null, SERVICE) }

        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            if (code !in listOf(LAST_LOCATION, UPDATES, SETTINGS)) return super.onTransact(code, data, reply, flags)
            data.enforceInterface(SERVICE)
            reply?.writeNoException()
            when (code) {
                LAST_LOCATION -> reply?.let { write(it, last?.let { device.getLastKnownLocation(LocationManager.GPS_PROVIDER) }) }
                SETTINGS -> {
                    if (data.readInt() != 0) SafeParcelReader.skipUnknownField(data, SafeParcelReader.readHeader(data))
                    val met = device.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    call(data.readStrongBinder(), "com.google.android.gms.location.internal.ISettingsCallbacks",
                        LocationSettingsResult(if (met) Status.RESULT_SUCCESS else Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE)))
                }
                UPDATES -> {
                    // LocationRequestUpdateData: 1 the operation (1 request, 2 remove), 3 the
                    // listener, 6 the callback for the call's result
                    data.readInt()
                    val end = SafeParcelReader.validateObjectHeader(data)
                    var operation = 0
                    var listener: IBinder? = null
                    var callback: IBinder? = null
                    while (data.dataPosition() < end) {
                        val header = SafeParcelReader.readHeader(data)
                        when (SafeParcelReader.getFieldId(header)) {
                            1 -> operation = SafeParcelReader.readInt(data, header)
                            3 -> listener = SafeParcelReader.readIBinder(data, header)
                            6 -> callback = SafeParcelReader.readIBinder(data, header)
                            else -> SafeParcelReader.skipUnknownField(data, header)
                        }
                    }
                    val fix = if (operation == 1) device.getLastKnownLocation(LocationManager.GPS_PROVIDER) else null
                    if (listener != null && fix != null) {
                        last = fix
                        call(listener, "com.google.android.gms.location.ILocationListener", fix)
                    }
                    // FusedLocationProviderResult: 1 the status
                    call(callback, "com.google.android.gms.location.internal.IFusedLocationProviderCallback", object : Parcelable {
                        override fun writeToParcel(out: Parcel, flags: Int) {
                            val start = SafeParcelWriter.beginObjectHeader(out)
                            SafeParcelWriter.writeParcelable(out, 1, Status.RESULT_SUCCESS, flags, false)
                            SafeParcelWriter.finishObjectHeader(out, start)
                        }
                        override fun describeContents() = 0
                    })
                }
            }
            return true
        }
    }

    private fun write(parcel: Parcel, value: Parcelable?) {
        parcel.writeInt(if (value == null) 0 else 1)
        value?.writeToParcel(parcel, 0)
    }

    /** Method 1 of a client's callback interface, with one parcelable argument. */
    private fun call(binder: IBinder?, descriptor: String, value: Parcelable) {
        val data = Parcel.obtain()
        data.writeInterfaceToken(descriptor)
        write(data, value)
        binder?.transact(1, data, null, IBinder.FLAG_ONEWAY)
        data.recycle()
    }

    companion object {
        const val PACKAGE = "com.google.android.gms"
        const val ACTION = "com.google.android.location.internal.GoogleLocationManagerService.START"
        private const val SERVICE = "com.google.android.gms.location.internal.IGoogleLocationManagerService"
        private const val LAST_LOCATION = 21
        private const val UPDATES = 59
        private const val SETTINGS = 63
    }
}
