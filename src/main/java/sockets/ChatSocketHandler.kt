/*
 * Keeps a socket joined to one module's channel. The connect listener sends join on every
 * connection, so the channel is joined again after a reconnect, and connect() joins at once when
 * the socket is already connected.
 */
package sockets

import io.socket.client.Socket
import org.json.JSONObject

/**
 * Joins the live channel of one session, room or booth ([moduleType]: "session", "room" or
 * "booth"; [moduleId]) on [socket] once it connects, so the page hears its chat and polls.
 */
class ChatSocketHandler(private val socket: Socket, private val moduleType: String, private val moduleId: String?) {

    /** Connects the socket, if it is not connected yet, and joins the channel. */
    fun connect() {
        socket.on(Socket.EVENT_CONNECT) { join() }
        if (socket.connected()) join() else socket.connect()
    }

    private fun join() {
        // The payload carries the type and the id, and a null moduleId is sent as an empty string.
        socket.emit("join", JSONObject().put("type", moduleType).put("id", moduleId.orEmpty()))
    }
}
