// Stand-in for easypermissions' EasyPermissions under its obfuscated name c_2 (library not
// served): the same calls, delegating to EasyPermissions.
package pub.devrel.easypermissions;

import android.content.Context;
import android.support.v4.app.Fragment;

import java.util.List;

public class c_2 {

    /** PermissionCallbacks. */
    public interface a_2 extends EasyPermissions.PermissionCallbacks {
    }

    /** RationaleCallbacks. */
    public interface b_2 extends EasyPermissions.RationaleCallbacks {
    }

    /** hasPermissions. */
    public static boolean a(Context context, String... perms) {
        return EasyPermissions.hasPermissions(context, perms);
    }

    /** onRequestPermissionsResult. */
    public static void d(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, receivers);
    }

    /** requestPermissions. */
    public static void h(Fragment host, String rationale, int requestCode, String... perms) {
        EasyPermissions.requestPermissions(host, rationale, requestCode, perms);
    }

    /** somePermissionPermanentlyDenied. */
    public static boolean n(Fragment host, List<String> deniedPerms) {
        return EasyPermissions.somePermissionPermanentlyDenied(host, deniedPerms);
    }
}
