/*
 * Provides one database for the app's lifetime through BulletDatabase.getInstance, and the DAO
 * taken from that database.
 */
package com.gartevia.bulletnotification.core.inject

import android.content.Context
import com.gartevia.bulletnotification.data.db.BulletAppDao
import com.gartevia.bulletnotification.data.db.BulletDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    /**
     * Takes the application context, so the database is never tied to an activity.
     */
    @Provides
    @Singleton
    fun provideBulletDatabase(@ApplicationContext context: Context): BulletDatabase =
        BulletDatabase.getInstance(context)

    /**
     * This binding is unscoped, so each injection calls bulletAppDao() again on the single
     * database.
     */
    @Provides
    fun provideBulletAppDao(database: BulletDatabase): BulletAppDao = database.bulletAppDao()
}
