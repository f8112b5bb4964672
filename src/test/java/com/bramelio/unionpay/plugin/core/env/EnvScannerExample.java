/*
 * Runs EnvScanner against a Robolectric application and prints each fact it reports, as a hand-run
 * demonstration with no assertions. The run method first writes the five required permissions into
 * the host package's requested list and then queries the shared scanner instance. The pay-channel
 * check takes its input from the "channel" system property.
 */
package com.bramelio.unionpay.plugin.core.env;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Example, not a test: plays the host app under Robolectric and prints what EnvScanner reports.
 * Run: mvn -B -q test -Dtest=EnvScannerExample -Dchannel=ALIPAY
 */
@RunWith(RobolectricTestRunner.class)
public class EnvScannerExample {

    @Test
    public void run() {
        // The application's package manager is shadowed, so the requested permissions of its own
        // package can be rewritten at run time.
        Application app = RuntimeEnvironment.getApplication();
        // The host app's manifest declares the permissions that EnvScanner requires.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .requestedPermissions = new String[] {Manifest.permission.INTERNET,
                        Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE,
                        Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        EnvScanner scanner = EnvScanner.getInstance();
        // Without -Dchannel this is null and goes straight to isLegalPayChannelType, which
        // EnvScannerTest expects to answer false for null.
        String channel = System.getProperty("channel");
        System.out.println("plugin: " + scanner.getPluginVersion() + " " + scanner.getPluginType());
        System.out.println("os: " + scanner.getPhoneOsType() + " " + scanner.getPhoneOsVersion());
        System.out.println("phone: " + scanner.getPhoneType());
        // This prints true only because all five permissions were written above; EnvScannerTest
        // shows that leaving one out gives false.
        System.out.println("all permissions declared: " + scanner.isAddAllPermissionOfApp(app));
        System.out.println("network: " + scanner.getNetWorkType(app));
        System.out.println("main thread: " + scanner.isMainThread());
        System.out.println("pay channel " + channel + " legal: " + scanner.isLegalPayChannelType(channel));
    }
}
