package com.garrinia.features.userengagement.facebook

import io.reactivex.subjects.b

internal object FacebookConnectorBus {
    /**
     * Shared process-wide; late subscribers miss earlier emissions unless the subject replays
     * them.
     */
    private val connectionSubject = b.create<ConnectionData>()

    fun getConnectionStream(): io.reactivex.f<ConnectionData> = connectionSubject

    /**
     * Every subscriber receives each published connection.
     */
    fun publish(connectionData: ConnectionData) = connectionSubject.onNext(connectionData)
}
