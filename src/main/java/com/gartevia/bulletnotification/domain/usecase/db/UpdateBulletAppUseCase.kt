/*
 * Updates one app through the repository each time the returned cold Flow is collected, then emits
 * Unit; nothing runs before collection.
 */
package com.gartevia.bulletnotification.domain.usecase.db

import com.gartevia.bulletnotification.data.db.BulletRepository
import com.gartevia.bulletnotification.data.vo.BulletApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class UpdateBulletAppUseCase @Inject constructor(private val repository: BulletRepository) {
    operator fun invoke(bulletApp: BulletApp): Flow<Unit> = flow { emit(repository.update(bulletApp)) }
}
