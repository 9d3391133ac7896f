// Stand-in for XXPermissions, old API (not served): checks, asks the platform, reports to OnPermission.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class XXPermissions {

    private static int sNextKey;

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String permission) {
        if (!permissions.contains(permission)) {
            permissions.add(permission);
        }
        return this;
    }

    /**
     * Reports at once when everything is granted. Otherwise, from an activity, asks the platform
     * through the activity's result registry and reports once the answer has arrived.
     */
    public void request(final OnPermission callback) {
        if (denied(context, permissions).isEmpty()) {
            callback.hasPermission(new ArrayList<>(permissions), true);
            return;
        }
        if (!(context instanceof ComponentActivity)) {
            // No activity to show the system prompt from: report the current state.
            report(callback);
            return;
        }
        final ComponentActivity activity = (ComponentActivity) context;
        final List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>(1);
        launcher.add(activity.getActivityResultRegistry().register("XXPermissions#" + (++sNextKey),
                new ActivityResultContracts.RequestMultiplePermissions(),
                new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        launcher.get(0).unregister();
                        report(callback);
                    }
                }));
        launcher.get(0).launch(permissions.toArray(new String[0]));
    }

    /** Re-checks every permission and hands the granted and the refused ones to the callback. */
    private void report(OnPermission callback) {
        List<String> denied = denied(context, permissions);
        List<String> granted = new ArrayList<>(permissions);
        granted.removeAll(denied);
        if (!granted.isEmpty()) {
            callback.hasPermission(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            boolean never = false;
            if (context instanceof Activity) {
                for (String permission : denied) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                        never = true;
                    }
                }
            }
            callback.noPermission(denied, never);
        }
    }

    private static List<String> denied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /** Opens the system settings page of this app, where the user can grant the denied ones. */
    public static void startPermissionActivity(Context context, List<String> denied) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
