/*
 * Stand-in for the quote front servers that AddrConnector races to (the real ones sit behind the
 * fixed addresses in AddressManager and are not reachable here). It only accepts TCP connections on
 * this machine and closes them, which is all the race asks of a server; the protocol after it is
 * the native layer's. start() points the data layer at it through "es.server.address".
 */
package com.zenbenia.access;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class AccessServerStandIn {
    private final ServerSocket serverSocket;

    private AccessServerStandIn() throws IOException {
        serverSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!serverSocket.isClosed()) {
                    try (Socket ignored = serverSocket.accept()) {
                        // answered; nothing more to say
                    } catch (IOException e) {
                        return;
                    }
                }
            }
        }, "AccessServerStandIn");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public static AccessServerStandIn start() throws IOException {
        AccessServerStandIn standIn = new AccessServerStandIn();
        System.setProperty("es.server.address", "127.0.0.1:" + standIn.serverSocket.getLocalPort());
        return standIn;
    }

    public void stop() throws IOException {
        System.clearProperty("es.server.address");
        serverSocket.close();
    }
}
