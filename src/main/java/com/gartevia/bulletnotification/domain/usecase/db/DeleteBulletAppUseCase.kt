/*
 * Deletes the app with the given id through the repository when the returned Flow is collected,
 * then emits Unit once.
 */
package com.gartevia.bulletnotification.domain.usecase.db

import com.gartevia.bulletnotification.data.db.BulletRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class DeleteBulletAppUseCase @Inject constructor(private val repository: BulletRepository) {
    operator fun invoke(id: Int): Flow<Unit> = flow { emit(repository.delete(id)) }
}
