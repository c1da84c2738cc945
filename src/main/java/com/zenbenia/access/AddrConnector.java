package com.zenbenia.access;

import android.content.Context;

import com.zenbenia.data.api.EsBaseApi;
import com.zenbenia.database.entity.ServerAddress;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Races TCP connects to a list of server addresses: the first that answers is reported through
 * onResult; when none answers, onError(1) says to stop waiting.
 * <p>
 * The server host is a setting: the system property "es.server.address" ("host" or "host:port"),
 * else the string resource es_server_host. When set, every address is tried on that host (keeping
 * its port unless the property names one) and the address that answered is reported.
 */
public class AddrConnector {
    private static final int CONNECT_TIMEOUT_MS = 5000;

    public interface ResultListener {
        // 1: no address answered.
        void onError(int connStatus);

        void onResult(ServerAddress addr);
    }

    /**
     * One thread is started per address, and each connect waits up to 5 s. The listener is called
     * on one of those threads, not on the caller's thread.
     */
    public void connect(final ServerAddress[] addrs, final ResultListener listener) {
        if (addrs == null || addrs.length == 0) {
            listener.onError(1);
            return;
        }
        // answered lets onResult fire at most once. failures counts every thread that did not win.
        final AtomicBoolean answered = new AtomicBoolean();
        final AtomicInteger failures = new AtomicInteger();
        final String[] setting = getServerSetting();
        for (final ServerAddress addr : addrs) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ServerAddress target = toTarget(addr, setting);
                    // Only the first thread that connects wins the compareAndSet. Later successful
                    // threads fall to the else branch and count as failures.
                    if (target != null && canConnect(target) && answered.compareAndSet(false, true)) {
                        listener.onResult(target);
                    } else if (failures.incrementAndGet() == addrs.length && !answered.get()) {
                        listener.onError(1);
                    }
                }
            }, "AddrConnector").start();
        }
    }

    private static ServerAddress toTarget(ServerAddress addr, String[] setting) {
        if (addr == null || setting == null) {
            return addr;
        }
        // "host:9000" splits into two parts, and every target uses port 9000; "host" alone keeps
        // each address's own port. A non-numeric port throws inside the thread.
        int port = setting.length > 1 ? Integer.parseInt(setting[1]) : addr.getPort();
        ServerAddress target = new ServerAddress(setting[0], port);
        target.setWeight(addr.getWeight());
        target.setName(addr.getName());
        return target;
    }

    private static String[] getServerSetting() {
        String address = System.getProperty("es.server.address");
        if (address == null || address.isEmpty()) {
            Context context = EsBaseApi.getInstance().getContext();
            // getIdentifier returns 0 when the app has no such resource.
            int id = context.getResources().getIdentifier("es_server_host", "string", context.getPackageName());
            address = id == 0 ? null : context.getString(id);
        }
        return address == null || address.isEmpty() ? null : address.split(":");
    }

    private static boolean canConnect(ServerAddress addr) {
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(addr.getIp(), addr.getPort()), CONNECT_TIMEOUT_MS);
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            try {
                socket.close();
            } catch (Exception ignored) {
            }
        }
    }
}
