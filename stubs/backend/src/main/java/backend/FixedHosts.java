package backend;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.http.HttpMethod;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

/**
 * Stands in for the service hosts that the app names by a fixed https address instead of an
 * app.net.insecure.ApiUrls field (e.g. ServiceIDS's "https://ids.example/api/"), which
 * pointApiUrls() cannot move. The JVM's default ProxySelector sends calls to those hosts to a local
 * HTTPS tunnel (an okhttp MockWebServer that accepts CONNECT and then speaks TLS with a
 * certificate made for the hosts at start, trusted through javax.net.ssl.trustStore); the tunnel
 * hands each request on to the StandInBackend as "/HOST/path", the way pointApiUrls() moves an
 * address, so the same routes answer it and StandInBackend.received() lists it.
 *
 * <p>Use in a test, after backend.start(): {@code hosts = new FixedHosts(backend, "ids.example");
 * hosts.start();} and {@code hosts.shutdown()} before backend.shutdown(): it puts the proxy
 * selector and the trust store settings back.
 */
public final class FixedHosts {
    private static final String PASSWORD = "stand-in";
    private static final String[] TRUST_KEYS = {"javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword", "javax.net.ssl.trustStoreType"};

    private final StandInBackend backend;
    private final List<String> hosts;
    private final MockWebServer tunnel = new MockWebServer();
    private final OkHttpClient forward = new OkHttpClient.Builder().proxy(Proxy.NO_PROXY)
            .readTimeout(60, TimeUnit.SECONDS).build();
    private final Map<String, String> savedTrust = new LinkedHashMap<>();
    private ProxySelector savedSelector;
    private File folder;

    public FixedHosts(StandInBackend backend, String... hosts) {
        this.backend = backend;
        List<String> lower = new ArrayList<>();
        for (String host : hosts) lower.add(host.toLowerCase(Locale.ROOT));
        this.hosts = Collections.unmodifiableList(lower);
    }

    public void start() throws IOException {
        folder = Files.createTempDirectory("stand-in-tls").toFile();
        File keys = new File(folder, "hosts.p12");
        makeCertificate(keys);
        try {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(keys)) {
                keyStore.load(in, PASSWORD.toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keyStore, PASSWORD.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, null);

            KeyStore trust = KeyStore.getInstance("PKCS12");
            trust.load(null, null);
            Certificate certificate = keyStore.getCertificate("stand-in");
            trust.setCertificateEntry("stand-in", certificate);
            File trustFile = new File(folder, "trust.p12");
            try (OutputStream out = new FileOutputStream(trustFile)) {
                trust.store(out, PASSWORD.toCharArray());
            }
            for (String key : TRUST_KEYS) savedTrust.put(key, System.getProperty(key));
            System.setProperty("javax.net.ssl.trustStore", trustFile.getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");

            tunnel.useHttps(context.getSocketFactory(), true);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        tunnel.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return pass(request);
            }

            /** MockWebServer asks this before each request of a new connection: the tunnel's CONNECT ends in TLS. */
            @Override
            public MockResponse peek() {
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }
        });
        tunnel.start(InetAddress.getByName("127.0.0.1"), 0);

        savedSelector = ProxySelector.getDefault();
        final ProxySelector others = savedSelector;
        final Proxy toTunnel = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", tunnel.getPort()));
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                if (uri.getHost() != null && hosts.contains(uri.getHost().toLowerCase(Locale.ROOT))) {
                    return Collections.singletonList(toTunnel);
                }
                return others != null ? others.select(uri) : Collections.singletonList(Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
                if (others != null) others.connectFailed(uri, address, e);
            }
        });
    }

    public void shutdown() throws IOException {
        ProxySelector.setDefault(savedSelector);
        for (Map.Entry<String, String> entry : savedTrust.entrySet()) {
            if (entry.getValue() == null) System.clearProperty(entry.getKey());
            else System.setProperty(entry.getKey(), entry.getValue());
        }
        savedTrust.clear();
        tunnel.shutdown();
        if (folder != null) {
            for (File f : folder.listFiles()) f.delete();
            folder.delete();
        }
    }

    /** The CONNECT opens the tunnel; every later request goes on to the backend under its host. */
    private MockResponse pass(RecordedRequest request) {
        if ("CONNECT".equals(request.getMethod())) {
            return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
        }
        HttpUrl url = request.getRequestUrl();
        String host = request.getHeader("Host");
        if (host == null) host = url.host();
        host = host.replaceFirst(":\\d+$", "");
        String target = backend.url() + host + url.encodedPath().substring(1)
                + (url.encodedQuery() == null ? "" : "?" + url.encodedQuery());
        Headers.Builder headers = new Headers.Builder();
        for (String name : request.getHeaders().names()) {
            if (name.equalsIgnoreCase("Host") || name.equalsIgnoreCase("Content-Length")) continue;
            for (String value : request.getHeaders().values(name)) headers.add(name, value);
        }
        RequestBody body = null;
        if (HttpMethod.permitsRequestBody(request.getMethod())) {
            String type = request.getHeader("Content-Type");
            body = RequestBody.create(type == null ? null : MediaType.parse(type), request.getBody().clone().readByteArray());
        }
        try (Response answer = forward.newCall(new Request.Builder().url(target).headers(headers.build())
                .method(request.getMethod(), body).build()).execute()) {
            MockResponse response = new MockResponse().setResponseCode(answer.code());
            for (String name : answer.headers().names()) {
                if (name.equalsIgnoreCase("Content-Length")) continue;
                for (String value : answer.headers().values(name)) response.addHeader(name, value);
            }
            return response.setBody(answer.body() == null ? "" : answer.body().string());
        } catch (IOException e) {
            return new MockResponse().setResponseCode(502).setBody(String.valueOf(e));
        }
    }

    /** A key pair and a certificate naming the hosts (JDK keytool), in a PKCS12 file. */
    private void makeCertificate(File keys) throws IOException {
        StringBuilder names = new StringBuilder();
        for (String host : hosts) names.append(names.length() == 0 ? "" : ",").append("dns:").append(host);
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        List<String> command = new ArrayList<>(Arrays.asList(keytool, "-genkeypair", "-alias", "stand-in",
                "-keyalg", "RSA", "-keysize", "2048", "-validity", "30", "-dname", "CN=" + hosts.get(0),
                "-ext", "SAN=" + names, "-keystore", keys.getAbsolutePath(), "-storetype", "PKCS12",
                "-storepass", PASSWORD, "-keypass", PASSWORD));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        try {
            String output = new String(process.getInputStream().readAllBytes());
            if (process.waitFor() != 0) throw new IOException("keytool failed: " + output);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
    }
}
