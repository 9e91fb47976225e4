/*
 * Holds static settings for the game SDK and login state shared between activities: Splash and
 * AppActivity write strSession after SDK login, and AppActivity's _login reads it.
 */
package com.jaldanix.legendary.uc;

public class SdkConfig
{
	/**
	 * 调试模式
	 */
	public static final boolean debugModel = false;
	/**
	 * 渠道
	 */
	public static final int channel_id = 8;	

	
    /**
     * 商家ID
     */
    public static	 int cpId 		= 0;
    
    /**
    * 游戏ID
    */
   
   public static	 int gameId 	= 0;

    /**
     * 服务器ID
     */

   public static int serverId=3285;
  
  
    public static String appKey = "YOUR_APP_KEY";

    public static String strUserID = "";
    public static String strSession = "";
    
	public static boolean bInit = false;
}
