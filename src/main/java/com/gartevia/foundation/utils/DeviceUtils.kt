/*
 * Joins maker and model into a device name, leaving the maker out when the model already begins
 * with it.
 */
package com.gartevia.foundation.utils

import android.os.Build

object DeviceUtils {
    fun getDeviceName(): String =
        if (Build.MODEL.startsWith(Build.MANUFACTURER, ignoreCase = true)) Build.MODEL
        else "${Build.MANUFACTURER} ${Build.MODEL}"
}
