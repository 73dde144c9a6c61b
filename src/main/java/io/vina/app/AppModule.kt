/*
 * Dagger module that supplies application-wide objects built from the Application given to its
 * constructor: the Application and its context, default SharedPreferences, the ContentResolver, a
 * Room database and four RxJava schedulers told apart by qualifier annotations. Every provider is
 * marked @ApplicationScope.
 */
package io.vina.app

import android.app.Application
import android.arch.persistence.room.Room
import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.vina.cache.VinaDatabase

import studio.welvador.lib.dagger.ApplicationContext
import studio.welvador.lib.dagger.ApplicationScope
import studio.welvador.lib.dagger.ComputationScheduler
import studio.welvador.lib.dagger.IoScheduler
import studio.welvador.lib.dagger.MainScheduler
import studio.welvador.lib.dagger.SingleScheduler

@Module
open class AppModule(private val application: Application) {

    @Provides
    @ApplicationScope
    fun provideApplication(): Application = application

    @Provides
    @ApplicationScope
    @ApplicationContext
    fun provideApplicationContext(): Context = application.applicationContext

    /**
     * Takes the Application as a parameter instead of reading the field, so Dagger resolves it
     * through provideApplication; both refer to the same instance.
     */
    @Provides
    @ApplicationScope
    fun provideSharedPreferences(application: Application): SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(application)

    /**
     * Qualifiers are needed because all four scheduler providers return the same Scheduler type;
     * each injection site must carry the matching annotation.
     */
    @Provides
    @ApplicationScope
    @MainScheduler
    fun provideMainScheduler(): Scheduler = AndroidSchedulers.mainThread()

    @Provides
    @ApplicationScope
    @IoScheduler
    fun provideIoScheduler(): Scheduler = Schedulers.io()

    @Provides
    @ApplicationScope
    @ComputationScheduler
    fun provideComputationScheduler(): Scheduler = Schedulers.computation()

    @Provides
    @ApplicationScope
    @SingleScheduler
    fun provideSingleScheduler(): Scheduler = Schedulers.single()

    /**
     * fallbackToDestructiveMigration makes Room drop and rebuild the tables when no migration
     * covers a schema version change, so stored data is lost instead of opening the database
     * failing.
     */
    @Provides
    @ApplicationScope
    fun provideDatabase(): VinaDatabase = Room.databaseBuilder(application, VinaDatabase::class.java, "vina-db")
            .fallbackToDestructiveMigration()
            .build()

    @Provides
    @ApplicationScope
    fun provideContentResolver(): ContentResolver = application.contentResolver
}
