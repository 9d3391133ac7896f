// Stand-in for EasyPermissions (served 3.0.0 lacks Builder(Activity, String)): a dialog that leads to the app's settings page.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class AppSettingsDialog {

    private final Activity activity;
    private final String rationale;
    private final String title;
    private final String positiveButton;
    private final String negativeButton;
    private final int requestCode;

    private AppSettingsDialog(Builder builder) {
        activity = builder.activity;
        rationale = builder.rationale;
        title = builder.title;
        positiveButton = builder.positiveButton;
        negativeButton = builder.negativeButton;
        requestCode = builder.requestCode;
    }

    /** The positive button opens the app's settings page for a result with the request code. */
    public void show() {
        // A null title leaves the dialog untitled, where EasyPermissions fills in its own default
        // title, and the negative button only dismisses, so the host gets no activity result,
        // unlike the library, whose holder activity reports a cancel to onActivityResult.
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(rationale)
                .setPositiveButton(positiveButton != null ? positiveButton : activity.getString(android.R.string.ok),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface d, int which) {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.fromParts("package", activity.getPackageName(), null));
                                activity.startActivityForResult(intent, requestCode);
                            }
                        })
                .setNegativeButton(negativeButton != null ? negativeButton : activity.getString(android.R.string.cancel),
                        null);
        dialog.show();
    }

    public static class Builder {

        private final Activity activity;
        private final String rationale;
        private String title;
        private String positiveButton;
        private String negativeButton;
        /**
         * Left unset, this stays -1, and startActivityForResult with a negative code delivers no
         * result, while EasyPermissions falls back to its own default settings request code.
         */
        private int requestCode = -1;

        public Builder(Activity activity, String rationale) {
            this.activity = activity;
            this.rationale = rationale;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setPositiveButton(String text) {
            positiveButton = text;
            return this;
        }

        public Builder setNegativeButton(String text) {
            negativeButton = text;
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(this);
        }
    }
}
