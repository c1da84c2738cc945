package com.zenbenia.database.gen;

import com.zenbenia.database.entity.EventReport;
import com.zenbenia.database.entity.QuoteDetail;
import com.zenbenia.database.entity.ServerAddress;
import com.zenbenia.database.entity.TimedRecord;
import com.zenbenia.database.entity.UserInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig addressDaoConfig;
    private final DaoConfig tCommodityDaoConfig;
    private final DaoConfig tContractDaoConfig;
    private final DaoConfig userInfoDataDaoConfig;
    private final DaoConfig timedRecordDaoConfig;

    private final AddressDao addressDao;
    private final TCommodityDao tCommodityDao;
    private final TContractDao tContractDao;
    private final UserInfoDataDao userInfoDataDao;
    private final TimedRecordDao timedRecordDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so each session gets its own identity scope. A shared config would share cached
        // entities across sessions.
        addressDaoConfig = daoConfigMap.get(AddressDao.class).clone();
        // With IdentityScopeType.None, this DAO keeps no entity cache.
        addressDaoConfig.initIdentityScope(type);

        tCommodityDaoConfig = daoConfigMap.get(TCommodityDao.class).clone();
        tCommodityDaoConfig.initIdentityScope(type);

        tContractDaoConfig = daoConfigMap.get(TContractDao.class).clone();
        tContractDaoConfig.initIdentityScope(type);

        userInfoDataDaoConfig = daoConfigMap.get(UserInfoDataDao.class).clone();
        userInfoDataDaoConfig.initIdentityScope(type);

        timedRecordDaoConfig = daoConfigMap.get(TimedRecordDao.class).clone();
        timedRecordDaoConfig.initIdentityScope(type);

        // The DAOs are built only after their configs have their identity scopes.
        addressDao = new AddressDao(addressDaoConfig, this);
        tCommodityDao = new TCommodityDao(tCommodityDaoConfig, this);
        tContractDao = new TContractDao(tContractDaoConfig, this);
        userInfoDataDao = new UserInfoDataDao(userInfoDataDaoConfig, this);
        timedRecordDao = new TimedRecordDao(timedRecordDaoConfig, this);

        // Generic session calls such as insert(entity) pick the DAO by entity class through these
        // pairs. Each entity class may map to only one DAO.
        registerDao(ServerAddress.class, addressDao);
        registerDao(QuoteDetail.class, tCommodityDao);
        registerDao(UserInfo.class, tContractDao);
        registerDao(EventReport.class, userInfoDataDao);
        registerDao(TimedRecord.class, timedRecordDao);
    }

    public void clear() {
        // Drops the cached entities, so later loads read from the database again. Objects already
        // handed out are not updated.
        addressDaoConfig.clearIdentityScope();
        tCommodityDaoConfig.clearIdentityScope();
        tContractDaoConfig.clearIdentityScope();
        userInfoDataDaoConfig.clearIdentityScope();
        timedRecordDaoConfig.clearIdentityScope();
    }

    public AddressDao getAddressDao() {
        return addressDao;
    }

    public TCommodityDao getTCommodityDao() {
        return tCommodityDao;
    }

    public TContractDao getTContractDao() {
        return tContractDao;
    }

    public UserInfoDataDao getUserInfoDataDao() {
        return userInfoDataDao;
    }

    public TimedRecordDao getTimedRecordDao() {
        return timedRecordDao;
    }
}
