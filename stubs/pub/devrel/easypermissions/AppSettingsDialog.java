// Stand-in for easypermissions' AppSettingsDialog (library not served): a dialog whose ok button
// opens this app's page in the system settings. b_2 is the Builder under its obfuscated name.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.Fragment;

public class AppSettingsDialog {
    private final Activity activity;
    private final int title;
    private final int rationale;

    AppSettingsDialog(Activity activity, int title, int rationale) {
        this.activity = activity;
        this.title = title;
        this.rationale = rationale;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(rationale)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null)));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** show. */
    public void d() {
        show();
    }

    public static class Builder {
        private final Activity activity;
        private int title;
        private int rationale;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder(Fragment fragment) {
            this.activity = fragment.getActivity();
        }

        public Builder setTitle(int title) {
            this.title = title;
            return this;
        }

        public Builder setRationale(int rationale) {
            this.rationale = rationale;
            return this;
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(activity, title, rationale);
        }
    }

    /** Builder under its obfuscated name: k = setTitle, g = setRationale, a = build. */
    public static class b_2 extends Builder {
        public b_2(Fragment fragment) {
            super(fragment);
        }

        public b_2 k(int title) {
            setTitle(title);
            return this;
        }

        public b_2 g(int rationale) {
            setRationale(rationale);
            return this;
        }

        public AppSettingsDialog a() {
            return build();
        }
    }
}
