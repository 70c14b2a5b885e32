/*
 * Registers the device with the backend on a background thread and publishes the outcome through
 * two LiveData values. initAppInBackground hands initAppSync to the IO pool. initAppSync fills an
 * AppInit request from device and UserConfig data and sends it synchronously, and on success it
 * stores the membership flag and user id before the TaskManager calls. initDone is a bare signal
 * posted once per attempt, whether it succeeded or not. isVip carries the membership state and
 * stays null until the first attempt finishes.
 */
package com.torreza.app.viewmodel;

import app.settings.UserConfig;

import android.app.Application;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zaldelix.api.ApiService;
import com.zaldelix.api.models.AppConfig;
import com.zaldelix.api.models.AppInit;
import com.zaldelix.camera.task.TaskManager;
import com.tortazo.thread.PoolManager;
import com.tortazo.utils.PackageUtil;
import com.tortazo.utils.PhoneUtil;

import java.io.IOException;

import retrofit2.Call;

public class AppInitViewModel extends AndroidViewModel {
    private MutableLiveData<Object> initDone = new MutableLiveData<>();


    public AppInitViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Blocks on the network, so it must run off the main thread, which is also why results go out
     * through postValue.
     */
    private void initAppSync(boolean fromSplash) {
        AppInit appInit = new AppInit();
        appInit.androidId = PhoneUtil.getAndroidID(getApplication());
        appInit.appCode = "067";
        appInit.appVersions = PackageUtil.versionName(getApplication());
        appInit.deviceBrand = Build.MANUFACTURER + " " + Build.MODEL;
        appInit.deviceId = UserConfig.getInstance().getOaid();
        appInit.headImg = "";
        appInit.imei = PhoneUtil.getIMEI(getApplication());
        appInit.isMember = "";
        appInit.name = "";
        appInit.oaId = UserConfig.getInstance().getOaid();
        appInit.groupType = UserConfig.getInstance().getGroup();
        appInit.putChannel = UserConfig.getInstance().getChannel();
        appInit.systemVersions = PhoneUtil.getSysVersion();
        appInit.tencentPushToken = "";
        // Nature users are sent as "1" and all others as "2".
        appInit.userType=UserConfig.getInstance().isNature() ? "1" : "2";
        Call<AppConfig> appConfigCall = ApiService.api.createUser(appInit);
        AppConfig body = null;
        try {
            body = appConfigCall.execute().body();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached on an IO error or an empty response body; observers still get the done signal,
        // and isVip falls back to the stored flag.
        if (body == null) {
            initDone.postValue(new Object());
            isVip.postValue(UserConfig.getInstance().isStarted());
            return;
        }

        // Only the exact string "1" counts as a member, so null or any other value stores false.
        UserConfig.getInstance().setStarted("1".equals(body.isMember));
        UserConfig.getInstance().setUuid(body.userId);
        // TaskManager.initSdk runs only for starts from the splash. loadUserSignStatus always runs,
        // and only after the user id is stored.
        if (fromSplash) {
            TaskManager.initSdk(getApplication());
        }
        TaskManager.loadUserSignStatus();
        initDone.postValue(new Object());

        isVip.postValue("1".equals(body.isMember));
    }

    public LiveData<Object> getInitDone() {
        return initDone;
    }

    public void initApp() {
        initAppInBackground(false);
    }

    private MutableLiveData<Boolean> isVip = new MutableLiveData<>(null);

    /**
     * Passing fromSplash as true additionally runs TaskManager.initSdk after a successful response.
     */
    public void initAppInBackground(boolean fromSplash) {
        PoolManager.io(() -> initAppSync(fromSplash));
    }


    public MutableLiveData<Boolean> getIsVip() {
        return isVip;
    }
}
