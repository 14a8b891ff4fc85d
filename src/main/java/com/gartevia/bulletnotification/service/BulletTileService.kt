/*
 * Backs a Quick Settings tile that mirrors and toggles the app's on/off switch. Each start command
 * relaunches a collector on an IO scope that follows the switch-status flow and repaints the tile.
 * The tile lifecycle callbacks repaint it directly from localConfig.isEnabled instead. A click
 * inverts the tile's currently shown state through updateSwitchStatusUseCase, so what the tile
 * displays is the input to the toggle. onDestroy cancels the scope, which ends any running
 * collector.
 */
package com.gartevia.bulletnotification.service

import android.content.Intent
import android.service.quicksettings.Tile

import com.gartevia.bulletnotification.core.config.LocalConfig
import com.gartevia.bulletnotification.domain.usecase.switchstatus.GetSwitchStatusUseCase
import com.gartevia.bulletnotification.domain.usecase.switchstatus.UpdateSwitchStatusUseCase

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import timber.log.Timber

@AndroidEntryPoint
class BulletTileService : Hilt_BulletTileService() {

    @Inject
    lateinit var getSwitchStatusUseCase: GetSwitchStatusUseCase

    @Inject
    lateinit var updateSwitchStatusUseCase: UpdateSwitchStatusUseCase

    @Inject
    lateinit var localConfig: LocalConfig

    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Holds the running collector so monitorStatus can cancel it before launching another, keeping
     * at most one active.
     */
    private var monitorJob: Job? = null

    /**
     * monitorStatus is called on every start command; each start replaces the collector of the one
     * before.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        monitorStatus()
        return super.onStartCommand(intent, flags, startId)
    }

    private fun monitorStatus() {
        monitorJob?.cancel()
        monitorJob = scope.launch {
            getSwitchStatusUseCase().toFlow(true)
                .collectLatest { status ->
                    Timber.d("monitorStatus: $status")
                    // The safe calls skip the repaint whenever qsTile is null.
                    qsTile?.state = if (status) {
                        Tile.STATE_ACTIVE
                    } else {
                        Tile.STATE_INACTIVE
                    }
                    qsTile?.updateTile()
                }
        }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    override fun onTileAdded() {
        super.onTileAdded()
        val status = localConfig.isEnabled
        qsTile?.state = if (status) Tile.STATE_ACTIVE else Tile.STATE_INACTIVE
        qsTile?.updateTile()
    }

    override fun onClick() {
        super.onClick()
        qsTile?.apply {
            // For example, an active tile gives toggle = true and sends false. Any other state,
            // including unavailable, sends true.
            val toggle = this.state == Tile.STATE_ACTIVE
            updateSwitchStatusUseCase(!toggle)
        }
    }

    override fun onStartListening() {
        super.onStartListening()
        // Reads the stored value rather than waiting for the flow, so the tile is painted as soon
        // as listening starts.
        val status = localConfig.isEnabled
        qsTile?.state = if (status) Tile.STATE_ACTIVE else Tile.STATE_INACTIVE
        qsTile?.updateTile()
    }

    override fun onStopListening() {
        super.onStopListening()
        val status = localConfig.isEnabled
        qsTile?.state = if (status) Tile.STATE_ACTIVE else Tile.STATE_INACTIVE
        qsTile?.updateTile()
    }
}
