/*
 * A singleton pass-through over BulletAppDao: each method forwards its arguments unchanged and
 * returns the DAO's result.
 */
package com.gartevia.bulletnotification.data.db

import com.gartevia.bulletnotification.data.vo.BulletApp
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BulletRepository @Inject constructor(private val bulletAppDao: BulletAppDao) {
    fun getActivated() = bulletAppDao.getAllActivated()

    fun getInactive() = bulletAppDao.getAllInactive()

    /**
     * This is not a suspend function, so getAllSuspend is an ordinary call here and reads on the
     * caller's thread.
     */
    fun getAll(): List<BulletApp> = bulletAppDao.getAllSuspend()

    fun insertAll(bulletApps: List<BulletApp>) = bulletAppDao.insertAll(bulletApps)

    fun update(bulletApp: BulletApp) = bulletAppDao.update(bulletApp)

    fun updateAll(bulletApps: List<BulletApp>) = bulletAppDao.updateAll(bulletApps)

    fun delete(id: Int) = bulletAppDao.delete(id)
}
