/*
 * Runs the Cocos2d-x game activity and connects its native code to the UC game SDK and to device
 * queries. Native code calls the public static methods. Each one forwards to the live instance in
 * sInstance, or only logs when that is null. sInstance is set in onCreate and onResume and cleared
 * in onStop and onDestroy. Login goes through _login: when the SDK has no session id it opens the
 * SDK login, whose success callback stores the id in SdkConfig and calls _login again, so native
 * code is told through LibClient.nativeLogin. Successful payments are reported back through
 * LibClient.nativeSendOrder, and the SDK exit and logout callbacks either end the process or
 * return to Splash.
 */
package com.jaldanix.legendary.uc;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;

public class AppActivity extends Cocos2dxActivity {
    // 服务器分组id
    int         m_nServerId  = 0;
    // 角色id
    int         m_nRoleId    = 0;
    // vip等级
    int         m_nRoleVip   = 0; 
    // 角色等级
    int         m_nRoleLv    = 0;    
    // 货币数量
    int         m_nRoleMagic = 0;   
    // 服务器名称
    String      m_strServerName = "";
    // 角色名称
    String      m_strRoleName   = "";
    // 角色帮派名称 
    String      m_strRoleParty  = "";
    
    /**
     * Current activity used by the static bridge methods and by most SDK calls; the bridge methods
     * check it and log instead of forwarding while it is null.
     */
    private static AppActivity sInstance = null;
    
    static {
    	// Loaded once when the class is initialised, before any native method in LibClient can be
    	// called; gnustl_shared, the shared C++ standard library, is loaded ahead of the game
    	// libraries.
    	System.loadLibrary("gnustl_shared");
        System.loadLibrary("client");
        System.loadLibrary("tdrpg");
    } 
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
        log("onCreate()");		
		super.onCreate(savedInstanceState);
        sInstance = this;

        // Splash stored the SDK session id in SdkConfig just before starting this activity, so it
        // is normally already filled here.
        log("_login() strSession = " + SdkConfig.strSession);
        
        // Registering the listener here means an SDK-side logout sends the player back to Splash
        // through logoutCallback.
        setLogoutCallback();
        // Both steps are posted to the UI thread in this order; createFloatBtnCallback also shows
        // the button once creation succeeds.
        ucSdkFloatButtonCreate();
        ucSdkFloatButtonShow();
	}
    
    @Override
    protected void onDestroy() 
    {
        log("onDestroy()");
        
        // Cleanup runs before super.onDestroy so the SDK still has a live activity to work with.
        ucSdkDestoryFloatButton();
        ucSdkExit();
        sInstance = null;
        
        super.onDestroy();
    }
    
    @Override
    protected void onPause()
    {
        log("onPause()");
        super.onPause();
    }
    
    @Override
    protected void onRestart()
    {
        log("onRestart()");
        super.onRestart();
    }
    
    @Override
    protected void onResume()
    {
        log("onResume()");
        super.onResume();
        // Publishes this instance again for the static bridge after onStop cleared it.
        sInstance = this;
    }
    
    @Override
    protected void onStop()
    {
        log("onStop()");
        super.onStop();
        // From here until the next onResume, the static bridge methods treat the activity as gone
        // and only log.
        sInstance = null;
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.d("onKeyDown",  "Activity::onKeyDown()");
        
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.d("onKeyDown",  "back");
        }
        // Returning false without calling super skips the base Activity key handling and reports
        // the key as not handled.
        return false;
    }
    
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        Log.d("onKeyUp",  "Activity::onKeyUp()");
        
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.d("onKeyUp",  "back");
            // Releasing the back key hands control to the SDK exit flow; exitCallback ends the
            // game only when the SDK reports SDK_EXIT.
            ucSdkExit();
        }
        
        return false;
    }
    
    //游戏内退出游戏按钮的AlertDialog
    protected void dialog() {
        // Both buttons share listener, which tells them apart by the button id passed to onClick.
        AlertDialog exitDialog = new AlertDialog.Builder(this).create();
        exitDialog.setTitle("系统提示");
        exitDialog.setMessage("确定要退出吗");
        exitDialog.setButton(DialogInterface.BUTTON_POSITIVE, "确认", listener);
        exitDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", listener);
        exitDialog.show();
    }

    /**AlertDialog 的onClick 事件处理 */
    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
            case AlertDialog.BUTTON_POSITIVE:
                log("onClick()  positive");
                // Confirm ends the whole process through exitGame; cancel only closes the dialog.
                exitGame();
                break;
            case AlertDialog.BUTTON_NEGATIVE:
                log("onClick()  negative");
                dialog.dismiss();
                break;
            default:
                break;
            }
        }
    };
    
    //退出游戏
    private void exitGame(){
        // The explicit onDestroy runs the float-button and SDK-exit cleanup before System.exit(0)
        // ends the process.
        finish();
        onDestroy();
        System.exit(0);
    }
    
    public static String getCPUInfo() {
        String cpuSerial = "";
        try {
            // Reads /proc/cpuinfo through a shell process and returns only its first line,
            // trimmed; an IOException gives an empty string.
            Process process = Runtime.getRuntime().exec("cat /proc/cpuinfo");
            InputStreamReader ir = new InputStreamReader(process.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);
            String str = "";
            // The loop stops after the first line it reads, so later lines are never examined.
            while ((str = input.readLine()) != null) {
                if (str != null) {
                    cpuSerial = str.trim();// 去空格 
                    break;
                }
            }
            input.close();
            process.destroy();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return cpuSerial;
    }
    
    // 获取Identifier
    public static String getAndroidDeviceIdentifierForVendor() {
        // Concatenates IMEI, hardware serial and Android ID, then hashes the text with
        // nameUUIDFromBytes (a name-based MD5 UUID), so the same inputs always give the same
        // identifier; a null part enters as the text "null".
        String device_id = getAndroidDeviceID() + getAndroidDeviceSerial() + getAndroidID();
        
        UUID deviceUuid;
        if (device_id == "") {
            deviceUuid = UUID.randomUUID();
        } 
        else {
            deviceUuid = UUID.nameUUIDFromBytes(device_id.getBytes());
        }
        Log.i("TDRPG", "UUID : " + deviceUuid.toString());
        return deviceUuid.toString();
    }
    
    //获取设备ID
    public static String getAndroidDeviceID()
    {    
        // Needs a current sInstance for the system service; the "" + prefix turns a null device id
        // into the text "null".
        TelephonyManager tm = (TelephonyManager) sInstance.getSystemService(Context.TELEPHONY_SERVICE);
        return "" + tm.getDeviceId();
    }
    
	public static String getAndroidDeviceSerial()
	{
        return "" + Build.SERIAL;
	}
    
	//获取手机型号
	public static String getAndroidDeviceModel() {
		return "" + Build.MODEL;
	}
    
    //获得手机系统版本
    public static String getAndroidDeviceSysVersion() {
        return Build.VERSION.RELEASE;
    }
    
    //获取android id
    public static String getAndroidID()
    {
        // Needs a current sInstance for the content resolver.
        return "" + Settings.System.getString(sInstance.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
    
    //获取wifi mac地址
    public static String getAndroidMacAddress()
    {
        // Needs a current sInstance; a null MAC from the connection info becomes the text "null".
        WifiManager wifi = (WifiManager) sInstance.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        return "" + info.getMacAddress();
    }
    
    //调用系统安装文件功能
    public static void installPackage( String fileName )
    {
        // A missing file is only logged; otherwise the path is made canonical, and it stays as
        // given if that throws.
        File file = new File(fileName);
        if(!file.exists()){
            Log.i("TDRPG","!file.exists()");
        }
        else{            
            try{ fileName = file.getCanonicalPath();
            }catch( Exception e ){}            
            
            // 普通安装
            chmod("644" , fileName);
            
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.parse("file://" + fileName), "application/vnd.android.package-archive");
            
            // The intent is built first, but it is only started when an activity exists; otherwise
            // the call just logs.
            if(null == sInstance) {
                Log.i("TDRPG","null == sInstance");
                return;
            }
            
            sInstance.startActivity(intent);
        }    
    }
    
    public static void chmod(String permission, String path) {  
        try {  
            // exec starts the command and returns without waiting for it to finish, and only a
            // failure to start it is reported.
            String command = "chmod " + permission + " " + path;  
            
            Runtime runtime = Runtime.getRuntime();  
            runtime.exec(command);  
        } catch (IOException e) {  
            e.printStackTrace();  
        }  
    }
    
    //打开网页
    public static void openAndroidWebsite(String url) {
        // Does nothing when no activity is current; otherwise the system picks a handler for the
        // URL.
        if(sInstance != null) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            sInstance.startActivity(intent);
        }
    }
    
    /**
     * 读取cpu0当前工作频率(scaling_cur_freq)，读取失败时返回0
     */
    public static float getAndroidDeviceCPUFrequency()
    {
        // The "N/A" value stays only when opening or reading the file throws, and that is what
        // selects the 0 result below.
        String curCpu = "N/A";
        try {
            FileReader curFr = new FileReader(
                    "/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq");
            BufferedReader curBr = new BufferedReader(curFr);
            String text = curBr.readLine();
            curCpu = text.trim();

            curBr.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException ie) {
            ie.printStackTrace();
        }

        if(curCpu=="N/A"){
            return 0;
        }
        else{
            // scaling_cur_freq is in kHz, so dividing by 1000*1000 gives GHz; a reading of 1800000
            // returns 1.8.
            return Float.parseFloat(curCpu)/(1000*1000);
        }
    }
    
    public static int getChannelID() {
    	// Always the fixed channel id from SdkConfig.
    	return SdkConfig.channel_id;
    }
    
    private static void log(String strMsg) {
        Log.d("sdk_uc  AppActivity", strMsg);
    }
    
    // Native调用接口
    public static void login(){
        // Each static entry point below forwards to its private instance method only while an
        // activity is current; otherwise the request is logged and dropped, with no retry.
        if (null != sInstance) {
            sInstance._login();
        }
        else {
            log("login() sInstance == null ");
        }
    }
    
    public static void logout(){
        if (null != sInstance) {
            sInstance._logout();
        }
        else {
            log("logout() sInstance == null ");
        }
    }
    
    public static void payment(float money, String strRoleID, String strRoleName, String strProduct, String strOther) {
        if (null != sInstance) {
            // Arguments pass unchanged to _payment and from there to ucSdkPay.
            sInstance._payment(money, strRoleID, strRoleName, strProduct, strOther);
        }
        else {
            log("payment() sInstance == null ");
        }
    }
    
    public static void showFloatBtn(boolean bShow) {
        if (null != sInstance) {
            sInstance._showFloatBtn(bShow);
        }
        else {
            log("showFloatBtn() sInstance == null ");
        }
    }
    
    public static void  submitUserData( int nServerId, 
            int nRoleId, 
            int nRoleVip, 
            int nRoleLv, 
            int nRoleMagic, 
            String strServerName, 
            String strRoleName, 
            String strRoleParty )
    {
        if (null != sInstance){
            sInstance._submitUserData(nServerId, nRoleId, nRoleVip, nRoleLv, nRoleMagic, strServerName, strRoleName, strRoleParty);
        }
        else {
            log("submitUserData() sInstance == null ");
        }
    }

    // 本类实际实现
    private void _login(){
        log("_login()");
        // 获取本地Session
        String strSession = UCGameSDK.defaultSDK().getSid();
        // An empty SDK session id means no SDK login yet, so the SDK login UI opens; its
        // loginCallback stores the new id and calls _login again, which then takes the else
        // branch.
        if (0 == strSession.length()){
            ucSdkLogin();
        }
        else {
            // Native code receives SdkConfig.strUserID (Splash sets it to empty), the session id
            // stored in SdkConfig rather than the one just read, and the channel name "uc".
            log("_login() strUserID =  " + SdkConfig.strUserID);
            log("_login() strSession = " + SdkConfig.strSession);
            // 通知Native登录成功
            LibClient.nativeLogin(SdkConfig.strUserID, SdkConfig.strSession, "uc");
        }
    }
    
    private void _logout(){
        log("_logout()");
        ucSdkLogout();
    }
    
    private void _payment(float money, String strRoleID, String strRoleName, String strProduct, String strOther) {
        log("_payment() ," + money + ","+ strRoleID + "," + strRoleName + "," + strProduct + "," + strOther);
        
        ucSdkPay(money, strRoleID, strRoleName, strProduct, strOther);
    }
    
    private void _showFloatBtn(boolean bShow) {
        if(bShow) {
            ucSdkFloatButtonShow();
        }
        else {
            ucSdkFloatButtonHide();
        }
    }
    
    // 游戏提交数据到SDK
    private void _submitUserData(int nServerId, 
                                 int nRoleId, 
                                 int nRoleVip, 
                                 int nRoleLv, 
                                 int nRoleMagic, 
                                 String strServerName, 
                                 String strRoleName, 
                                 String strRoleParty)
    {
        // All eight values are stored first, because ucSdkSubmitExtendData builds its JSON from
        // these fields and takes no arguments.
        m_nServerId = nServerId;
        m_nRoleId = nRoleId;
        m_nRoleVip = nRoleVip;
        m_nRoleLv = nRoleLv;
        m_nRoleMagic = nRoleMagic;
        m_strServerName = strServerName;
        m_strRoleName = strRoleName;
        m_strRoleParty = strRoleParty;
        
        ucSdkSubmitExtendData();
    }

    // 属于SDK, 退出
    private UCCallbackListener<String> exitCallback = new UCCallbackListener<String>() {
        public void callback(int code, String msg)
        {
            // -702, logged as SDK_EXIT, ends the whole process; -703, logged as SDK_EXIT_CONTINUE,
            // leaves the game running; other codes are ignored.
            switch(code){
            case -703:
                log("exitCallback  SDK_EXIT_CONTINUE");
                break;
            case -702:
                log("exitCallback  SDK_EXIT");
                exitGame();
                break;
            default:
                break;
            }
        }
    };
    
    // 属于SDK, 创建悬浮按钮
    private UCCallbackListener<String> createFloatBtnCallback = new UCCallbackListener<String>() {
        @Override
        public void callback(int code, String msg) {
            log("createFloatBtnCallback");
            switch(code)   
            {   
            // Success shows the button at once; failures are only logged.
            case 0:   
                log("createFloatBtnCallback  SUCCESS");
                ucSdkFloatButtonShow();   
                break;   
            default: 
                log("createFloatBtnCallback  default");
                break;   
            } 
        }
    };
    
    // 属于SDk, 用户登出
    private UCCallbackListener<String> logoutCallback = new UCCallbackListener<String>() {
        @Override  
        public void callback(int statuscode, String data){   
            String msg = "游戏接收到用户退出通知。" + data + statuscode; 
            Log.e("UCGameSDK", msg);
            Intent intent = null;
            // Codes -11, -10, -2 and 0 take the same path: start Splash, which initialises the SDK
            // and logs in again, then finish this activity; any other code is only logged.
            switch(statuscode){
            case -11:
                intent = new Intent(AppActivity.this, Splash.class);
                AppActivity.this.startActivity(intent);
                AppActivity.this.finish();
                break;
            case -10:
                intent = new Intent(AppActivity.this, Splash.class);
                AppActivity.this.startActivity(intent);
                AppActivity.this.finish();
                break;
            case -2:
                intent = new Intent(AppActivity.this, Splash.class);
                AppActivity.this.startActivity(intent);
                AppActivity.this.finish();
                break;
            case 0:
                intent = new Intent(AppActivity.this, Splash.class);
                AppActivity.this.startActivity(intent);
                AppActivity.this.finish();
                break;
            default:
                break;
            }
        }

    };
    
    // 属于SDK, 支付
    private UCCallbackListener<OrderInfo> payCallback = new UCCallbackListener<OrderInfo>() {

        public void callback(int statuscode, OrderInfo orderInfo)
        {
            log("payCallback()");
            switch (statuscode)
            {
            // Only status 0 with a non-null OrderInfo reaches native code, as nativeSendOrder with
            // the order id and the amount as text; every other status is only logged, so native
            // code hears nothing of it.
            case 0:
                log("payCallback() status = SUCCESS");
                String strOrderID = "";
                String strMoney = "";
                if(orderInfo!=null){
                    strOrderID = orderInfo.getOrderId();
                    strMoney = "" + orderInfo.getOrderAmount();
                    
                    LibClient.nativeSendOrder(strOrderID, strMoney);
                }
                break;
            case -10:
                log("payCallback() status = NO_INIT");
                break;
            case -500://支付操作被用户退出
                log("payCallback() status = PAY_USER_EXIT");
                break;
            default:
                log("payCallback() status = default");
                break;
            }
        }
    };

    // 属于SDK, 登录
    private UCCallbackListener<String> loginCallback = new UCCallbackListener<String>() {
        
        @Override
        public void callback(int code, final String msg)
        {
            log("loginCallback(),code = " + code + ",msg:" + msg);
            switch (code) {
            case 0:
                log("loginCallback(), status == SUCCESS");
                // Copies the new SDK session id into SdkConfig and re-enters _login, which now
                // finds a non-empty id and notifies native code.
                SdkConfig.strSession = UCGameSDK.defaultSDK().getSid();
                _login();
                break;
            case -600:
                log("loginCallback(), status == LOGIN_EXIT");
                break;
            case -10:
                log("loginCallback(), status == NO_INIT");
                // Starts Splash, whose onCreate runs SDK init again; this activity is not
                // finished.
                Intent intent = new Intent(AppActivity.this, Splash.class);
                AppActivity.this.startActivity(intent);
                break;
            default:
                // 登录失败
                log("loginCallback(), status == default");
                break;
            }
        }
    };
    
    // 属于SDK, 退出SDK

    private void ucSdkExit()
    {
        // Starts the SDK exit flow with sInstance as the host; the outcome is delivered to
        // exitCallback.
        UCGameSDK.defaultSDK().exitSDK(sInstance, exitCallback);
    }
    
 // 属于SDK
    private void ucSdkFloatButtonCreate()
    {
        log("ucSdkFloatButtonCreate()");
        // SDK UI calls are posted to the UI thread because the static bridge methods can be
        // reached from the game's render thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run(){
                try
                {
                    log("ucSdkFloatButtonCreate() create");
                    // Both caught exceptions are printed and swallowed, so a failed creation
                    // produces no callback.
                    UCGameSDK.defaultSDK().createFloatButton(sInstance, createFloatBtnCallback);
                }catch (UCCallbackListenerNullException e) {
                    e.printStackTrace();
                }catch(UCFloatButtonCreateException e){
                    e.printStackTrace();
                }
            }
        });
    }
    
    // 属于SDK
    private void ucSdkDestoryFloatButton()
    {
        log("ucSdkDestoryFloatButton()");
        runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                // Uses AppActivity.this instead of sInstance, so it still targets this activity
                // after onStop has cleared sInstance.
                UCGameSDK.defaultSDK().destoryFloatButton(AppActivity.this);
            }
        });
    }
    
    // 属于SDK
    private void ucSdkFloatButtonShow()
    {
        log("ucSdkFloatButtonShow()");
        runOnUiThread(new Runnable() {
            @Override
            public void run(){
                try
                {
                    // Takes the same position arguments as ucSdkFloatButtonHide; only the last
                    // flag differs, and true here shows the button.
                    UCGameSDK.defaultSDK().showFloatButton(sInstance, 100.0, 50.0, true);
                }catch (UCCallbackListenerNullException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void ucSdkFloatButtonHide()
    {
        log("ucSdkFloatButtonHide()");
        runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                try
                {
                    UCGameSDK.defaultSDK().showFloatButton(sInstance, 100.0, 50.0, false);
                } catch (UCCallbackListenerNullException e)
                {
                    e.printStackTrace();
                }
            }
        });
    }
    
    // 属于SDk, 登出设置
    private void setLogoutCallback()
    {
        try {
            // Must be in place before a logout can be handled; onCreate registers it once per
            // activity instance.
            UCGameSDK.defaultSDK().setLogoutNotifyListener(logoutCallback);
        }catch (UCCallbackListenerNullException e) {
            e.printStackTrace();
        }
    }
    
    // 属于SDK, 登出
    private void ucSdkLogout()
    {
        try {
            // The logout result arrives through the logoutCallback registered in
            // setLogoutCallback.
            UCGameSDK.defaultSDK().logout();
        }catch (UCCallbackListenerNullException e) {
            e.printStackTrace();
        }
    }
    
 // 属于SDK
    private void ucSdkSubmitExtendData()
    {
        log("ucSdkSubmitExtendData()");
        try {
            JSONObject jsonExData = new JSONObject();
            // Role id and level go in as strings through "" + concatenation, while zoneId stays an
            // int; role 1024 at level 35 in zone 3 gives roleId "1024", roleLevel "35" and zoneId
            // 3.
            jsonExData.put("roleId",      "" + m_nRoleId);
            jsonExData.put("roleName",    m_strRoleName);
            jsonExData.put("roleLevel",   "" + m_nRoleLv);
            jsonExData.put("zoneId",      m_nServerId);
            jsonExData.put("zoneName",    m_strServerName);
            
            // Sent under the "loginGameRole" event name; any exception, including JSON errors, is
            // printed and dropped.
            UCGameSDK.defaultSDK().submitExtendData("loginGameRole", jsonExData);
        } catch (Exception e) {  
            e.printStackTrace();
        } 
    }
    
 // 属于SDK
    private void ucSdkPay(float money, String strRoleID, String strRoleName, String strProduct, String strOther) {
        log("ucSdkPay() ," + money + ","+ strRoleID + "," + strRoleName + "," + strProduct + "," + strOther);
        
        PaymentInfo pInfo = new PaymentInfo();
        
        // The server id comes from the fixed SdkConfig.serverId, not from the zone last passed to
        // _submitUserData.
        pInfo.setServerId(SdkConfig.serverId);
        pInfo.setAmount(money);
        pInfo.setRoleId(strRoleID);
        pInfo.setRoleName(strRoleName);
        // strOther fills both the notify URL and the custom info field.
        pInfo.setNotifyUrl(strOther);
        pInfo.setCustomInfo(strOther);
        
        try {
            // Uses the application context rather than the activity; the result comes back in
            // payCallback.
            UCGameSDK.defaultSDK().pay(getApplicationContext(), pInfo, payCallback);
        } 
        catch (UCCallbackListenerNullException e) {
            e.printStackTrace();
        }
    }

    // 属于SDK
    private void ucSdkLogin()
    {
        log("ucSdkLogin()");
        
        runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                try {
                    // On success, loginCallback re-enters _login to notify native code.
                    UCGameSDK.defaultSDK().login(sInstance, loginCallback);
                } 
                catch (UCCallbackListenerNullException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
