package me.www.mepai.db.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO session over the app's database, holding one DAO per entity (as greenDAO's generator
 * makes it).
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig advertisementStatisticsDaoConfig;
    private final DaoConfig bannerStatisticsDaoConfig;
    private final DaoConfig startingUpScreenStatisticsDaoConfig;
    private final DaoConfig messageCenterUnreadNumDaoConfig;

    private final AdvertisementStatisticsDao advertisementStatisticsDao;
    private final BannerStatisticsDao bannerStatisticsDao;
    private final StartingUpScreenStatisticsDao startingUpScreenStatisticsDao;
    private final MessageCenterUnreadNumDao messageCenterUnreadNumDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        advertisementStatisticsDaoConfig = daoConfigMap.get(AdvertisementStatisticsDao.class).clone();
        advertisementStatisticsDaoConfig.initIdentityScope(type);

        bannerStatisticsDaoConfig = daoConfigMap.get(BannerStatisticsDao.class).clone();
        bannerStatisticsDaoConfig.initIdentityScope(type);

        startingUpScreenStatisticsDaoConfig = daoConfigMap.get(StartingUpScreenStatisticsDao.class).clone();
        startingUpScreenStatisticsDaoConfig.initIdentityScope(type);

        messageCenterUnreadNumDaoConfig = daoConfigMap.get(MessageCenterUnreadNumDao.class).clone();
        messageCenterUnreadNumDaoConfig.initIdentityScope(type);

        advertisementStatisticsDao = new AdvertisementStatisticsDao(advertisementStatisticsDaoConfig, this);
        bannerStatisticsDao = new BannerStatisticsDao(bannerStatisticsDaoConfig, this);
        startingUpScreenStatisticsDao = new StartingUpScreenStatisticsDao(startingUpScreenStatisticsDaoConfig, this);
        messageCenterUnreadNumDao = new MessageCenterUnreadNumDao(messageCenterUnreadNumDaoConfig, this);

        registerDao(AdvertisementStatistics.class, advertisementStatisticsDao);
        registerDao(BannerStatistics.class, bannerStatisticsDao);
        registerDao(StartingUpScreenStatistics.class, startingUpScreenStatisticsDao);
        registerDao(MessageCenterUnreadNum.class, messageCenterUnreadNumDao);
    }

    public AdvertisementStatisticsDao getAdvertisementStatisticsDao() {
        return advertisementStatisticsDao;
    }

    public BannerStatisticsDao getBannerStatisticsDao() {
        return bannerStatisticsDao;
    }

    public StartingUpScreenStatisticsDao getStartingUpScreenStatisticsDao() {
        return startingUpScreenStatisticsDao;
    }

    public MessageCenterUnreadNumDao getMessageCenterUnreadNumDao() {
        return messageCenterUnreadNumDao;
    }

}
