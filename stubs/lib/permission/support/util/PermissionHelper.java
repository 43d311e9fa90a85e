// Stand-in for the helper DeviceModule stores the screen width in (not served): only that field.
package lib.permission.support.util;

public class PermissionHelper {
    public static int screenWidth;
}
