/*
 * Declares the native entry points into the game's C++ code; AppActivity calls nativeLogin after
 * SDK login and nativeSendOrder with the order id and amount after payment.
 */
package com.jaldanix.legendary.uc;

public class LibClient {
            public static native void nativeLogin(String userID, String strSession, String strChannelName);
            public static native void nativeLogout();
            public static native void nativeLowMemory();
            public static native void nativeSendOrder(String strOrderSN, String strProductId);
            public static native void nativeSubmitDevInfo(String strIMEI, String strModel, String strPlatformVersion, String strMac, String strIdentifier);
}
