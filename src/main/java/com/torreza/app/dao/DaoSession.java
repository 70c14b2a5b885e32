/*
 * Holds the session's NatureHistoryModelDao, built from a copy of the master's config so that the
 * session owns its identity scope. clear() empties that scope, dropping cached entities without
 * touching the database.
 */
package com.torreza.app.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.torreza.app.model.NatureHistoryModel;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig natureHistoryModelDaoConfig;

    private final NatureHistoryModelDao natureHistoryModelDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own config and identity scope, so entities cached here
        // are not shared with other sessions from the same master.
        natureHistoryModelDaoConfig = daoConfigMap.get(NatureHistoryModelDao.class).clone();
        natureHistoryModelDaoConfig.initIdentityScope(type);

        natureHistoryModelDao = new NatureHistoryModelDao(natureHistoryModelDaoConfig, this);

        // Registering under the entity class lets the session's generic insert, load and delete
        // methods find this DAO for NatureHistoryModel objects.
        registerDao(NatureHistoryModel.class, natureHistoryModelDao);
    }

    public void clear() {
        natureHistoryModelDaoConfig.clearIdentityScope();
    }

    public NatureHistoryModelDao getNatureHistoryModelDao() {
        return natureHistoryModelDao;
    }

}
