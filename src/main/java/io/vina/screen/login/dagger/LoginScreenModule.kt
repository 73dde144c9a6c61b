/*
 * Supplies the login screen's Dagger bindings: the controller itself, a Facebook callback manager
 * and login request code, and the permissions and profile fields for the Graph request. Every
 * binding is controller-scoped, so each subcomponent shares one instance of each. The fields
 * string is the only input another provider depends on, as it feeds the parameters bundle.
 */
package io.vina.screen.login.dagger

import android.os.Bundle
import com.bluelinelabs.conductor.Controller
import com.facebook.CallbackManager
import com.facebook.internal.CallbackManagerImpl
import dagger.Module
import dagger.Provides
import io.vina.screen.login.LoginController
import studio.welvador.lib.dagger.ControllerScope
import studio.welvador.lib.dagger.FacebookFields
import studio.welvador.lib.dagger.FacebookParameters
import studio.welvador.lib.dagger.FacebookPermissions
import studio.welvador.lib.dagger.FacebookRequestCode

@Module
class LoginScreenModule(private val loginController: LoginController) {

    @Provides
    @ControllerScope
    fun provideController(): Controller = loginController

    @Provides
    @ControllerScope
    fun provideCallbackManager(): CallbackManager = CallbackManager.Factory.create()

    @Provides
    @ControllerScope
    @FacebookRequestCode
    fun provideRequestCode(): Int = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()

    @Provides
    @ControllerScope
    @FacebookPermissions
    fun providePermissions(): List<String> = listOf(
            "public_profile",
            "email",
            "user_friends",
            "user_location",
            "user_birthday"
    )

    @Provides
    @ControllerScope
    @FacebookParameters
    fun provideParametersBundle(@FacebookFields fields: String): Bundle = Bundle().apply {
        putString("fields", fields)
    }

    @Provides
    @ControllerScope
    @FacebookFields
    fun provideFields(): String = "id, first_name, last_name, name, email, gender, location, birthday, work, education"
}
