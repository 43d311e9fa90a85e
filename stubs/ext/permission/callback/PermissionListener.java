// Stand-in for the permission callback DeviceModule implements (not served): EasyPermissions' callbacks.
package ext.permission.callback;

import pub.devrel.easypermissions.EasyPermissions;

public interface PermissionListener extends EasyPermissions.PermissionCallbacks {
}
