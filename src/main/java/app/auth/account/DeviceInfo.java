package app.auth.account;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The device's Wi-Fi hardware address (wlan0) as "AA:BB:CC:DD:EE:FF", sent with attendance and check-in
 * records; "02:00:00:00:00:00", the address Android gives apps that may not read it, when there is none.
 */
public class DeviceInfo {

    public String getMacAddress() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;
                byte[] mac = nif.getHardwareAddress();
                if (mac == null || mac.length == 0) break;
                StringBuilder address = new StringBuilder();
                for (byte b : mac) {
                    if (address.length() > 0) address.append(':');
                    address.append(String.format("%02X", b));
                }
                return address.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "02:00:00:00:00:00";
    }
}
