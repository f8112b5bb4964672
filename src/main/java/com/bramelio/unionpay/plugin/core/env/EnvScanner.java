/*
 * Reports device, OS and plugin facts to the payment plugin: fixed plugin version and type
 * strings, OS release, brand-model, a coarse network class, whether the current thread is the main
 * thread, and which pay channel codes are accepted. The permission check compares the host app's
 * manifest against the list filled in by the constructor, so it depends on construction having
 * run. One shared instance is exposed through a lazily created holder, though the constructor
 * stays public.
 */
package com.bramelio.unionpay.plugin.core.env;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.bramelio.unionpay.plugin.conf.code.TRANS_TYPE;

import java.util.ArrayList;

public class EnvScanner {

    /**
     * Permissions the host app must declare; filled once by the constructor and read by
     * isAddAllPermissionOfApp.
     */
    private ArrayList<String> mustPermissions = new ArrayList<String>();

    public String getPluginVersion() {
        return "1.0.4";
    }

    public String getPluginType() {
        return "CrossUnionPay";
    }

    public EnvScanner() {
        mustPermissions.add(Manifest.permission.INTERNET);
        mustPermissions.add(Manifest.permission.ACCESS_NETWORK_STATE);
        mustPermissions.add(Manifest.permission.ACCESS_WIFI_STATE);
        mustPermissions.add(Manifest.permission.READ_PHONE_STATE);
        mustPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public String getPhoneOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getPhoneOsType() {
        return "android";
    }

    public String getPhoneType() {
        return Build.BRAND + "-" + Build.MODEL;
    }

    /**
     * Returns true only when every required permission appears among the app's requested
     * permissions, compared case-insensitively. With 4 of the 5 declared, the count ends at 4, not
     * 5, so the result is false. Any exception, such as a missing package or a null
     * requestedPermissions array when the manifest requests nothing, also yields false.
     */
    public boolean isAddAllPermissionOfApp(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            String[] permissions = packageInfo.requestedPermissions;
            int availablePermCount = 0;

            // Each required permission counts at most once because of the break, so duplicates in
            // the app's list cannot inflate the count.
            for (String permNeed : mustPermissions) {
                for (String permApp : permissions) {
                    if (permApp.equalsIgnoreCase(permNeed)) {
                        availablePermCount++;
                        break;
                    }
                }
            }

            if (availablePermCount == mustPermissions.size()) {
                return true;
            } else {
                return false;
            }

        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Maps the active connection to "unLinkNet", "wifi", "2G", "3G", "4G", an empty string for an
     * unrecognised mobile subtype, or the raw subtype name for any other connection type, such as
     * Ethernet.
     */
    public String getNetWorkType(Context context) {
        String netType = "";
        ConnectivityManager connectivity = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivity.getActiveNetworkInfo();
        // A null active network means no connection, so no type lookup is attempted.
        if (activeNetInfo == null) {
            netType = "unLinkNet";
        } else {
            if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                netType = "wifi";
            } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                String subTypeName = activeNetInfo.getSubtypeName();
                int netSubType = activeNetInfo.getSubtype();
                switch (netSubType) {
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        netType = "2G";
                        break;
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                        netType = "3G";
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        netType = "4G";
                        break;
                    default:
                        // Unknown subtype constants fall back to the carrier-reported name; for
                        // example, a subtype reporting "WCDMA" becomes "3G".
                        if (subTypeName.equalsIgnoreCase("TD-SCDMA") || subTypeName.equalsIgnoreCase("WCDMA") || subTypeName.equalsIgnoreCase("CDMA2000")) {
                            netType = "3G";
                        } else {
                            netType = "";
                        }
                        break;
                }
                // Overrides for older platform levels
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO && netSubType == TelephonyManager.NETWORK_TYPE_IDEN) {
                    netType = "2G";
                }

                // Each override replaces the switch result.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD && netSubType == TelephonyManager.NETWORK_TYPE_EHRPD) {
                    netType = "3G";
                }

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB && netSubType == TelephonyManager.NETWORK_TYPE_EVDO_B) {
                    netType = "3G";
                }
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB && netSubType == TelephonyManager.NETWORK_TYPE_LTE) {
                    netType = "4G";
                }
            } else {
                // Neither Wi-Fi nor mobile: the platform's subtype name is returned unchanged, and
                // it may be empty.
                netType = activeNetInfo.getSubtypeName();
            }
        }
        return netType;
    }

    public boolean isMainThread() {
        // Looper.myLooper() is null on a thread without a looper, so such threads report false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Accepts only the Alipay and WeChat plugin channel codes. Calling equals on the enum's code
     * means a null argument returns false instead of throwing.
     */
    public boolean isLegalPayChannelType(String payChannelType) {
        if (TRANS_TYPE.ALIPAY.getCode().equals(payChannelType)) {
            return true;
        } else if (TRANS_TYPE.WECHAT_PLUGIN_PAY.getCode().equals(payChannelType)) {
            return true;
        }
        return false;
    }


    /**
     * The JVM creates the instance when this holder class is first initialised, on the first
     * getInstance call, and class initialisation guarantees a single instance across threads.
     */
    private static class SingletonHolder {
        private static final EnvScanner instance = new EnvScanner();
    }


    public static EnvScanner getInstance() {
        return SingletonHolder.instance;
    }

}
