// Stand-in for the Paho Android service's MqttAndroidClient (org.eclipse.paho:org.eclipse.paho.android.service),
// which no reachable registry serves. The real client runs the served Paho MQTT client (mqttv3) inside an Android
// service and hands its results to the app's main thread; this one runs the same MqttAsyncClient in the app's
// process (in memory, without the service) and posts each action's result and each arrived message to the main
// thread, so the callers' listeners may touch their views.
package org.eclipse.paho.android.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.MqttToken;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class MqttAndroidClient {
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final MqttAsyncClient client;

    public MqttAndroidClient(Context context, String serverURI, String clientId) {
        try {
            client = new MqttAsyncClient(serverURI, clientId, new MemoryPersistence());
        } catch (MqttException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public IMqttToken connect() throws MqttException {
        MainThreadToken token = new MainThreadToken();
        client.connect(new MqttConnectOptions(), null, token.relay());
        return token;
    }

    public IMqttToken subscribe(String topic, int qos) throws MqttException {
        MainThreadToken token = new MainThreadToken();
        client.subscribe(topic, qos, null, token.relay());
        return token;
    }

    public IMqttToken disconnect() throws MqttException {
        MainThreadToken token = new MainThreadToken();
        client.disconnect(null, token.relay());
        return token;
    }

    /** The messages of the subscribed topics and a lost connection, told on the main thread. */
    public void setCallback(final MqttCallback callback) {
        client.setCallback(new MqttCallback() {
            @Override
            public void connectionLost(final Throwable cause) {
                mainThread.post(() -> callback.connectionLost(cause));
            }

            @Override
            public void messageArrived(final String topic, final MqttMessage message) {
                mainThread.post(() -> {
                    try {
                        callback.messageArrived(topic, message);
                    } catch (RuntimeException e) {
                        throw e;
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                });
            }

            @Override
            public void deliveryComplete(final IMqttDeliveryToken token) {
                mainThread.post(() -> callback.deliveryComplete(token));
            }
        });
    }

    /** A token whose action callback, set by the caller after the call returns, is told on the main thread. */
    private final class MainThreadToken extends MqttToken {
        private IMqttActionListener listener;
        private boolean done;
        private Throwable failure;

        MainThreadToken() {
            super(MqttAndroidClient.class.getName());
        }

        IMqttActionListener relay() {
            return new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    mainThread.post(() -> finish(null));
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    mainThread.post(() -> finish(exception));
                }
            };
        }

        private void finish(Throwable exception) {
            done = true;
            failure = exception;
            tell();
        }

        @Override
        public void setActionCallback(IMqttActionListener listener) {
            this.listener = listener;
            if (done) tell();
        }

        @Override
        public IMqttActionListener getActionCallback() {
            return listener;
        }

        private void tell() {
            IMqttActionListener told = listener;
            listener = null;
            if (told == null) return;
            if (failure == null) told.onSuccess(this);
            else told.onFailure(this, failure);
        }
    }
}
