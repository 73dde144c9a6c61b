/*
 * OkHttp interceptor that adds auth and device headers to each outgoing request and watches
 * responses for authorization failures. request() copies the original request and adds the stored
 * token, device id and Facebook uid when present, plus fixed OS, app-version and environment
 * headers. intercept() sends that request, and on a 401 or 403 it publishes a login request on the
 * app-wide event stream.
 */
package studio.welvador.lib.interceptor

import android.os.Build
import com.pellalin.utility.ApplicationEvent
import com.pellalin.utility.applicationEvents
import io.vina.screen.login.model.FacebookAccessToken
import io.vina.shared.provider.DeviceIdProvider
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import studio.welvador.lib.dagger.ApplicationScope
import studio.welvador.lib.dagger.FacebookUidPreference
import studio.welvador.lib.dagger.TokenPreference
import studio.welvador.lib.preference.StringPreference
import timber.log.Timber

@ApplicationScope
class ApiRequestInterceptor @Inject constructor(
    private val deviceIdProvider: DeviceIdProvider,
    private val facebookAccessToken: FacebookAccessToken,
    @param:TokenPreference private val tokenPreference: StringPreference,
    @param:FacebookUidPreference private val facebookUidPreference: StringPreference
) : Interceptor {

    // Keeps only the "major.minor" part of the release string
    private val osVersion = Build.VERSION.RELEASE.replace("(\\d+[.]\\d+)(.*)".toRegex(), "$1").toDouble()
    private val version = "2.1.2"
    private val deviceOs = "ANDROID".intern()
    /**
     * The URL literal does not contain "staging", so env is "PROD".
     */
    private val env = if ("https://api.service.example/api/v1/".contains("staging")) "STAG" else "PROD"

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = request(chain.request())
        val response = chain.proceed(request)

        when (response.code()) {
            401, 403 -> {
                Timber.w("Authorization failed, login requested.")
                // The failed response is still returned, so the caller receives the 401/403 after
                // the event fires.
                applicationEvents.onNext(ApplicationEvent.RequestLogin)
            }
        }

        return response
    }

    private fun request(initialRequest: Request): Request {
        val builder = initialRequest.newBuilder()
        tokenPreference.get()?.let {
            builder.header("X-Auth-Token", it)
        }
        deviceIdProvider.getDeviceId()?.let {
            builder.header("X-Auth-Device-Id", it)
        }
        val currentAccessToken = facebookAccessToken.currentAccessToken
        // The user id of the live SDK token takes precedence, and the saved preference is used
        // only when no token is current.
        val fbUid = currentAccessToken?.userId ?: facebookUidPreference.get()
        fbUid?.let {
            // Writing the uid back on every request keeps the last known value after the SDK token
            // is gone.
            facebookUidPreference.set(fbUid)
            builder.header("X-Auth-Facebook-Uid", fbUid)
        }

        builder.header("DEVICE-OS", deviceOs)
        // Release "8.1.0" becomes 8.1, which is sent as "8.1"; "9" has no minor part, so it stays
        // 9 and is sent as "9.0".
        builder.header("DEVICE-OS-VERSION", osVersion.toString())
        builder.header("APP-VERSION", version)
        builder.header("APP-ENV", env)

        return builder.build()
    }
}
