package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stands in for the app's backend: the REST services that app.net.insecure.ApiUrls names (login and
 * sessions, splash and device check, the home dashboard, menus, news and videos, notifications, the
 * task list, the profile menu). A local HTTP server on 127.0.0.1 (okhttp's MockWebServer does the
 * HTTP part) answers from real state: the accounts, menus and lists of a data file
 * (stubs/backend/src/main/resources/backend/data.json), tokens issued at login and checked on each
 * call, and whatever the app posts, which later lists reflect.
 *
 * <p>Use in a test: {@code backend = new StandInBackend(); backend.start(); backend.pointApiUrls();}
 * and {@code backend.shutdown()} afterwards, which also puts the ApiUrls addresses back.
 *
 * <p>Each service address keeps its host as the first path segment on this server
 * ("https://core.company.example/api/" becomes "http://127.0.0.1:PORT/core.company.example/api/"); a
 * call is routed by the last one or two segments of its path ("token", "ServiceHome/GetHomeNew"), so
 * it is answered whichever base address the app's service was built with. README.md beside the
 * sources lists the routes.
 */
public final class StandInBackend {

    /** MockWebServer logs every request at INFO; kept here so the level holds. */
    private static final Logger QUIET = Logger.getLogger(MockWebServer.class.getName());

    private final MockWebServer server = new MockWebServer();
    private final Store store;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final AbklRoutes abkl;
    private final List<RecordedRequest> received = new ArrayList<>();
    private final Map<Field, Object> replacedUrls = new LinkedHashMap<>();
    /** The server's port; its getPort() takes the lock shutdown() holds while it waits for the dispatching threads. */
    private volatile int port;

    /** A backend holding the data file's accounts, menus and lists. */
    public StandInBackend() {
        this(StandInBackend.class.getResourceAsStream("/backend/data.json"));
    }

    /** A backend holding the given data (same layout as data.json). */
    public StandInBackend(InputStream data) {
        store = new Store(data, this::address);
        new AccountRoutes(store).register(routes);
        new HomeRoutes(store).register(routes);
        new InboxRoutes(store).register(routes);
        new TaskRoutes(store).register(routes);
        new IdsRoutes(store).register(routes);
        new TsrRoutes(store).register(routes);
        new TmaRoutes(store).register(routes);
        new InproRoutes(store).register(routes);
        new OnepamaRoutes(store).register(routes);
        new SrgsRoutes(store).register(routes);
        new P2hRoutes(store).register(routes);
        new RimRoutes(store).register(routes);
        new EvnetraRoutes(store).register(routes);
        new FacheckRoutes(store).register(routes);
        new OptrackRoutes(store).register(routes);
        new AriaRoutes(store).register(routes);
        new CutiRoutes(store).register(routes);
        new OpaRoutes(store).register(routes);
        new PeltenexRoutes(store).register(routes);
        DistroRoutes distro = new DistroRoutes(store);
        distro.register(routes);
        new OffhireRoutes(store).register(routes);
        new PdshRoutes(store).register(routes);
        new FlusRoutes(store).register(routes);
        new RaporRoutes(store).register(routes);
        new BrcbRoutes(store).register(routes);
        new OnepamaBrcbRoutes(store).register(routes);
        new GarlefenRoutes(store).register(routes);
        new StandbyRoutes(store).register(routes);
        new BelnotixRoutes(store).register(routes);
        new PhrRoutes(store).register(routes);
        new KideRoutes(store).register(routes);
        new NewpointsRoutes(store).register(routes);
        new BelnetraRoutes(store).register(routes);
        new ImpageRoutes(store).register(routes);
        new OmpRoutes(store).register(routes);
        new PresensiRoutes(store).register(routes);
        new MediaRoutes(store).register(routes);
        new ReidsRoutes(store).register(routes);
        new GarsatoRoutes(store).register(routes);
        new SelfServiceRoutes(store).register(routes);
        new CnmRoutes(store).register(routes); new StrategicRoutes(store).register(routes);
        SepeleRoutes sepele = new SepeleRoutes(store);
        sepele.register(routes);
        new NewsspRoutes(store, sepele).register(routes);
        new QuarotixLkmRoutes(store).register(routes);
        new GalvibexRoutes(store).register(routes);
        new MaintenanceRoutes(store).register(routes);
        new WelnezaRoutes(store).register(routes);
        new AttendanceRoutes(store).register(routes);
        new TsmiRoutes(store).register(routes);
        new JiepP2hRoutes(store).register(routes);
        new DigitalpumpRoutes(store).register(routes);
        new ExecutiveRoutes(store).register(routes);
        new KarvidRoutes(store).register(routes);
        new ExproRoutes(store).register(routes);
        new ManpowerRoutes(store).register(routes);
        new CsrRoutes(store).register(routes);
        new HcnoiRoutes(store).register(routes);
        new TcaRoutes(store).register(routes);
        new FldsRoutes(store).register(routes);
        new BlastmobRoutes(store).register(routes);
        new PacRoutes(store).register(routes); new GalritoRoutes(store).register(routes); new NexthaulRoutes(store).register(routes); new ImeetRoutes(store).register(routes); new ExconRoutes(store).register(routes);
        new PdcaExconRoutes(store).register(routes);
        new WosRoutes(store).register(routes);
        new PsvRoutes(store).register(routes);
        new OperationRoutes(store).register(routes); new MelviniaRoutes(store).register(routes); new BriderexRoutes(store).register(routes); new MirivoRoutes(store).register(routes); new WeatherRoutes(store).register(routes); new SyvoroRoutes(store).register(routes); new ObsatoRoutes(store).register(routes);
        new GalraniaRoutes(store).register(routes);
        new SmiSmeRoutes(store).register(routes); new OcelRoutes(store).register(routes); new PdtRoutes(store).register(routes);
        new HelpDeskRoutes(store).register(routes); new NilaiIppaRoutes(store).register(routes);
        new CpsRoutes(store).register(routes);
        new PenilaianPresentasiRoutes(store).register(routes); new SuratJaminanRsRoutes(store).register(routes);
        new MdsOcrRoutes(store).register(routes);
        new MessRoutes(store).register(routes);
        new PhdRoutes(store).register(routes);
        abkl = new AbklRoutes(store);
        abkl.register(routes);
        new MellatraRoutes(store).register(routes);
        new OccRoutes(store).register(routes);
        new WoiRoutes(store).register(routes);
        new MaintexRoutes(store).register(routes);
        new MovingRoutes(store).register(routes);
        new RoadmRoutes(store).register(routes);
        new OjiepRoutes(store, distro).register(routes);
        new GardemexRoutes(store).register(routes);
        new AmdRoutes(store).register(routes);
        new TransportRoutes(store).register(routes);
        new BayaRoutes(store).register(routes);
        new TimesRoutes(store).register(routes);
        new FptRoutes(store).register(routes);
        new BisRoutes(store).register(routes);
        new PertamaRoutes(store).register(routes);
        new OcelLspRoutes(store).register(routes);
        new SuratTugasRoutes(store).register(routes);
        new FlsheRoutes(store).register(routes);
        new TangratRoutes(store).register(routes);
        new FtwRoutes(store).register(routes);
        new FtwReportRoutes(store).register(routes);
        new GeneralRoutes(store).register(routes);
        new GeneralFtwMenuRoutes(store).register(routes);
        new LuxRoutes(store).register(routes);
        new OmasRoutes(store).register(routes);
        new AppinRoutes(store).register(routes);
        new AlterRoutes(store).register(routes);
        new QuavatraRoutes(store).register(routes);
        new TcalRoutes(store).register(routes);
        new QuarotixRoutes(store).register(routes);
        new ZaldaraRoutes(store).register(routes);
        SapRoutes sap = new SapRoutes(store);
        sap.register(routes);
        new JiepSapRoutes(store, sap).register(routes);
        new MelvarixRoutes(store).register(routes);
        new OnepamaAriaRoutes(store).register(routes);
        new NpointsRoutes(store).register(routes);
        new CdoRoutes(store).register(routes);
        new AdroRoutes(store).register(routes);
        new ThreeCiRoutes(store).register(routes);
        new IndoRoutes(store).register(routes);
        new RgdRoutes(store).register(routes);
    }

    public void start() throws IOException {
        QUIET.setLevel(Level.WARNING);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        port = server.getPort();
    }

    /** Stops the server and gives the ApiUrls fields their own addresses back. */
    public void shutdown() throws IOException {
        try {
            for (Map.Entry<Field, Object> entry : replacedUrls.entrySet()) {
                entry.getKey().set(null, entry.getValue());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        replacedUrls.clear();
        server.shutdown();
    }

    /** The server's root address, "http://127.0.0.1:PORT/". */
    public String url() {
        return "http://127.0.0.1:" + port + "/";
    }

    /** An http(s) address of the real services, moved onto this server; other text unchanged. */
    public String address(String original) {
        if (original == null) return null;
        String lower = original.toLowerCase(Locale.ROOT);
        if (lower.startsWith("https://")) return url() + original.substring(8);
        if (lower.startsWith("http://")) return url() + original.substring(7);
        return original;
    }

    /** Points every public static String field of app.net.insecure.ApiUrls at this server. */
    public void pointApiUrls() {
        try {
            pointApiUrls(Class.forName("app.net.insecure.ApiUrls", true, StandInBackend.class.getClassLoader()));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("app.net.insecure.ApiUrls is not on the class path", e);
        }
    }

    /** Points every public static String field of the given class at this server. */
    public void pointApiUrls(Class<?> apiUrls) {
        try {
            for (Field field : apiUrls.getFields()) {
                int mod = field.getModifiers();
                if (!Modifier.isStatic(mod) || Modifier.isFinal(mod) || field.getType() != String.class) continue;
                String value = (String) field.get(null);
                String moved = address(value);
                if (moved != null && !moved.equals(value)) {
                    replacedUrls.putIfAbsent(field, value);
                    field.set(null, moved);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The requests received so far whose route is the given one (e.g. "token", "ServiceHome/GetHomeNew"). */
    public List<RecordedRequest> received(String route) {
        String key = route.toLowerCase(Locale.ROOT);
        List<RecordedRequest> found = new ArrayList<>();
        synchronized (received) {
            for (RecordedRequest request : received) {
                String path = request.getRequestUrl().encodedPath().toLowerCase(Locale.ROOT);
                if (path.endsWith("/" + key)) found.add(request);
            }
        }
        return found;
    }

    /** Every session issued so far is over: later calls with those tokens are refused as expired. */
    public void endSessions() {
        synchronized (store) {
            store.endSessions();
        }
    }

    /** The account with this user name as the backend holds it now (a copy), or null. */
    public JsonObject account(String username) {
        synchronized (store) {
            JsonObject account = store.accountByUsername(username);
            return account == null ? null : account.deepCopy();
        }
    }

    private MockResponse answer(RecordedRequest request) {
        synchronized (received) {
            received.add(request);
        }
        Call call = new Call(request);
        if (call.path.matches(".*\\.(png|jpe?g|gif)$")) {
            return Images.response(call.path);
        }
        if (call.path.toLowerCase(Locale.ROOT).endsWith("/servicecalvoto/getphoto")) {
            synchronized (store) {
                return abkl.photo(call); // a picture, not JSON
            }
        }
        Route route = null;
        String[] segments = call.path.split("/");
        int n = segments.length;
        // a module on its own base path (".../bu_expro/ServiceCAS/...") first, then the service and call
        if (n >= 3) route = routes.get(call.method + " " + (segments[n - 3] + "/" + segments[n - 2] + "/" + segments[n - 1]).toLowerCase(Locale.ROOT));
        if (route == null && n >= 2) route = routes.get(call.method + " " + (segments[n - 2] + "/" + segments[n - 1]).toLowerCase(Locale.ROOT));
        if (route == null && n >= 1) route = routes.get(call.method + " " + segments[n - 1].toLowerCase(Locale.ROOT));
        if (route == null && "GET".equals(call.method) && call.path.endsWith("/") && call.path.split("/").length <= 2) {
            // the root of a service host ("/", "/core.company.example/"): the reachability check
            return Json.response(200, new JsonObject());
        }
        if (route == null) {
            return Json.response(404, Json.message("No HTTP resource was found that matches the request URI '" + call.path + "'."));
        }
        synchronized (store) {
            try {
                JsonElement body = route.answer(call);
                if (body.isJsonPrimitive() && body.getAsString().startsWith("<!DOCTYPE html>")) {
                    // a web report page (WebView), not JSON
                    return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(body.getAsString());
                }
                return Json.response(200, body);
            } catch (Refusal refusal) {
                if (refusal.code == 204) return new MockResponse().setResponseCode(204); // no content: no body
                return Json.response(refusal.code, Json.message(refusal.getMessage()));
            } catch (RuntimeException unreadable) {
                // a body of another shape than the call takes (an object for a list ...)
                return Json.response(500, Json.message("An error has occurred: " + unreadable));
            }
        }
    }
}
