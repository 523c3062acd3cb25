package com.brinebex.gardroid;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.firebase.provider.FirebaseInitProvider;

import org.robolectric.Robolectric;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The device's part, which Robolectric does not do by itself: Google Play services and the Play Store installed in
 * the package manager (signed with the first certificate that play-services-basement itself trusts, at the version
 * the library needs), so that the app's own availability check runs unchanged; and the manifest's
 * FirebaseInitProvider started, as Android starts an app's content providers. No snackbar of an earlier test stays
 * current: Robolectric keeps Material's SnackbarManager but drops the timeout that would dismiss it, so a new snackbar
 * would wait in line behind it, held only weakly, and be lost if the garbage collector ran meanwhile.
 */
public final class Device {
    private Device() {}

    public static void prepare(Context context) throws ReflectiveOperationException {
        // The authority must be the manifest's: the package name plus ".firebaseinitprovider".
        Robolectric.setupContentProvider(FirebaseInitProvider.class, context.getPackageName() + ".firebaseinitprovider");
        install(context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_PACKAGE);
        install(context, "com.android.vending");
        // The field is private and static; setting it to null drops the manager of an earlier
        // test.
        Field snackbarManager = Class.forName("com.google.android.material.snackbar.SnackbarManager")
                .getDeclaredField("snackbarManager");
        snackbarManager.setAccessible(true);
        snackbarManager.set(null, null);
    }

    private static void install(Context context, String packageName) throws ReflectiveOperationException {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // The library's own required version, so its check takes the package as current.
        info.versionCode = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
        info.signatures = new Signature[]{new Signature(trustedCertificate())};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.enabled = true;
        // A real folder, created by getDir, for each installed package.
        info.applicationInfo.dataDir = context.getDir(packageName, Context.MODE_PRIVATE).getPath();
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    /**
     * Reads element 0 of zzm's static array zza and returns what zzj's zzf gives for it; all are
     * private, hence setAccessible.
     */
    private static byte[] trustedCertificate() throws ReflectiveOperationException {
        Field known = Class.forName("com.google.android.gms.common.zzm").getDeclaredField("zza");
        known.setAccessible(true);
        Object first = Array.get(known.get(null), 0);
        Method bytes = Class.forName("com.google.android.gms.common.zzj").getDeclaredMethod("zzf");
        bytes.setAccessible(true);
        return (byte[]) bytes.invoke(first);
    }
}
