/*
 * Reports a VPN when an interface named "tun0" is up and, if so, opens the Rooted activity. An
 * error while listing interfaces is logged and leaves the list empty, so the result is false.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.calnovik.onepama.Rooted;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VpnDetector {

    public boolean isVpnUsing() {
        ArrayList<String> networks = new ArrayList<>();
        try {
            List<NetworkInterface> networkInterfaceList = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : networkInterfaceList) {
                if (networkInterface.isUp())
                    networks.add(networkInterface.getName());
            }
        } catch (Exception ex) {
            Log.i("VPN", "isVpnUsing Network List didn't received");
        }
        // Only the exact name counts: an up "tun1" or a down "tun0" both give false.
        return networks.contains("tun0");
    }

    public void blockIfVpn(Context context){
        if (isVpnUsing()){
            // Starts Rooted on top of the caller; this method does nothing else to stop the
            // caller.
            Intent intent = new Intent(context, Rooted.class);
            context.startActivity(intent);
        }
    }
}
