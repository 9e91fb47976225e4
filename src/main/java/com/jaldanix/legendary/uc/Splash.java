/*
 * Initialises the game SDK and logs in before the game activity starts. onCreate shows the splash
 * layout and calls ucSdkInit. When init succeeds, initCallback posts the SDK login to the UI
 * thread. When login succeeds, loginCallback stores the SDK session id in SdkConfig, starts
 * AppActivity and finishes the splash. A NO_INIT login result runs init again, so the chain
 * repeats from the start.
 */
package com.jaldanix.legendary.uc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;

public class Splash extends Activity {

    /**
     * Host activity handed to the SDK login; set in onCreate and onResume, cleared in onStop and
     * onDestroy.
     */
    private static Splash sInstance = null;
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        log("onCreate()");
        super.onCreate(savedInstanceState);
        sInstance = this;
        setContentView(R.layout.splash);
        ucSdkInit();
    }
    
    @Override
    protected void onDestroy()
    {
        log("onDestroy()");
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
    protected void onResume()
    {
        log("onResume()");
        super.onResume();
        sInstance = this;
    }
    
    @Override
    protected void onStop()
    {
        log("onStop()");
        super.onStop();
        sInstance = null;
    }
    
    private static void log(String strMsg) {
        Log.d("sdk_uc  Splash", strMsg);
    }
    
 // 属于SDK, 登录回调
    private UCCallbackListener<String> loginCallback = new UCCallbackListener<String>() {
        
        @Override
        public void callback(int code, final String msg)
        {
            log("loginCallback(),code = " + code + ",msg:" + msg);
            switch (code) {
            case 0:
                log("loginCallback(), status == SUCCESS");
                // Clears the user id and keeps only the session id, which AppActivity later passes
                // to nativeLogin; finishing removes the splash from the back stack.
                SdkConfig.strUserID = "";
                SdkConfig.strSession = UCGameSDK.defaultSDK().getSid();
                log("strSession = " + SdkConfig.strSession);
                Intent intent = new Intent(Splash.this, AppActivity.class);
                Splash.this.startActivity(intent);
                Splash.this.finish();
                break;
            case -600:
                log("loginCallback(), status == LOGIN_EXIT");
                break;
            case -10:
                log("loginCallback(), status == NO_INIT");
                // Running init again restarts the init-then-login chain through initCallback.
                ucSdkInit();
                break;
            default:
                // 登录失败
                log("loginCallback(), status == default");
                break;
            }
        }
    };
    
    private UCCallbackListener<String> initCallback = new UCCallbackListener<String>() {
        @Override
        public void callback(final int code, final String msg) {
            log("initCallback(),code = " + code + ",msg:" + msg);
            switch(code){   
            // SDK 初始化成功 
            case 0:
                log("initCallback() code = SUCCESS");
                ucSdkLogin();
                break;
            // Any other init result is ignored, so the splash stays on screen and no login starts.
            default:
                break;
            }
        }
    };

    private void ucSdkInit()
    {
        try {
                // Parameters come from SdkConfig; orientation and login UI type are set before
                // initSDK, which reports through initCallback; any exception is printed and
                // swallowed.
                GameParamInfo gpi = new GameParamInfo();
                gpi.setCpId(SdkConfig.cpId);
                gpi.setGameId(SdkConfig.gameId);
                gpi.setServerId(SdkConfig.serverId);
                gpi.setFeatureSwitch(new FeatureSwitch(true,false));
                UCGameSDK.defaultSDK().setOrientation(UCOrientation.PORTRAIT);
                UCGameSDK.defaultSDK().setLoginUISwitch(UCLoginFaceType.USE_WIDGET);
                UCGameSDK.defaultSDK().initSDK(this,UCLogLevel.DEBUG,false,gpi,initCallback);
        }catch (UCCallbackListenerNullException e) {
                e.printStackTrace();
        }
        catch (Exception e){
                e.printStackTrace();
        }
    }
    
 // 属于SDK
    private void ucSdkLogin()
    {
        log("ucSdkLogin()");
        
        // Posted to the UI thread; the result comes back in loginCallback.
        runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                try {
                    UCGameSDK.defaultSDK().login(sInstance, loginCallback);
                } 
                catch (UCCallbackListenerNullException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
