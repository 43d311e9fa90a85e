/*
 * A holder of device facts in public fields. Each field name becomes a key the script reads, so
 * renaming a field changes what the script sees.
 */
package lib.device.model;

/**
 * The device's values that DeviceModule.getPhoneInfo hands to the script as JSON, one field each.
 */
public class DeviceInfo {
    public boolean isDeviceRooted;
    public boolean isAdbEnabled;
    public String sdkVersionName;
    public int sdkVersionCode;
    public String androidID;
    public String macAddress;
    public String manufacturer;
    public String model;
    public String[] abis;
    public boolean isTablet;
    public boolean isEmulator;
    public String uniqueDeviceId;
}
