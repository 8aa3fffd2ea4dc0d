/*
 * Reads this app's own package data from the Android PackageManager: the version code, version
 * name and label, plus meta-data values declared for the application or for a given activity. Each
 * lookup catches NameNotFoundException, prints the stack trace and returns whatever it had, so
 * callers get an empty VersionInfo or null rather than an exception.
 */
package com.dornemex.sdk.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dornemex.sdk.common.upgrade.VersionInfo;

/**
 * Class Description：获取application info, activity info
 */
public class ManifestHelper {

    /**
     * 应用程序本地版本信息
     *
     * @return VersionInfo
     */
    public static VersionInfo getVersionInfo(Context context) {
        // Created before the lookup, so a failed lookup still returns a non-null object with its
        // fields unset.
        VersionInfo versionInfo = new VersionInfo();
        PackageInfo pkg;
        try {
            pkg = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

            versionInfo.setAppName(pkg.applicationInfo.loadLabel(context.getPackageManager()).toString());
            versionInfo.setVersionCode(pkg.versionCode);
            versionInfo.setVersionName(pkg.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionInfo;
    }

    public static Object getApplicationMetaData(Context context, String key) {
        Object metaData = null;
        ApplicationInfo info;
        try {
            info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            // The Bundle is null when the manifest declares no meta-data, and a missing key also
            // leaves the result null.
            if (info.metaData != null) {
                metaData = info.metaData.get(key);
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return metaData;
    }

    public static String getActivityMetaData(Activity context, String key) {
        String metaData = null;
        ActivityInfo info;
        try {
            info = context.getPackageManager().getActivityInfo(
                    context.getComponentName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                // getString yields null for a value that is not a String, such as an integer
                // meta-data entry.
                metaData = info.metaData.getString(key);
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return metaData;
    }


}
