/*
 * Owns one Socket.IO client per view model. getSocket creates the client on its first call and
 * returns the same one afterwards, and onCleared disconnects it.
 */
package com.torritra.socket

import androidx.lifecycle.ViewModel
import com.torritra.di.Store
import io.socket.client.IO
import io.socket.client.Socket
import java.net.URI

/**
 * The live socket of a page's chat and polls (a session's, a room's or a booth's): one socket to
 * the event platform's server, made when first asked for and closed with the view model.
 */
class SocketViewModel : ViewModel() {

    /**
     * The field is null until the first getSocket and again after onCleared, so a later call
     * builds a fresh socket. resolve("/") keeps the scheme, host and port of Store.baseUrl and
     * drops its path.
     */
    private var socket: Socket? = null

    /** The socket to the server of [Store.baseUrl] (not yet connected the first time). */
    fun getSocket(): Socket =
        socket ?: IO.socket(URI(Store.baseUrl).resolve("/")).also { socket = it }

    override fun onCleared() {
        socket?.disconnect()
        socket = null
    }

    /** The socket, under the name the log-out disconnects it by. */
    val socketManager: Socket
        get() = getSocket()
}
