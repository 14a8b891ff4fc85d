/*
 * Gives Coil one cache key per package name, shared by every BulletApp with that name.
 */
package com.gartevia.bulletnotification.core.fetcher

import coil.key.Keyer
import coil.request.Options
import com.gartevia.bulletnotification.data.vo.BulletApp

class BulletKeyer : Keyer<BulletApp> {
    override fun key(data: BulletApp, options: Options): String {
        // For example, a package named x gets the key bullet_x.
        return "bullet_" + data.packageName
    }
}
