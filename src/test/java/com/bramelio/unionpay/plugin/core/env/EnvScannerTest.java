/*
 * Checks EnvScanner's reported facts under Robolectric by shaping the shadowed environment before
 * each query: build brand and model, the app package's requested permissions, and the active
 * network info. The helpers write into the shadow package info and connectivity manager, so each
 * assertion reads whatever the preceding helper call installed. Every test uses the one instance
 * returned by getInstance.
 */
package com.bramelio.unionpay.plugin.core.env;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.bramelio.unionpay.plugin.conf.code.TRANS_TYPE;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class EnvScannerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Fetched once per test instance; getInstanceReturnsTheSharedInstance checks that a later call
     * yields this same object.
     */
    private final EnvScanner scanner = EnvScanner.getInstance();

    @Test
    public void reportsPluginAndDeviceFacts() {
        // Phone type is expected as brand and model joined by a hyphen: "Acme" and "X1" give
        // "Acme-X1".
        ShadowBuild.setBrand("Acme");
        ShadowBuild.setModel("X1");
        assertEquals("1.0.4", scanner.getPluginVersion());
        assertEquals("CrossUnionPay", scanner.getPluginType());
        assertEquals("android", scanner.getPhoneOsType());
        assertEquals("15", scanner.getPhoneOsVersion());
        assertEquals("Acme-X1", scanner.getPhoneType());
    }

    @Test
    public void checksTheFiveRequiredPermissions() {
        // The lowercase network-state name and the extra CAMERA entry still pass, so the check is
        // expected to match names regardless of case and to ignore permissions beyond the five.
        requestPermissions(Manifest.permission.INTERNET, "android.permission.access_network_state",
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        assertTrue(scanner.isAddAllPermissionOfApp(app));

        // WRITE_EXTERNAL_STORAGE is left out, so one missing permission must make the result
        // false.
        requestPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.READ_PHONE_STATE);
        assertFalse(scanner.isAddAllPermissionOfApp(app));

        // A null requested list, as for a manifest declaring no permissions, must give false
        // rather than throw.
        requestPermissions((String[]) null);
        assertFalse(scanner.isAddAllPermissionOfApp(app));
    }

    @Test
    public void reportsTheNetworkType() {
        // For wifi the subtype is 0 and irrelevant; only the connection type decides the answer.
        assertEquals("wifi", networkType(ConnectivityManager.TYPE_WIFI, 0, "WIFI"));
        assertEquals("2G", networkType(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE, "EDGE"));
        assertEquals("3G", networkType(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_HSPA, "HSPA"));
        assertEquals("4G", networkType(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, "LTE"));
        // The subtype name here differs from the TD_SCDMA code's own name; the expected 3G fixes
        // the result for this pairing.
        assertEquals("3G", networkType(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_TD_SCDMA, "WCDMA"));
        // An NR (5G) mobile subtype falls outside the 2G, 3G and 4G groups and is expected to
        // yield an empty string.
        assertEquals("", networkType(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_NR, "NR"));

        // This has to follow the networkType calls, since each of them installs a connected
        // network; with no active network the answer is "unLinkNet".
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        assertEquals("unLinkNet", scanner.getNetWorkType(app));
    }

    @Test
    public void tellsTheMainThreadFromAWorker() throws InterruptedException {
        // Robolectric runs the test body on its main thread, so this is true here.
        assertTrue(scanner.isMainThread());
        // The one-element array lets the lambda hand its result back, and join guarantees the
        // write is visible before it is read.
        boolean[] onWorker = new boolean[1];
        Thread worker = new Thread(() -> onWorker[0] = scanner.isMainThread());
        worker.start();
        worker.join();
        assertFalse(onWorker[0]);
    }

    @Test
    public void acceptsOnlyTheKnownPayChannels() {
        assertTrue(scanner.isLegalPayChannelType(TRANS_TYPE.ALIPAY.getCode()));
        assertTrue(scanner.isLegalPayChannelType(TRANS_TYPE.WECHAT_PLUGIN_PAY.getCode()));
        assertFalse(scanner.isLegalPayChannelType("UNIONPAY"));
        // A null channel must be rejected, not throw.
        assertFalse(scanner.isLegalPayChannelType(null));
    }

    @Test
    public void getInstanceReturnsTheSharedInstance() {
        assertSame(scanner, EnvScanner.getInstance());
    }

    private void requestPermissions(String... permissions) {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .requestedPermissions = permissions;
    }

    /**
     * Builds connected network info of the given type, sets both the subtype code and its name,
     * installs it as active, then asks the scanner.
     */
    private String networkType(int type, int subtype, String subtypeName) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subtype, true,
                NetworkInfo.State.CONNECTED);
        info.setSubtype(subtype, subtypeName);
        shadowOf(connectivity()).setActiveNetworkInfo(info);
        return scanner.getNetWorkType(app);
    }

    private ConnectivityManager connectivity() {
        return (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
