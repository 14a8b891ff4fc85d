package com.gartevia.bulletnotification.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.gartevia.bulletnotification.data.vo.BulletApp

/**
 * A version 1 database, whose schema no migration here knows, is dropped and made anew; the home
 * screen then fills it again from the installed apps. If the version is raised again without a
 * migration, Room throws when it opens an older database.
 */
@Database(
    entities = [BulletApp::class],
    version = 2
)
@TypeConverters(Converter::class)
abstract class BulletDatabase : RoomDatabase() {

    abstract fun bulletAppDao(): BulletAppDao

    companion object {

        /**
         * Volatile so that a write made under the lock is seen by the unlocked null check in other
         * threads.
         */
        @Volatile
        private var instance: BulletDatabase? = null

        fun getInstance(context: Context): BulletDatabase {
            // Double-checked locking: only the first caller builds the database, and later callers
            // skip the lock.
            return instance ?: synchronized(this) {
                instance ?: buildDataBase(context).also { instance = it }
            }
        }

        private const val APP_DATA_BASE_NAME = "Bullet.db"

        private fun buildDataBase(context: Context): BulletDatabase {
            return Room.databaseBuilder(
                context,
                BulletDatabase::class.java,
                APP_DATA_BASE_NAME
            ).fallbackToDestructiveMigrationFrom(1).build()
        }
    }
}
