/*
 * Holds an app-wide constant, the privacy policy page address, needing no instance.
 */
package com.gartevia.bulletnotification.core.constant

class Constants {
    companion object {
        const val PRIVACY_URL = "https://privacy.example/view/app-policy"
    }
}
