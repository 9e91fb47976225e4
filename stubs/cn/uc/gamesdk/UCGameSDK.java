// Stand-in for the UC game SDK (a sign-in and payment service, not this project's): only what the code calls.
// Sign-in makes a new session id; payment answers unpaid unless a test's own call has set it to pay.
package cn.uc.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import java.util.UUID;

import org.json.JSONObject;

public class UCGameSDK {
    private static UCGameSDK sdk;

    private boolean ready = false;
    private String sid = "";
    private boolean paid = false;
    private UCCallbackListener<String> logoutListener;

    public static UCGameSDK defaultSDK() {
        if (sdk == null) {
            sdk = new UCGameSDK();
        }
        return sdk;
    }

    private static void log(String msg) {
        Log.d("UCGameSDK", msg);
    }

    private static void check(Object listener) throws UCCallbackListenerNullException {
        if (listener == null) {
            throw new UCCallbackListenerNullException();
        }
    }

    public void setOrientation(UCOrientation orientation) {
        log("setOrientation " + orientation);
    }

    public void setLoginUISwitch(UCLoginFaceType type) {
        log("setLoginUISwitch " + type);
    }

    public void initSDK(Context context, UCLogLevel level, boolean debug, GameParamInfo info,
            UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
        check(listener);
        log("initSDK " + info);
        ready = true;
        listener.callback(0, "init");
    }

    /**
     * Signs in at once with no sign-in screen, unlike the UC SDK, which shows one and answers
     * after the user acts.
     */
    public void login(Activity activity, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
        check(listener);
        if (!ready) {
            log("login -10");
            listener.callback(-10, "not initialised");
            return;
        }
        sid = UUID.randomUUID().toString();
        log("login " + sid);
        listener.callback(0, "login");
    }

    public String getSid() {
        return sid;
    }

    public void setLogoutNotifyListener(UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
        check(listener);
        log("setLogoutNotifyListener");
        logoutListener = listener;
    }

    public void logout() throws UCCallbackListenerNullException {
        check(logoutListener);
        log("logout");
        sid = "";
        logoutListener.callback(0, "logout");
    }

    public void createFloatButton(Activity activity, UCCallbackListener<String> listener)
            throws UCCallbackListenerNullException, UCFloatButtonCreateException {
        check(listener);
        log("createFloatButton");
        listener.callback(0, "created");
    }

    /**
     * Only logs: unlike the UC SDK, no floating button is shown or hidden.
     */
    public void showFloatButton(Activity activity, double x, double y, boolean visible)
            throws UCCallbackListenerNullException {
        log("showFloatButton " + visible);
    }

    public void destoryFloatButton(Activity activity) {
        if (activity == null) {
            return;
        }
        log("destoryFloatButton");
    }

    public void exitSDK(Activity activity, final UCCallbackListener<String> listener) {
        if (activity == null) {
            return;
        }
        log("exitSDK");
        DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                listener.callback(which == DialogInterface.BUTTON_POSITIVE ? -702 : -703, "exit");
            }
        };
        new AlertDialog.Builder(activity).setMessage("Exit?")
                .setPositiveButton("Exit", answer).setNegativeButton("Continue", answer).show();
    }

    public void submitExtendData(String type, JSONObject data) {
        log("submitExtendData " + type + " " + data);
    }

    /** A test's own call: pay() answers paid from now on. */
    public void setPaidForTest(boolean paid) {
        this.paid = paid;
    }

    /**
     * Answers at once with no payment screen, unlike the UC SDK, which opens one and answers after
     * the user acts.
     */
    public void pay(Context context, PaymentInfo info, UCCallbackListener<OrderInfo> listener)
            throws UCCallbackListenerNullException {
        check(listener);
        if (!ready) {
            log("pay " + info + " -10");
            listener.callback(-10, null);
        } else if (paid) {
            OrderInfo order = new OrderInfo(UUID.randomUUID().toString(), info.getAmount());
            log("pay " + info + " 0 " + order.getOrderId());
            listener.callback(0, order);
        } else {
            log("pay " + info + " -500");
            listener.callback(-500, null);
        }
    }
}
