/*
 * Sets up the app process: on creation it plants a debug logging tree and enqueues a periodic
 * status job, and it supplies the configurations that WorkManager and Coil build themselves from.
 * The Coil loader registers a keyer and a fetcher for BulletApp, so a BulletApp can be passed
 * where an image is expected and its result is cached in memory and on disk under the keyer's key.
 */
package com.gartevia.bulletnotification

import androidx.work.Configuration
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.disk.DiskCache
import coil.memory.MemoryCache
import com.gartevia.bulletnotification.core.fetcher.BulletIconFetcher
import com.gartevia.bulletnotification.core.fetcher.BulletKeyer
import com.gartevia.bulletnotification.core.workmanager.StatusWorkManager
import com.gartevia.bulletnotification.data.vo.BulletApp
import dagger.hilt.android.HiltAndroidApp
import timber.log.Timber
import java.util.concurrent.TimeUnit

@HiltAndroidApp
class BulletApplication : Hilt_BulletApplication(), ImageLoaderFactory, Configuration.Provider {
    override fun onCreate() {
        super.onCreate()

        Timber.plant(Timber.DebugTree())

        startWorkManager()
    }

    private fun startWorkManager() {
        // 15 minutes is WorkManager's minimum periodic interval, so shorter values would be raised
        // to it anyway. Unique work under KEEP: a later start of the app keeps the job it finds.
        val request = PeriodicWorkRequest.Builder(
            StatusWorkManager::class.java,
            15,
            TimeUnit.MINUTES
        ).build()
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            StatusWorkManager::class.java.name,
            ExistingPeriodicWorkPolicy.KEEP,
            request
        )
    }

    /**
     * WorkManager initialises itself on demand from this where no startup provider has done it.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    /**
     * Coil calls this factory lazily when its shared loader is first needed, so these settings
     * apply to every load made through it.
     */
    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
            .respectCacheHeaders(false)
            .memoryCache {
                // The memory cache may take up to half of the memory Coil considers available to
                // the app.
                MemoryCache.Builder(this)
                    .maxSizePercent(0.5)
                    .build()
            }
            .diskCache {
                // Files go to a dedicated folder under the app cache directory, sized as a share
                // of disk space.
                DiskCache.Builder()
                    .directory(cacheDir.resolve("image_cache"))
                    .maxSizePercent(0.8)
                    .build()
            }
            .components {
                // The keyer and the fetcher are both bound to BulletApp, so a BulletApp is looked
                // up and loaded under the same key.
                add(BulletKeyer(), BulletApp::class.java)
                // The factory is handed the application itself as its context.
                add(BulletIconFetcher.Factory(this@BulletApplication), BulletApp::class.java)
            }
            .build()
    }
}
