package com.gartevia.bulletnotification.domain.usecase.db

import com.gartevia.bulletnotification.data.db.BulletRepository
import com.gartevia.bulletnotification.data.vo.BulletApp
import javax.inject.Inject

class GetAllBulletAppUseCase @Inject constructor(private val repository: BulletRepository) {
    /**
     * The stored apps, read at once: call it off the main thread.
     */
    operator fun invoke(): List<BulletApp> = repository.getAll()
}
