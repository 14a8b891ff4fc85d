/*
 * Listens for posted notifications and reduces each one to its package name, group-summary flag,
 * title and text. It then passes these to onAddBullet, an empty hook that subclasses override to
 * act on them. Removals are only logged.
 */
package com.gartevia.bulletnotification.service

import android.app.Notification
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification

import timber.log.Timber

open class BaseNotificationService : NotificationListenerService() {

    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        super.onNotificationPosted(sbn)

        sbn?.apply {
            val packageName = this.packageName
            // A null notification ends the whole callback, because return inside the inline apply
            // leaves onNotificationPosted itself.
            val notify = this.notification ?: return
            // This parses as (flags and FLAG_GROUP_SUMMARY) != 0, because the infix and binds
            // tighter than !=.
            val isGroup = notify.flags and Notification.FLAG_GROUP_SUMMARY != 0
            val title = notify.extras.getCharSequence(Notification.EXTRA_TITLE)
            val text = notify.extras.getCharSequence(Notification.EXTRA_TEXT)

            Timber.d("onNotificationPosted: $packageName, $title, $text")

            // A missing title or text becomes an empty string, so the hook always receives
            // non-null values.
            val titleStr = title?.toString() ?: ""
            val textStr = text?.toString() ?: ""

            onAddBullet(isGroup, this, packageName, titleStr, textStr)
        }
    }

    override fun onNotificationRemoved(
        sbn: StatusBarNotification?,
        rankingMap: RankingMap?,
        reason: Int
    ) {
        super.onNotificationRemoved(sbn, rankingMap, reason)

        Timber.d("onNotificationRemoved")
    }

    open fun onAddBullet(
        isGroup: Boolean,
        sbn: StatusBarNotification,
        packageName: String,
        title: String,
        text: String
    ) {
    }
}
