/*
 * Room access for the bullet_apps table. Three queries return Flows that emit again whenever the
 * table changes, and one returns a plain list. Writes insert with replacement, update rows by
 * primary key, or delete by id.
 */
package com.gartevia.bulletnotification.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.gartevia.bulletnotification.data.vo.BulletApp
import kotlinx.coroutines.flow.Flow

@Dao
abstract class BulletAppDao {

    /**
     * Higher bulletStatus comes first. For example, statuses 0, 2, 1 with originalOrder 1, 2, 3
     * come out as 2, 1, 0.
     */
    @Query("SELECT * FROM bullet_apps ORDER BY bulletStatus DESC, originalOrder ASC")
    abstract fun getAll(): Flow<List<BulletApp>>

    @Query("SELECT * FROM bullet_apps WHERE bulletStatus!=0 ORDER BY originalOrder ASC")
    abstract fun getAllActivated(): Flow<List<BulletApp>>

    @Query("SELECT * FROM bullet_apps WHERE bulletStatus=0 ORDER BY originalOrder ASC")
    abstract fun getAllInactive(): Flow<List<BulletApp>>

    /**
     * This is a blocking call, not a suspend one. Room rejects it on the main thread unless the
     * builder allows main-thread queries.
     */
    @Query("SELECT * FROM bullet_apps")
    abstract fun getAllSuspend(): List<BulletApp>

    /**
     * A row with the same primary key is removed and replaced by the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(bulletAppList: List<BulletApp>)

    @Update
    abstract fun update(bulletApp: BulletApp)

    @Update
    abstract fun updateAll(bulletAppList: List<BulletApp>)

    @Query("DELETE from bullet_apps WHERE id=:id")
    abstract fun delete(id: Int)
}
