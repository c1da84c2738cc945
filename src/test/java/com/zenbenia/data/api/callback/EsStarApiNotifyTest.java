package com.zenbenia.data.api.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenbenia.data.api.EsDataApi;
import com.zenbenia.data.api.event.QuoteEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class EsStarApiNotifyTest {
    /**
     * Capacity 4; the test expects a single event.
     */
    private final BlockingQueue<QuoteEvent> events = new ArrayBlockingQueue<>(4);

    @Subscribe
    public void onQuoteEvent(QuoteEvent event) {
        events.add(event);
    }

    @Before
    public void register() {
        EsDataApi.initDataAPI(RuntimeEnvironment.getApplication(), "1");
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    // Header of a quote push: source, event, chain, error code and text, k-line type, session, contract.
    private static byte[] quoteHeader(int event, int errorCode, String contractNo) {
        // Little-endian, 264 bytes. The fixed fields take 1+1+1+4+201+1+4 = 213 bytes. The 13-byte
        // contract brings this to 226, and zeros pad the rest.
        ByteBuffer header = ByteBuffer.allocate(264).order(ByteOrder.LITTLE_ENDIAN);
        header.put((byte) 0x51).put((byte) event).put((byte) '0').putInt(errorCode);
        // The error text stays zeroed, so the message asserted below must come from error code -1.
        header.put(new byte[201]).put((byte) 'M').putInt(1);
        header.put(contractNo.getBytes());
        return header.array();
    }

    @Test
    public void quotePushIsPostedAsQuoteEventWithItsErrorMessage() throws InterruptedException {
        EsStarApiNotify.getInstance().Invoke(quoteHeader(32, -1, "ZCE|F|SR|2405"), null);

        QuoteEvent event = events.poll(5, TimeUnit.SECONDS);
        assertEquals(32, event.getAction());
        assertEquals("ZCE|F|SR|2405", event.getContractNo());
        assertEquals('M', event.getKLineType());
        // The chain byte '0' must read as true.
        assertTrue(event.getSrvChain());
        // The message is looked up from error code -1, as the error text was left zeroed.
        assertEquals("message_n1", event.getSrvErrorText());
    }
}
