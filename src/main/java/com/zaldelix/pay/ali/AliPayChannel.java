/*
 * Runs Alipay payments on a background HandlerThread and reports the outcome to a PayListener on
 * the main thread. pay posts a PayQueryTask to the channel's own looper, where the blocking payV2
 * call runs. The task posts the result status back as a PayResultNotifier, which chooses
 * onSuccess, onProcessing or onError.
 */
package com.zaldelix.pay.ali;

import android.app.Activity;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.zaldelix.pay.PayChannel;
import com.zaldelix.pay.PayListener;

import java.lang.ref.WeakReference;
import java.util.Map;

public class AliPayChannel implements PayChannel {
    Handler payHandler;

    public AliPayChannel(){
        // Each channel starts its own thread, and tasks posted to payHandler run one after another
        // in posting order.
        HandlerThread payThread = new HandlerThread("aliPay");
        payThread.start();
        payHandler = new Handler(payThread.getLooper());
    }

    @Override
    public void prePay(Activity activity, String orderId, PayListener listener) {

    }

    @Override
    public void pay(Activity activity, String payInfo, PayListener listener) {
        payHandler.post(new PayQueryTask(listener,payInfo,activity));
    }

    /**
     * Maps four known result codes to messages; any other code, including null, gets the generic
     * message.
     */
    public static String errorMessageOf(String code){
        if ("4000".equals(code)){
            return "订单支付失败";
        } else if ("5000".equals(code)){
            return "重复请求";
        } else if ("6001".equals(code)){
            return "用户中途取消";
        } else if ("6002".equals(code)){
            return "网络连接出错";
        }

        return "其它支付错误";
    }

    private static class PayQueryTask implements Runnable {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        PayListener listener;
        String orderInfo;
        /**
         * A weak reference lets a finished Activity be collected while the task waits in the
         * queue; if it is gone when the task runs, the listener hears nothing.
         */
        WeakReference<Activity> activityRef;

        PayQueryTask(PayListener listener,String orderInfo,Activity activity){
            this.listener = listener;
            this.orderInfo = orderInfo;
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            Activity activity = activityRef.get();
            if (activity == null){
                return;
            }

            PayTask payTask = new PayTask(activity);
            Map<String, String> result = payTask.payV2(orderInfo, true);
            AliPayResult payResult = new AliPayResult(result);
            if (listener == null){
                return;
            }

            // The listener later receives orderInfo, the payInfo string given to pay, not the
            // SDK's result map.
            mainHandler.post(new PayResultNotifier(payResult.getResultStatus(),this.listener,orderInfo));
        }
    }

    private static class PayResultNotifier implements Runnable{
        PayListener listener;
        String resultCode;
        String orderInfo;
        PayResultNotifier(String code,PayListener listener,String orderInfo){
            this.listener = listener;
            this.resultCode = code;
            this.orderInfo = orderInfo;
        }

        @Override
        public void run() {
            if (listener == null){
                return;
            }

            if ("9000".equals(resultCode)){
                listener.onSuccess(orderInfo);
            } else if ("8000".equals(resultCode) || "6004".equals(resultCode)){
                listener.onProcessing(orderInfo);
            }else {
                listener.onError(errorMessageOf(resultCode));
            }
        }
    }
}
