/*
 * Records server addresses in the AddressDao table with a count that success raises and failure
 * resets or removes, and reads them back merged with built-in lists. The type argument is stored
 * in and filtered on the weight column, and both methods fetch the session from DatabaseManager on
 * each call.
 */
package com.zenbenia.database;

import android.content.Context;
import android.text.TextUtils;

import com.zenbenia.database.entity.ServerAddress;
import com.zenbenia.database.gen.AddressDao;
import com.zenbenia.database.gen.DaoSession;

import java.util.List;

public class AddressManager extends BaseManager {

    /**
     * Built-in entries appended on type 1 reads.
     */
    private static final ServerAddress[] backupAddresses = new ServerAddress[]{
            new ServerAddress("203.0.113.1", 8080),
            new ServerAddress("203.0.113.2", 8080),
            new ServerAddress("203.0.113.3", 8080)
    };

    /**
     * Built-in entries appended on type 0 reads.
     */
    public static final ServerAddress[] addresses = new ServerAddress[]{
            new ServerAddress("203.0.113.4", 55001),
            new ServerAddress("203.0.113.5", 55001),
            new ServerAddress("203.0.113.6", 55001),
            new ServerAddress("203.0.113.7", 55001),
            new ServerAddress("203.0.113.8", 55001),
            new ServerAddress("203.0.113.9", 55001),
            new ServerAddress("203.0.113.10", 55001),
            new ServerAddress("203.0.113.11", 55001),
            new ServerAddress("203.0.113.12", 55001),
            new ServerAddress("203.0.113.13", 55001)
    };

    private Context context;

    public AddressManager(Context context) {
        this.context = context;
    }

    /**
     * 保存服务器地址
     */
    public int saveAddress(String ip, int port, int type, String name, boolean isSuccess) {
        // Returns -9 for an empty ip or zero port, -10 with no session, -3 when a failing address
        // is deleted, the new row id as an int when a new address succeeds, and 0 otherwise.
        int ret = 0;
        if (TextUtils.isEmpty(ip) || port == 0) {
            return -9;
        }
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession == null) {
            return -10;
        }
        ServerAddress server = daoSession.getAddressDao().queryBuilder()
                .where(AddressDao.Properties.Ip.eq(ip))
                .where(AddressDao.Properties.Port.eq(port))
                .build().unique();
        if (server != null) {
            int count = server.getCount();
            if (isSuccess) {
                server.setCount(count + 1);
            } else {
                // Failure at count 1 deletes the row, at any other count resets it to 1; e.g.
                // count 3 fails to 1 and the next failure deletes it.
                if (count == 1) {
                    daoSession.getAddressDao().delete(server);
                    return -3;
                } else {
                    server.setCount(1);
                }
            }
            daoSession.getAddressDao().update(server);
        } else {
            // A failing address with no row is not stored.
            if (isSuccess) {
                server = new ServerAddress(ip, port, 1);
                server.setWeight(type);
                server.setName(name);
                ret = (int) daoSession.getAddressDao().insert(server);
            }
        }
        return ret;
    }

    /**
     * 获取服务器地址列表
     */
    public ServerAddress[] getAddresses(int type) {
        // Stays null, not an empty array, when there is no session.
        ServerAddress[] results = null;
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession == null) {
            return results;
        }
        List<ServerAddress> addressList = daoSession.getAddressDao().queryBuilder()
                .where(AddressDao.Properties.Weight.eq(type))
                .orderDesc(AddressDao.Properties.Weight)
                .build().list();
        // Types 0 and 1 append their built-in list after the stored rows, skipping entries equal
        // by ip and port; e.g. 2 stored rows, one matching a built-in, give 11 entries for type 0.
        if (type == 0 || type == 1) {
            for (ServerAddress address : type == 0 ? addresses : backupAddresses) {
                if(!addressList.contains(address)) {
                    addressList.add(address);
                }
            }
        }
        return addressList.toArray(new ServerAddress[0]);
    }
}
