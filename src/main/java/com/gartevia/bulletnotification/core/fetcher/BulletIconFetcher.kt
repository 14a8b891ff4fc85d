/*
 * Supplies Coil with launcher icons for BulletApp values. The Factory creates one fetcher per
 * request, and fetch looks the package up in PackageManager and returns its icon directly as a
 * drawable. Vector icons are swapped for a transparent drawable. BulletKeyer provides the cache
 * key for the same data type.
 */
package com.gartevia.bulletnotification.core.fetcher

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import coil.ImageLoader
import coil.decode.DataSource
import coil.fetch.DrawableResult
import coil.fetch.FetchResult
import coil.fetch.Fetcher
import coil.request.Options
import com.gartevia.bulletnotification.data.vo.BulletApp

class BulletIconFetcher(
    private val bulletApp: BulletApp,
    private val context: Context
) : Fetcher {

    override suspend fun fetch(): FetchResult {
        val packageName = bulletApp.packageName

        val packageManager = context.packageManager
        // Throws PackageManager.NameNotFoundException when the package is no longer installed.
        // Nothing here catches it, so the exception leaves fetch and the load fails.
        val packageInfo: PackageInfo =
            packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA)
        // The !! throws if applicationInfo is null. loadIcon falls back to the system default icon
        // when the app declares none.
        val drawable = packageInfo.applicationInfo!!.loadIcon(packageManager)

        // Vector icons are replaced by a transparent placeholder
        val usedDrawable: Drawable = when (drawable) {
            is VectorDrawable,
            is VectorDrawableCompat ->
                ColorDrawable(Color.TRANSPARENT)
            else -> drawable
        }

        // The drawable is already decoded in memory, so isSampled is false and Coil runs no
        // decoder on it.
        return DrawableResult(
            drawable = usedDrawable,
            isSampled = false,
            dataSource = DataSource.MEMORY
        )
    }

    /**
     * Holds only the Context. Options and imageLoader are ignored, so every request for the same
     * BulletApp yields the same kind of fetcher.
     */
    class Factory(private val context: Context) : Fetcher.Factory<BulletApp> {
        override fun create(
            data: BulletApp,
            options: Options,
            imageLoader: ImageLoader
        ): Fetcher {
            return BulletIconFetcher(data, context)
        }
    }
}
