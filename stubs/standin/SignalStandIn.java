/*
 * Stand-in for the video-call signalling server on a loopback port (the fm_rtc_signal_url setting
 * points at it): one room; each join tells every client {"clientNumber":n}, and every text a client sends
 * (offer, answer, ICE) is relayed to the other clients and kept in received.
 */
package standin;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SignalStandIn extends WsStandIn {
    public final List<String> received = new CopyOnWriteArrayList<>();

    public SignalStandIn(int port) throws IOException {
        super(port);
    }

    @Override
    protected void onOpen(Conn conn) {
        sendAll("{\"clientNumber\":" + conns.size() + "}");
    }

    @Override
    protected void onText(Conn conn, String text) {
        received.add(text);
        for (Conn c : conns) {
            if (c != conn) c.send(text);
        }
    }
}
