/*
 * Returns the repository's Flow of inactive apps unchanged, so collectors see each list the DAO
 * emits.
 */
package com.gartevia.bulletnotification.domain.usecase.db

import com.gartevia.bulletnotification.data.db.BulletRepository
import com.gartevia.bulletnotification.data.vo.BulletApp
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetInactiveBulletAppUseCase @Inject constructor(private val repository: BulletRepository) {
    operator fun invoke(): Flow<List<BulletApp>> = repository.getInactive()
}
