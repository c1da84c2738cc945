/*
 * Stand-in for the push server on a loopback port (the fm_push_url setting points at it): keeps the app's push
 * connections and sends a message (JSON text) to all of them.
 */
package standin;

import java.io.IOException;

public class PushStandIn extends WsStandIn {

    public PushStandIn(int port) throws IOException {
        super(port);
    }

    public void push(String message) {
        sendAll(message);
    }

    @Override
    protected void onOpen(Conn conn) {
    }

    @Override
    protected void onText(Conn conn, String text) {
    }
}
