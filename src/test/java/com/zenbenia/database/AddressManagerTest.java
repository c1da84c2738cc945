package com.zenbenia.database;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.zenbenia.data.api.EsDataApi;
import com.zenbenia.database.entity.ServerAddress;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AddressManagerTest {
    private AddressManager manager;

    @Before
    public void openDatabase() {
        Application app = RuntimeEnvironment.getApplication();
        EsDataApi.initDataAPI(app, "1");
        manager = new AddressManager(app);
        // Clears stored addresses so each test starts from the built-in list alone.
        DatabaseManager.getInstance().getDaoSession().getAddressDao().deleteAll();
    }

    @Test
    public void savedAddressesComeFirstInTheirGroupThenTheBuiltInOnes() {
        manager.saveAddress("10.0.0.1", 7000, 0, "quote", true);
        // Saving the same address again with success raises its count to 2 instead of adding a
        // row.
        manager.saveAddress("10.0.0.1", 7000, 0, "quote", true);
        manager.saveAddress("10.0.0.2", 7001, 10, "history", true);
        // This address is also in the built-in list, so group 0's result must list it only once.
        manager.saveAddress("203.0.113.5", 55001, 0, "", true);

        ServerAddress[] quote = manager.getAddresses(0);
        assertEquals(new ServerAddress("10.0.0.1", 7000), quote[0]);
        assertEquals(2, quote[0].getCount());
        assertEquals(new ServerAddress("203.0.113.5", 55001), quote[1]);
        // the built-in list follows, without the stored one twice
        assertEquals(1 + AddressManager.addresses.length, quote.length);

        // Group 10 gets no built-in addresses, only the stored one.
        assertArrayEquals(new ServerAddress[]{new ServerAddress("10.0.0.2", 7001)}, manager.getAddresses(10));
    }

    @Test
    public void failureDropsAnAddressWithOneSuccessAndResetsOthers() {
        manager.saveAddress("10.0.0.1", 7000, 10, "", true);
        manager.saveAddress("10.0.0.2", 7001, 10, "", true);
        manager.saveAddress("10.0.0.2", 7001, 10, "", true);

        // A failure on an address with a single success removes it and returns -3.
        assertEquals(-3, manager.saveAddress("10.0.0.1", 7000, 10, "", false));
        // An address with two successes survives a failure, but its count drops back to 1.
        manager.saveAddress("10.0.0.2", 7001, 10, "", false);

        ServerAddress[] history = manager.getAddresses(10);
        assertEquals(Arrays.asList(new ServerAddress("10.0.0.2", 7001)), Arrays.asList(history));
        assertEquals(1, history[0].getCount());
    }
}
