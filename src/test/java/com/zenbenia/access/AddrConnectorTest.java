package com.zenbenia.access;

import static org.junit.Assert.assertEquals;

import com.zenbenia.database.AddressManager;
import com.zenbenia.database.entity.ServerAddress;

import org.junit.Test;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

public class AddrConnectorTest {
    /**
     * Errors arrive as Integer status codes and wins as ServerAddress, so one queue holds both.
     * Capacity is 20.
     */
    private final BlockingQueue<Object> results = new ArrayBlockingQueue<>(20);

    private void race() {
        new AddrConnector().connect(AddressManager.addresses, new AddrConnector.ResultListener() {
            @Override
            public void onError(int connStatus) {
                results.add(connStatus);
            }

            @Override
            public void onResult(ServerAddress addr) {
                results.add(addr);
            }
        });
    }

    @Test
    public void fixedAddressesAreRacedOnThisMachineAndOneAnswerWins() throws Exception {
        AccessServerStandIn server = AccessServerStandIn.start();
        String[] hostPort = System.getProperty("es.server.address").split(":");
        race();
        // The property is read after start, so it holds the access server's host:port that must
        // win the race.
        assertEquals(new ServerAddress(hostPort[0], Integer.parseInt(hostPort[1])), results.poll(5, TimeUnit.SECONDS));
        server.stop();

        // a port held by a bound socket that does not listen: every address fails and the race gives up
        try (Socket held = new Socket()) {
            held.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
            System.setProperty("es.server.address", hostPort[0] + ":" + held.getLocalPort());
            race();
            // A race in which every address fails ends with a single error, status 1.
            assertEquals(1, results.poll(10, TimeUnit.SECONDS));
        }
        System.clearProperty("es.server.address");
        // No extra result arrived from either race: each race answers once.
        assertEquals(0, results.size());
    }
}
