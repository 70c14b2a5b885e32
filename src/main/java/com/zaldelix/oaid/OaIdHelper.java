/*
 * Fetches the device's advertising identifiers through MdidSdkHelper, stores the OAID or the
 * Android ID fallback in UserConfig, and then signals the AppIdsCallback. Constructing the helper
 * starts the request at once. getDeviceIds loads the package's certificate from assets the first
 * time, sets a timeout and starts the SDK with this object as listener. For several failure codes
 * it calls onSupport itself with an empty IdSupplierImpl, so storing and notifying still happen.
 * For the codes logged as sync or async results, delivery is left to the listener registered with
 * InitSdk.
 */
package com.zaldelix.oaid;

import oaid.AppIdsCallback;

import app.settings.UserConfig;

import android.content.Context;
import android.text.TextUtils;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bun.miitmdid.pojo.IdSupplierImpl;
import com.tortazo.log.Logger;
import com.tortazo.utils.PhoneUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class OaIdHelper implements IIdentifierListener {

    // 辅助类的版本编号
    public final static int HELPER_VERSION_CODE = 20220815;
    public final static String TAG = "OaIdHelper";

    static {
        // 加载msaoaidsec库
        System.loadLibrary("msaoaidsec");
    }

    /**
     * Used by both the certificate lookup and the Android ID fallback, so it must be set before
     * getDeviceIds runs.
     */
    private Context mContext;
    /**
     * Set to true only after InitCert succeeds; until then every getDeviceIds call reads the asset
     * again and retries InitCert.
     */
    private boolean isCertInit = false;//证书是否初始化
    public boolean isSDKLogOn = true;//sdk的log是否打开
    private AppIdsCallback appIdsUpdater;

    public OaIdHelper(AppIdsCallback appIdsUpdater,Context context) {
        this.appIdsUpdater = appIdsUpdater;
        this.mContext = context;
        // The fields are assigned first because this call uses the context and may reach
        // onSupport, and so the callback, before the constructor returns.
        getDeviceIds();
    }

    /**
     * 功能：从assets读取证书内容，失败时返回空字符串
     */
    public static String loadPemFromAssetFile(Context context, String fileName) {
        try (InputStream is = context.getAssets().open(fileName);
             BufferedReader in = new BufferedReader(new InputStreamReader(is))) {
            StringBuilder builder = new StringBuilder();
            // readLine strips line terminators, so each line gets a "\n" again: an asset holding
            // "A\r\nB" yields "A\nB\n".
            for (String line = null; (line = in.readLine()) != null; ) {
                builder.append(line).append("\n");
            }
            return builder.toString();
        } catch (IOException e) {
            Logger.e("loadPemFromAssetFile failed");
        }
        return "";
    }

    public void getDeviceIds() {
        getDeviceIds(true, true, true);
    }


    @Override
    public void onSupport(IdSupplier supplier) {
        if (supplier == null) {
            Logger.e("onSupport: supplier is null");
            return;
        }
        if (appIdsUpdater == null) {
            Logger.e("onSupport: callbackListener is null");
            return;
        }


        supplier.isSupported();
        supplier.isLimited();
        String oaid = supplier.getOAID();
        // OAID不可用时以ANDROID_ID代替
        if (TextUtils.isEmpty(oaid)|| "00000000-0000-0000-0000-000000000000".equals(oaid)){
            oaid = PhoneUtil.getAndroidID(mContext);
        }

        // The value is stored before the callback fires, so onAppIdsReady can read it back from
        // UserConfig.
        UserConfig.getInstance().setOaid(oaid);

        if (appIdsUpdater != null)
            appIdsUpdater.onAppIdsReady();


    }

    /**
     * 功能：SDK调用方法
     */
    public void getDeviceIds(boolean enableGetGAID, boolean enableGetOAID, boolean enableGetVAID) {
        if (!isCertInit) {
            // 读取assets根目录中以包名命名的证书文件
            {
                String packageName = mContext.getPackageName();
                // For package "a.b" the asset opened is "a.b.cert.pem".
                String cert = String.format("%s.cert.pem", packageName);
                try {
                    // Catching Error here and around the later SDK calls keeps a linkage or native
                    // failure from propagating; isCertInit then stays false and the next call
                    // retries.
                    isCertInit = MdidSdkHelper.InitCert(mContext, loadPemFromAssetFile(mContext, cert));
                } catch (Error e) {
                    e.printStackTrace();
                }
                if (!isCertInit)
                    Logger.i("getDeviceIds: cert init failed");
            }
        }
        // 设置全局超时，单位毫秒
        try {
            MdidSdkHelper.setGlobalTimeout(5 * 1000);
        } catch (Error e) {
            e.printStackTrace();
        }
        // If InitSdk throws, errCode stays 0 and reaches the unknown-code branch, so neither
        // onSupport nor the callback runs.
        int errCode = 0;
        try {
            errCode = MdidSdkHelper.InitSdk(mContext, isSDKLogOn, enableGetGAID, enableGetOAID, enableGetVAID, this);//获取移动安全联盟标识
        } catch (Error e) {
            e.printStackTrace();
        }

        // Passed to onSupport on the failure codes so the storing and callback steps still run
        // without an SDK result.
        IdSupplier supplier = new IdSupplierImpl();
        if (errCode == 1008616) {
            Logger.e("cert not init or check not pass");
            onSupport(supplier);
        } else if (errCode == 1008612) {
            Logger.e("device not supported");
            onSupport(supplier);
        } else if (errCode == 1008613) {
            Logger.e("failed to load config file");
            onSupport(supplier);
        } else if (errCode == 1008611) {
            Logger.e("manufacturer not supported");
            onSupport(supplier);
        } else if (errCode == 1008614) {
            Logger.i("result delay (async)");
        } else if (errCode == 1008615) {
            Logger.e("sdk call error");
            onSupport(supplier);
        } else if (errCode == 1008610) {
            Logger.i("result ok (sync)");
        } else {
            Logger.e("getDeviceIds: unknown code: " + errCode);
        }
    }
}
