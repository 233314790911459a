/*
 * Listens for the MQTT connect result of RgdHd. On success it subscribes through RgdHd's static
 * VHMS helper, then subscribes the activity's client to its GPS topic at QoS 0. A failed connect
 * is ignored, with no retry and no message.
 */
package h.x.w.l1.rgd.callback;

import com.calnovik.onepama.indo.rgd.activity.RgdHd;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttException;

public class HdConnectCallback implements IMqttActionListener {

    public final RgdHd activity;

    public HdConnectCallback(RgdHd activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(IMqttToken asyncActionToken) {
        // Once connected, subscribe to the unit's topics
        RgdHd.subscribeVhmsTopic(activity);
        try {
            // QoS 0 gives at most one delivery per message; a subscribe error is only printed, so
            // the screen receives no GPS updates and nothing retries.
            activity.mqttClient.subscribe(activity.gpsTopic, 0);
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
    }

}
