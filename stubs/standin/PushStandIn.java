package standin;

import java.io.IOException;

/**
 * Stand-in for the push server, on the loopback port the push setting names: keeps the app's push
 * connections and sends a message (JSON text) to all of them.
 */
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
