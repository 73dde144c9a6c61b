package io.vina.shared.module

import dagger.Module

/**
 * Listed in AppComponent; the user bindings come from UserServiceImpl's @Inject constructor, so
 * this module provides nothing itself.
 */
@Module
class UserModule
