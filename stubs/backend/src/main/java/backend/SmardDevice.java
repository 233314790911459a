package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for a unit's SMARD device, whose live stream VhmsRealDisplayPc reads on port 2222 of the unit's address
 * (the ipsmard rows' ip_address): the device is not rebuilt. One per address, on this machine (the rows' addresses
 * are loopback ones), started when RgdRoutes hands the units out. It speaks what the served socket.io client 1.0.2
 * needs over HTTP long-polling (Engine.IO 3: the handshake with no upgrade, the namespace's connect "40", pong to
 * ping, close) and streams, once a second while a client polls, the unit's kept readings as the
 * events the screen listens for: "gps" and "vhms", each stamped with the time of sending as its datetime.
 */
final class SmardDevice {
    private static final Map<String, SmardDevice> devices = new ConcurrentHashMap<>();

    private final JsonObject gps;
    private final JsonObject vhms;
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();

    /** Starts the device of address (once per process); an address this machine can't take is left without one. */
    static void serve(String address, JsonObject gps, JsonObject vhms) {
        devices.computeIfAbsent(address, a -> {
            SmardDevice device = new SmardDevice(gps, vhms);
            try {
                ServerSocket server = new ServerSocket(2222, 50, InetAddress.getByName(a));
                daemon(() -> device.accept(server)).start();
            } catch (IOException e) {
                System.err.println("SMARD stand-in not started on " + a + ":2222: " + e);
            }
            return device;
        });
    }

    private SmardDevice(JsonObject gps, JsonObject vhms) {
        this.gps = gps;
        this.vhms = vhms;
    }

    private static Thread daemon(Runnable r) {
        Thread t = new Thread(r, "smard-device");
        t.setDaemon(true);
        return t;
    }

    private void accept(ServerSocket server) {
        while (true) {
            try {
                Socket s = server.accept();
                daemon(() -> serveConnection(s)).start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** One client's Engine.IO session: the packets waiting for its next poll and when readings were last sent. */
    private static final class Session {
        final List<String> out = new ArrayList<>();
        long lastReadings;
        boolean closed;
    }

    /** Serves a kept-alive HTTP connection's requests in turn. */
    private void serveConnection(Socket socket) {
        try (Socket s = socket) {
            InputStream in = s.getInputStream();
            OutputStream out = s.getOutputStream();
            while (true) {
                String head = readHead(in);
                if (head == null) return;
                String[] lines = head.split("\r\n");
                String[] requestLine = lines[0].split(" ");
                int length = 0;
                for (String line : lines) {
                    if (line.toLowerCase().startsWith("content-length:")) length = Integer.parseInt(line.substring(15).trim());
                }
                byte[] body = in.readNBytes(length);
                String target = requestLine.length > 1 ? requestLine[1] : "";
                String sid = query(target, "sid");
                int status = 200;
                String answer;
                if (!target.startsWith("/socket.io/") || !"polling".equals(query(target, "transport"))) {
                    status = 400;
                    answer = "{\"code\":0,\"message\":\"Transport unknown\"}";
                } else if (sid == null) {
                    answer = handshake();
                } else if (!sessions.containsKey(sid)) {
                    status = 400;
                    answer = "{\"code\":1,\"message\":\"Session ID unknown\"}";
                } else if ("POST".equals(requestLine[0])) {
                    received(sid, new String(body, StandardCharsets.UTF_8));
                    answer = "ok";
                } else {
                    answer = poll(sid);
                }
                byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
                out.write(("HTTP/1.1 " + status + (status == 200 ? " OK" : " Bad Request") + "\r\nContent-Type: text/plain; charset=UTF-8\r\n"
                        + "Content-Length: " + bytes.length + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                out.write(bytes);
                out.flush();
            }
        } catch (IOException | InterruptedException e) {
            // the client went away
        }
    }

    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1) {
            head.write(b);
            byte[] h = head.toByteArray();
            int n = h.length;
            if (n >= 4 && h[n - 4] == '\r' && h[n - 3] == '\n' && h[n - 2] == '\r' && h[n - 1] == '\n') {
                return new String(h, 0, n - 4, StandardCharsets.US_ASCII);
            }
        }
        return null;
    }

    private static String query(String target, String key) {
        int q = target.indexOf('?');
        if (q < 0) return null;
        for (String pair : target.substring(q + 1).split("&")) {
            if (pair.startsWith(key + "=")) return pair.substring(key.length() + 1);
        }
        return null;
    }

    /** Engine.IO 3's text payload: each packet as its length in characters, ":" and the packet. */
    private static String payload(List<String> packets) {
        StringBuilder sb = new StringBuilder();
        for (String p : packets) sb.append(p.length()).append(':').append(p);
        return sb.toString();
    }

    /** A new session: its open packet (polling only, no upgrade) and the default namespace's connect. */
    private String handshake() {
        String sid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sid, new Session());
        JsonObject open = new JsonObject();
        open.addProperty("sid", sid);
        open.add("upgrades", new JsonArray());
        open.addProperty("pingInterval", 25000);
        open.addProperty("pingTimeout", 60000);
        List<String> packets = new ArrayList<>();
        packets.add("0" + open);
        packets.add("40");
        return payload(packets);
    }

    /** The client's packets: a ping is answered with a pong, a close or the namespace's disconnect ends the session. */
    private void received(String sid, String body) {
        Session session = sessions.get(sid);
        int i = 0;
        while (i < body.length()) {
            int colon = body.indexOf(':', i);
            if (colon < 0) break;
            int length = Integer.parseInt(body.substring(i, colon));
            String packet = body.substring(colon + 1, colon + 1 + length);
            i = colon + 1 + length;
            synchronized (session) {
                if (packet.startsWith("2")) session.out.add("3" + packet.substring(1));
                else if (packet.equals("1") || packet.equals("41")) session.closed = true;
                session.notifyAll();
            }
        }
        if (session.closed) sessions.remove(sid);
    }

    /** A poll: held until a packet waits or a second has passed since the last readings, which are sent again. */
    private String poll(String sid) throws InterruptedException {
        Session session = sessions.get(sid);
        List<String> packets;
        synchronized (session) {
            long due = session.lastReadings + 1000;
            while (session.out.isEmpty() && !session.closed && System.currentTimeMillis() < due) {
                session.wait(Math.max(1, due - System.currentTimeMillis()));
            }
            if (session.closed) return payload(List.of("1"));
            if (System.currentTimeMillis() >= due) {
                session.lastReadings = System.currentTimeMillis();
                session.out.add(event("gps", gps));
                session.out.add(event("vhms", vhms));
            }
            packets = new ArrayList<>(session.out);
            session.out.clear();
        }
        return payload(packets);
    }

    private static String event(String name, JsonObject reading) {
        JsonObject message = reading.deepCopy();
        message.addProperty("datetime", Json.now());
        JsonArray event = new JsonArray();
        event.add(name);
        event.add(message);
        return "42" + event;
    }
}
