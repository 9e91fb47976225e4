/*
 * Tests the static calls the game makes into AppActivity, on the activity that Launcher.start
 * reaches from Splash, after clearing the UC SDK singleton. Most checks read the Robolectric log:
 * UCGameSDK logs each call under its own tag, and the newest LibClient message is compared with
 * the native call expected. Started activities and dialogs come from Robolectric's shadows, and
 * paths ending in System.exit run inside assertExits.
 */
package com.jaldanix.legendary.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.info.GameParamInfo;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The game's calls into AppActivity, on a game screen created as the start creates it. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * Controller of the last activity the start chain reached; tests advance its lifecycle.
     */
    private ActivityController<? extends android.app.Activity> screen;
    private AppActivity game;

    @Before
    public void startGame() throws Exception {
        // Must come before Launcher.start, or Splash would reuse an instance left ready, signed in
        // or set to pay by an earlier test, such as paymentSendsOnlyAPaidOrder.
        newSdk();
        screen = Launcher.start();
        game = (AppActivity) screen.get();
    }

    /** The SDK as it is before anything has initialised it. */
    private static void newSdk() throws Exception {
        // Nulling this private static field makes the next defaultSDK() build an instance with
        // ready and paid false and an empty sid.
        Field sdk = UCGameSDK.class.getDeclaredField("sdk");
        sdk.setAccessible(true);
        sdk.set(null, null);
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static String last(String tag) {
        List<String> messages = logs(tag);
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    private Intent nextStarted() {
        return shadowOf(game).getNextStartedActivity();
    }

    private static void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // The dialog's button handler posts its work to the main looper, so the looper must be
        // idled before the listener has run and its effects can be asserted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs an exit path with System.exit kept from ending the test's JVM. */
    @SuppressWarnings("removal")
    private static void assertExits(Runnable exitPath) {
        // Every permission check passes, including the one that removes this manager in finally,
        // while System.exit(status) becomes a SecurityException with message "exit " plus the
        // status. fail throws AssertionError, which the catch does not take, so a path that
        // returns normally fails. Needs a Java runtime that still allows setSecurityManager.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            exitPath.run();
            fail("no System.exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
    }

    @Test
    public void gameScreenRegistersLogoutAndShowsTheFloatButton() {
        List<String> sdk = logs("UCGameSDK");
        assertTrue(sdk.contains("setLogoutNotifyListener"));
        // createFloatButton must be logged before the last showFloatButton true; if the show was
        // never logged, lastIndexOf gives -1 and the check fails.
        int created = sdk.indexOf("createFloatButton");
        assertTrue(created >= 0 && created < sdk.lastIndexOf("showFloatButton true"));
    }

    @Test
    public void loginWithSessionReachesTheGame() {
        AppActivity.login();

        assertEquals("nativeLogin(, " + SdkConfig.strSession + ", uc)", last("LibClient"));
    }

    @Test
    public void loginWithoutSessionSignsInFirstOrGoesBackToSplash() throws Exception {
        String oldSession = SdkConfig.strSession;
        // With a fresh, uninitialised SDK, login must send the player back to Splash and make no
        // native call.
        newSdk();
        AppActivity.login();
        assertEquals(Splash.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(last("LibClient"));

        // initSDK marks the instance ready, so the next login signs in with a new random sid,
        // unlike the one Splash saved.
        UCGameSDK.defaultSDK().initSDK(game, UCLogLevel.DEBUG, false, new GameParamInfo(),
                new UCCallbackListener<String>() {
                    public void callback(int code, String msg) {
                    }
                });
        AppActivity.login();
        String session = UCGameSDK.defaultSDK().getSid();
        assertNotEquals(oldSession, session);
        assertEquals("nativeLogin(, " + session + ", uc)", last("LibClient"));
    }

    @Test
    public void logoutNoticeReturnsToSplash() {
        AppActivity.logout();

        assertEquals(Splash.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(game.isFinishing());
    }

    @Test
    public void paymentSendsOnlyAPaidOrder() {
        AppActivity.payment(6f, "r1", "Hero", "gold", "note");
        // Fixes how PaymentInfo is filled: server id 3285, role id and name from the second and
        // third arguments, the fifth as both notify URL and custom info, "gold" nowhere. Unpaid
        // gives -500 and no order.
        assertEquals("pay serverId=3285, amount=6.0, roleId=r1, roleName=Hero, notifyUrl=note, customInfo=note -500",
                last("UCGameSDK"));
        assertNull(last("LibClient"));

        UCGameSDK.defaultSDK().setPaidForTest(true);
        AppActivity.payment(6f, "r1", "Hero", "gold", "note");
        // A paid answer logs "pay <info> 0 <orderId>", so the last two words are the code and the
        // order id, which must be passed on with amount 6.0.
        String[] answer = last("UCGameSDK").split(" ");
        assertEquals("0", answer[answer.length - 2]);
        assertEquals("nativeSendOrder(" + answer[answer.length - 1] + ", 6.0)", last("LibClient"));
    }

    @Test
    public void showFloatBtnShowsAndHides() {
        AppActivity.showFloatBtn(false);
        assertEquals("showFloatButton false", last("UCGameSDK"));
        AppActivity.showFloatBtn(true);
        assertEquals("showFloatButton true", last("UCGameSDK"));
    }

    @Test
    public void submitUserDataSubmitsTheRole() {
        AppActivity.submitUserData(7, 42, 3, 15, 900, "Zone 7", "Hero", "Guild");

        // Arguments 7, 42, 15, "Zone 7" and "Hero" become zoneId, roleId, roleLevel, zoneName and
        // roleName; 3, 900 and "Guild" are dropped. The whole-string match also fixes key order,
        // which Android's JSONObject keeps as inserted.
        assertEquals("submitExtendData loginGameRole "
                + "{\"roleId\":\"42\",\"roleName\":\"Hero\",\"roleLevel\":\"15\",\"zoneId\":7,\"zoneName\":\"Zone 7\"}",
                last("UCGameSDK"));
    }

    @Test
    public void backKeyPromptGoesOnOrEndsTheGame() {
        game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        game.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // A full down-and-up press must ask the SDK to exit exactly once, which shows its
        // Exit/Continue dialog.
        assertEquals(1, Collections.frequency(logs("UCGameSDK"), "exitSDK"));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // Continue (-703) keeps the game; Exit (-702) must end the process with status 0 and
        // finish the activity.
        click(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(game.isFinishing());

        assertExits(new Runnable() {
            public void run() {
                click(DialogInterface.BUTTON_POSITIVE);
            }
        });
        assertTrue(game.isFinishing());
    }

    @Test
    public void inGameDialogCancelsOrEndsTheGame() {
        // The game's own quit dialog: the negative button must only dismiss it, the positive one
        // exit with status 0.
        game.dialog();
        AlertDialog asked = ShadowAlertDialog.getLatestAlertDialog();
        click(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(asked.isShowing());
        assertFalse(game.isFinishing());

        game.dialog();
        assertExits(new Runnable() {
            public void run() {
                click(DialogInterface.BUTTON_POSITIVE);
            }
        });
        assertTrue(game.isFinishing());
    }

    @Test
    public void destroyingTheScreenRemovesTheFloatButton() {
        screen.pause().stop().destroy();

        assertTrue(logs("UCGameSDK").contains("destoryFloatButton"));
    }

    @Test
    public void deviceFactsComeFromTheDevice() throws Exception {
        shadowOf(game.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_WIFI_STATE);
        shadowOf(game.getSystemService(TelephonyManager.class)).setDeviceId("358240051111110");
        // A device answers android_id from Secure when asked through System; Robolectric keeps the two apart.
        Settings.System.putString(game.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");

        assertEquals("358240051111110", AppActivity.getAndroidDeviceID());
        assertEquals(Build.SERIAL, AppActivity.getAndroidDeviceSerial());
        assertEquals("a1b2c3", AppActivity.getAndroidID());
        // Expected as the name-based (MD5) UUID of device id, serial and android id joined with no
        // separator, in the default charset.
        assertEquals(UUID.nameUUIDFromBytes(("358240051111110" + Build.SERIAL + "a1b2c3").getBytes()).toString(),
                AppActivity.getAndroidDeviceIdentifierForVendor());
        assertEquals(Build.MODEL, AppActivity.getAndroidDeviceModel());
        assertEquals(Build.VERSION.RELEASE, AppActivity.getAndroidDeviceSysVersion());
        assertEquals(game.getSystemService(WifiManager.class).getConnectionInfo().getMacAddress(),
                AppActivity.getAndroidMacAddress());
        // Read from the host's /proc/cpuinfo, so this check needs a Linux host.
        assertEquals(Files.readAllLines(Paths.get("/proc/cpuinfo")).get(0).trim(), AppActivity.getCPUInfo());
        File freq = new File("/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq");
        // The file holds kHz, so 2400000 becomes 2.4 GHz; with no file the expected value is 0,
        // within 0.01.
        float expected = freq.exists() ? Float.parseFloat(Files.readAllLines(freq.toPath()).get(0).trim()) / 1000000 : 0;
        assertEquals(expected, AppActivity.getAndroidDeviceCPUFrequency(), 0.01f);
        assertEquals(SdkConfig.channel_id, AppActivity.getChannelID());
    }

    @Test
    public void installPackageOpensAnExistingApkOnly() throws Exception {
        AppActivity.installPackage("/no/such/game.apk");
        assertNull(nextStarted());

        File apk = File.createTempFile("game", ".apk");
        apk.deleteOnExit();
        // Takes read access from everyone, so later checks show that installPackage itself made
        // the file world-readable.
        apk.setReadable(false, false);
        AppActivity.installPackage(apk.getPath());
        Intent install = nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("file://" + apk.getCanonicalPath(), install.getDataString());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Polls up to 50 × 100 ms, five seconds, so the permission change need not be done when
        // installPackage returns; the file must end up world-readable but not world-writable.
        for (int i = 0; i < 50 && !Files.getPosixFilePermissions(apk.toPath()).toString().contains("OTHERS_READ"); i++) {
            Thread.sleep(100);
        }
        assertTrue(Files.getPosixFilePermissions(apk.toPath()).toString().contains("OTHERS_READ"));
        assertFalse(Files.getPosixFilePermissions(apk.toPath()).toString().contains("OTHERS_WRITE"));

        screen.pause().stop();
        AppActivity.installPackage(apk.getPath());
        assertNull(nextStarted());
    }

    @Test
    public void openAndroidWebsiteViewsTheUrl() {
        AppActivity.openAndroidWebsite("http://localhost/news");

        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://localhost/news", view.getDataString());
    }

    @Test
    public void callsWithoutAGameScreenOnlyLog() {
        // With the screen destroyed, each call must only log "<method>() sInstance == null " under
        // the two-space tag, submitUserData's last, reaching neither native code nor another
        // activity.
        screen.pause().stop().destroy();
        AppActivity.login();
        AppActivity.logout();
        AppActivity.payment(6f, "r1", "Hero", "gold", "note");
        AppActivity.showFloatBtn(true);
        AppActivity.submitUserData(7, 42, 3, 15, 900, "Zone 7", "Hero", "Guild");

        List<String> logged = logs("sdk_uc  AppActivity");
        assertEquals("submitUserData() sInstance == null ", logged.get(logged.size() - 1));
        assertTrue(logged.contains("login() sInstance == null "));
        assertTrue(logged.contains("payment() sInstance == null "));
        assertNull(last("LibClient"));
        assertNull(nextStarted());
    }
}
