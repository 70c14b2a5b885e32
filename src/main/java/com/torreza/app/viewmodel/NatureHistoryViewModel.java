/*
 * Stores NatureHistoryModel records in the "note-db" database through a DAO session opened in the
 * constructor. Every method runs its database work on the caller's thread. onCleared closes the
 * helper, and the session must not be used after that.
 */
package com.torreza.app.viewmodel;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.torreza.app.dao.DaoMaster;
import com.torreza.app.dao.DaoSession;
import com.torreza.app.dao.NatureHistoryModelDao;
import com.torreza.app.model.NatureHistoryModel;

import java.util.List;

public class NatureHistoryViewModel extends AndroidViewModel {
    private DaoSession session;
    private DaoMaster.DevOpenHelper helper;

    public NatureHistoryViewModel(@NonNull Application application) {
        super(application);
        helper = new DaoMaster.DevOpenHelper(application, "note-db", null);
        SQLiteDatabase writableDatabase = helper.getWritableDatabase();
        DaoMaster master = new DaoMaster(writableDatabase);
        session = master.newSession();
    }

    public void deleteHistory(NatureHistoryModel history) {
        session.delete(history);
    }

    public void insertHistory(NatureHistoryModel history) {
        // Overwrites any time already set, so getHistoryList, which sorts by time descending,
        // lists the latest insert first.
        history.setTime(System.currentTimeMillis());
        session.insert(history);
    }

    public List<NatureHistoryModel> getHistoryList() {
        return session.queryBuilder(NatureHistoryModel.class)
                .orderDesc(NatureHistoryModelDao.Properties.Time)
                .build().list();
    }

    public void updateHistory(NatureHistoryModel history) {
        session.update(history);
    }

    @Override
    protected void onCleared() {
        helper.close();
    }
}
