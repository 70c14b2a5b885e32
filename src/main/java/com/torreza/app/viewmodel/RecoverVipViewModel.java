/*
 * Asks the backend to restore a membership and publishes the response as LiveData. recoverVip
 * wraps the request in an RxJava chain that makes the blocking call on the IO scheduler and
 * handles the result on the main thread. A successful recovery also marks the user as started in
 * UserConfig.
 */
package com.torreza.app.viewmodel;

import app.settings.UserConfig;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zaldelix.api.ApiService;
import com.zaldelix.api.models.RecoverVipReq;
import com.zaldelix.api.models.RecoverVipRes;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;

import retrofit2.Call;

public class RecoverVipViewModel extends AndroidViewModel {
    private MutableLiveData<RecoverVipRes> recoverResult = new MutableLiveData<>();

    public RecoverVipViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<RecoverVipRes> getRecoverResult() {
        return recoverResult;
    }

    public void recoverVip(RecoverVipReq recoverVipReq) {
        Observable.just(recoverVipReq)
                .map(request -> requestRecoverVip(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleRecoverResult);
    }

    private static RecoverVipRes requestRecoverVip(RecoverVipReq request) throws Throwable {
        Call<RecoverVipRes> recover = ApiService.api.recoverMember(request);
        RecoverVipRes body = null;
        try {
            body = recover.execute().body();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // RxJava does not accept null from a map step, so an IO error or an empty body becomes a
        // fresh RecoverVipRes instead.
        if (body == null) {
            body = new RecoverVipRes();
        }

        return body;
    }

    private void handleRecoverResult(RecoverVipRes recoverVipRes) throws Throwable {
        if (recoverVipRes == null) {
            recoverResult.setValue(new RecoverVipRes());
            return;
        }

        // Only a true recoverStatus changes the stored state; otherwise the response is published
        // unchanged.
        if (!recoverVipRes.recoverStatus) {
            recoverResult.setValue(recoverVipRes);
            return;
        }

        // Stored before publishing, so observers reacting to the result already see the updated
        // flag.
        UserConfig.getInstance().setStarted(true);
        recoverResult.setValue(recoverVipRes);
    }
}
