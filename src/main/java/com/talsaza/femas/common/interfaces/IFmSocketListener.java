package com.talsaza.femas.common.interfaces;

import okio.ByteString;

/**
 * Events of a socket, each tagged with the socket's id.
 */
public interface IFmSocketListener {
    /**
     * Each method gets the id of the socket the event came from, so one listener can serve several
     * sockets.
     */
    void onOpen(byte socketId);

    void onReconnectOpen(byte socketId);

    void onMessage(byte socketId, String text);

    void onMessage(byte socketId, ByteString bytes);

    void showDisconnectTip(byte socketId);
}
