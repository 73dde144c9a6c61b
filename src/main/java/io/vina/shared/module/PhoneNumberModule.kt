/*
 * Offers libphonenumber's shared PhoneNumberUtil instance, from getInstance(), as an app-scoped
 * binding.
 */
package io.vina.shared.module

import com.google.i18n.phonenumbers.PhoneNumberUtil

import dagger.Module
import dagger.Provides

import studio.welvador.lib.dagger.ApplicationScope

@Module
class PhoneNumberModule {

    @Provides
    @ApplicationScope
    fun providePhoneNumberUtil(): PhoneNumberUtil = PhoneNumberUtil.getInstance()
}
