/*
 * Builds one greenDAO session over a database. For each of the three entities, it copies the DAO's
 * config from the shared map, sets that copy's identity scope to the requested type, creates the
 * DAO on it and registers the DAO under its entity class. clear() empties those identity scopes.
 */
package com.zenlevel.xu.ui.bean.local;

import com.zenlevel.xu.ui.bean.UserInfoBean;
import com.zenlevel.xu.ui.bean.UserInfoBeanDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 描述	    数据操作核心类
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig motorHistoryBeanDaoConfig;
    private final DaoConfig keyWordBeanDaoConfig;
    private final DaoConfig userInfoBeanDaoConfig;

    private final MotorHistoryBeanDao motorHistoryBeanDao;
    private final KeyWordBeanDao keyWordBeanDao;
    private final UserInfoBeanDao userInfoBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // Working on a copy keeps this session's identity scope apart from the config held in the
        // map. If a DAO class is absent from the map, get returns null and the clone call throws
        // NullPointerException.
        motorHistoryBeanDaoConfig = daoConfigMap.get(MotorHistoryBeanDao.class).clone();
        motorHistoryBeanDaoConfig.initIdentityScope(type);

        keyWordBeanDaoConfig = daoConfigMap.get(KeyWordBeanDao.class).clone();
        keyWordBeanDaoConfig.initIdentityScope(type);

        userInfoBeanDaoConfig = daoConfigMap.get(UserInfoBeanDao.class).clone();
        userInfoBeanDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config has its identity scope, because each DAO is
        // created from its config.
        motorHistoryBeanDao = new MotorHistoryBeanDao(motorHistoryBeanDaoConfig, this);
        keyWordBeanDao = new KeyWordBeanDao(keyWordBeanDaoConfig,this);
        userInfoBeanDao = new UserInfoBeanDao(userInfoBeanDaoConfig,this);

        registerDao(MotorHistoryBean.class, motorHistoryBeanDao);
        registerDao(KeyWordBean.class, keyWordBeanDao);
        registerDao(UserInfoBean.class, userInfoBeanDao);
    }

    /**
     * Drops cached entities from all three identity scopes; rows in the database are left as they
     * are.
     */
    public void clear() {
        motorHistoryBeanDaoConfig.clearIdentityScope();
        keyWordBeanDaoConfig.clearIdentityScope();
        userInfoBeanDaoConfig.clearIdentityScope();
    }


    public MotorHistoryBeanDao getMotorHistoryBeanDao() {
        return motorHistoryBeanDao;
    }

    public KeyWordBeanDao getKeyWordBeanDao(){
        return keyWordBeanDao;
    }

    public UserInfoBeanDao getUserInfoBeanDao() {
        return userInfoBeanDao;
    }
}
