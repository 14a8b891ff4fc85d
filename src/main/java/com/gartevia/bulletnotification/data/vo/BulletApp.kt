package com.gartevia.bulletnotification.data.vo

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room assign the key on insert.
 */
@Entity(tableName = "bullet_apps")
data class BulletApp(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val appName: String,
    @ColumnInfo(index = true) val packageName: String,

    val activatedTime: Long = -1,
    val originalOrder: Int = 0,
) {
    /**
     * Follows activatedTime, so that every copy that activates or deactivates an app stores it.
     */
    var bulletStatus: Int = if (activatedTime == -1L) 0 else 1
}
