/*
 * A process-wide PublishSubject that carries ConnectionData from FacebookFragment to
 * FacebookConnector; subscribers see only items published after they subscribe, with no replay.
 */
package com.garrinia.features.userengagement.facebook

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

internal object FacebookConnectorBus {
    private val connectionSubject = PublishSubject.create<ConnectionData>()

    fun getConnectionStream(): Observable<ConnectionData> = connectionSubject

    fun publish(connectionData: ConnectionData) = connectionSubject.onNext(connectionData)
}
