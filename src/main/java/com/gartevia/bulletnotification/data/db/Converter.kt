/*
 * Room converters that store a Date as epoch milliseconds and back; null stays null in both
 * directions.
 */
package com.gartevia.bulletnotification.data.db

import androidx.room.TypeConverter
import java.util.Date

class Converter {
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? = date?.time
}
