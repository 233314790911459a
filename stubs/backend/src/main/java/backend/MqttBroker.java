package backend;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the RGD units' MQTT broker (the address each ipsmard row names in its broker field), which cannot be
 * had: a small MQTT 3.1.1 broker on 127.0.0.1 (one per process, on a free port) that takes clients' connections,
 * subscriptions (exact topics and the + and # wildcards) and publications at QoS 0 or 1, passes each publication on
 * to the clients subscribed to its topic at QoS 0, and keeps a retained publication per topic (an empty one drops
 * it), which it hands to each new subscriber of the topic, as brokers do. The units' devices are not rebuilt: the
 * last reading each one published is kept retained from rgd.json (RgdRoutes), and a test publishes as a device does.
 */
final class MqttBroker {
    private static MqttBroker shared;

    private final ServerSocket server;
    private final Map<String, byte[]> retained = new ConcurrentHashMap<>();
    private final List<Client> clients = new CopyOnWriteArrayList<>();

    /** The broker of this process, started on first use; its threads do not keep the process alive. */
    static synchronized MqttBroker shared() {
        if (shared == null) {
            try {
                shared = new MqttBroker();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return shared;
    }

    private MqttBroker() throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        daemon(this::accept, "mqtt-broker").start();
    }

    /** "127.0.0.1:PORT", the form the ipsmard rows' broker field takes (the app adds "tcp://"). */
    String address() {
        return "127.0.0.1:" + server.getLocalPort();
    }

    /** A publication from within (a unit's kept reading): passed on and, when retain, kept for the topic. */
    void publish(String topic, byte[] payload, boolean retain) {
        if (retain) {
            if (payload.length == 0) retained.remove(topic);
            else retained.put(topic, payload);
        }
        for (Client c : clients) {
            if (c.subscribedTo(topic)) c.sendPublish(topic, payload, false);
        }
    }

    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }

    private void accept() {
        while (true) {
            try {
                Client c = new Client(server.accept());
                clients.add(c);
                daemon(c, "mqtt-client").start();
            } catch (IOException e) {
                return;
            }
        }
    }

    static boolean matches(String filter, String topic) {
        String[] f = filter.split("/", -1);
        String[] t = topic.split("/", -1);
        for (int i = 0; i < f.length; i++) {
            if (f[i].equals("#")) return true;
            if (i >= t.length || !(f[i].equals("+") || f[i].equals(t[i]))) return false;
        }
        return f.length == t.length;
    }

    private final class Client implements Runnable {
        private final Socket socket;
        private final List<String> filters = new CopyOnWriteArrayList<>();
        private OutputStream out;

        Client(Socket socket) throws IOException {
            this.socket = socket;
            out = socket.getOutputStream();
        }

        boolean subscribedTo(String topic) {
            for (String f : filters) if (matches(f, topic)) return true;
            return false;
        }

        @Override
        public void run() {
            try (Socket s = socket) {
                DataInputStream in = new DataInputStream(s.getInputStream());
                while (true) {
                    int header = in.read();
                    if (header < 0) break;
                    byte[] body = new byte[remainingLength(in)];
                    in.readFully(body);
                    if (!handle(header, body)) break;
                }
            } catch (IOException ignored) {
                // the client went away
            } finally {
                clients.remove(this);
            }
        }

        /** One packet; false when the client disconnects. */
        private boolean handle(int header, byte[] body) throws IOException {
            DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(body));
            switch (header >> 4) {
                case 1: // CONNECT: accepted, no session kept
                    send(0x20, new byte[]{0, 0});
                    return true;
                case 3: { // PUBLISH
                    int qos = (header >> 1) & 3;
                    String topic = string(in);
                    int id = qos > 0 ? in.readUnsignedShort() : 0;
                    byte[] payload = new byte[in.available()];
                    in.readFully(payload);
                    if (qos > 0) send(0x40, new byte[]{(byte) (id >> 8), (byte) id});
                    publish(topic, payload, (header & 1) == 1);
                    return true;
                }
                case 8: { // SUBSCRIBE: granted at QoS 0, then the retained publications of the topics
                    int id = in.readUnsignedShort();
                    ByteArrayOutputStream granted = new ByteArrayOutputStream();
                    granted.write(id >> 8);
                    granted.write(id);
                    List<String> added = new CopyOnWriteArrayList<>();
                    while (in.available() > 0) {
                        added.add(string(in));
                        in.read();
                        granted.write(0);
                    }
                    filters.addAll(added);
                    send(0x90, granted.toByteArray());
                    for (Map.Entry<String, byte[]> r : retained.entrySet()) {
                        for (String f : added) {
                            if (matches(f, r.getKey())) {
                                sendPublish(r.getKey(), r.getValue(), true);
                                break;
                            }
                        }
                    }
                    return true;
                }
                case 10: { // UNSUBSCRIBE
                    int id = in.readUnsignedShort();
                    while (in.available() > 0) filters.remove(string(in));
                    send(0xB0, new byte[]{(byte) (id >> 8), (byte) id});
                    return true;
                }
                case 12: // PINGREQ
                    send(0xD0, new byte[0]);
                    return true;
                case 14: // DISCONNECT
                    return false;
                default: // PUBACK and the rest: nothing to answer
                    return true;
            }
        }

        void sendPublish(String topic, byte[] payload, boolean retain) {
            byte[] name = topic.getBytes(StandardCharsets.UTF_8);
            byte[] body = new byte[2 + name.length + payload.length];
            body[0] = (byte) (name.length >> 8);
            body[1] = (byte) name.length;
            System.arraycopy(name, 0, body, 2, name.length);
            System.arraycopy(payload, 0, body, 2 + name.length, payload.length);
            try {
                send(retain ? 0x31 : 0x30, body);
            } catch (IOException ignored) {
                // the client went away; its thread removes it
            }
        }

        private synchronized void send(int header, byte[] body) throws IOException {
            ByteArrayOutputStream packet = new ByteArrayOutputStream();
            packet.write(header);
            int length = body.length;
            do {
                int digit = length % 128;
                length /= 128;
                packet.write(length > 0 ? digit | 0x80 : digit);
            } while (length > 0);
            packet.write(body);
            out.write(packet.toByteArray());
            out.flush();
        }
    }

    private static int remainingLength(DataInputStream in) throws IOException {
        int value = 0;
        for (int shift = 0; shift < 28; shift += 7) {
            int b = in.read();
            if (b < 0) throw new EOFException();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) break;
        }
        return value;
    }

    private static String string(DataInputStream in) throws IOException {
        byte[] b = new byte[in.readUnsignedShort()];
        in.readFully(b);
        return new String(b, StandardCharsets.UTF_8);
    }
}
