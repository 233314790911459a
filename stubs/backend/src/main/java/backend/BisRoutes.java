package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * I'm Bis, the staff bus booking (ApiContainer.ApiService's ServiceTransport/... calls on
 * ApiUrls.siteUrl), from its own data file (backend/bis.json). The bus routes ("routes") run on the days "_days"
 * after today (0 today, 1 tomorrow ...), so each route gives one trip a day, pid "route pid-yyyyMMdd"; a
 * "berangkat" trip goes from a domisili to the site, a "pulang" trip back to it. A trip's seats are numbered 1 to
 * its kapasitas; a seat is taken by a booking of that trip. What the screens submit is kept: bookings (checked
 * against a taken seat and a second booking of the same day and leg), a passenger seated (UpdateIsDuduk), a trip's
 * route edited, the change-shift and bus-change records edited. Every call needs the session token; a user's
 * rights (GetTransportPrevillage) and booking rule (ReadIsCanBook: may book from "jam" on) come from the file.
 */
final class BisRoutes {
    private static final String SITE_DATE = "yyyyMMdd";

    private final Store store;
    private final JsonObject data;
    private final List<JsonObject> trips = new ArrayList<>();
    private int nextBooking = 1;

    BisRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/bis.json");
        for (JsonObject route : Json.objects(Json.array(data, "routes"))) {
            for (JsonElement day : Json.array(route, "_days")) {
                JsonObject trip = Json.view(route);
                String date = day(day.getAsInt());
                trip.addProperty("pid", Json.str(route, "pid") + "-" + date);
                trip.addProperty("pid_route", Json.str(route, "pid") + "-" + date);
                trip.addProperty("tanggal", date);
                trip.addProperty("_leg", Json.str(route, "_leg"));
                trips.add(trip);
            }
        }
        for (JsonObject booking : Json.objects(Json.array(data, "bookings"))) {
            booking.addProperty("tanggal", day(Json.num(booking, "_day")));
            booking.addProperty("pid_trans", Json.str(booking, "_route") + "-" + Json.str(booking, "tanggal"));
            booking.addProperty("pid", "BK-" + nextBooking++);
        }
    }

    void register(Map<String, Route> routes) {
        routes.put("GET servicetransport/gettransportprevillage", this::privilege);
        routes.put("GET servicetransport/readiscanbook", this::canBook);
        routes.put("GET servicetransport/readlistvwtransporttrans", this::myBookings);
        routes.put("GET servicetransport/readtransporttransbook", this::lastBooking);
        routes.put("GET servicetransport/ishasinputtransport", this::hasBookingTomorrow);
        routes.put("GET servicetransport/readlistshiftlokasi", this::shiftsAndPlaces);
        routes.put("GET servicetransport/readlistlokasi", call -> { store.user(call); return places(); });
        routes.put("GET servicetransport/readdataberangkatnew", call -> schedule(call, "berangkat"));
        routes.put("GET servicetransport/readdatapulangnew", call -> schedule(call, "pulang"));
        routes.put("GET servicetransport/readdataberangkat", call -> buses(call, "berangkat", "dari"));
        routes.put("GET servicetransport/readdatapulang", call -> buses(call, "pulang", "tujuan"));
        routes.put("GET servicetransport/readlistbisberangkat", call -> busList(call, "berangkat", "dari", "jamberangkat"));
        routes.put("GET servicetransport/readlistbispulang", call -> busList(call, "pulang", "tujuan", "jampulang"));
        routes.put("GET servicetransport/readkapasitasbisberangkat", call -> capacity(call, "berangkat", "dari", "jamberangkat"));
        routes.put("GET servicetransport/readkapasitasbispulang", call -> capacity(call, "pulang", "tujuan", "jampulang"));
        routes.put("GET servicetransport/readlistseatberangkat", call -> freeSeats(call, "berangkat", "dari", "jamberangkat"));
        routes.put("GET servicetransport/readlistseatpulang", call -> freeSeats(call, "pulang", "tujuan", "jampulang"));
        routes.put("GET servicetransport/readtransporttranspidberangkat", call -> tripPid(call, "berangkat", "dari", "jamberangkat"));
        routes.put("GET servicetransport/readtransporttranspidpulang", call -> tripPid(call, "pulang", "tujuan", "jampulang"));
        routes.put("GET servicetransport/readkuotaberangkat", call -> quota(call, "berangkat", "dari"));
        routes.put("GET servicetransport/readkuotapulang", call -> quota(call, "pulang", "tujuan"));
        routes.put("GET servicetransport/ishasseatedtransport", this::seatTaken);
        routes.put("POST servicetransport/insertbooking", this::book);
        routes.put("POST servicetransport/insertbookingnew", this::book);
        routes.put("GET servicetransport/readlistvwtransporttransbytanggal", this::tripsOfDay);
        routes.put("GET servicetransport/readdataseat", this::passengers);
        routes.put("POST servicetransport/updateisduduk", this::seated);
        routes.put("GET servicetransport/readmyseatberangkattoday", call -> today(call, "berangkat"));
        routes.put("GET servicetransport/readmyseatpulangtoday", call -> today(call, "pulang"));
        routes.put("GET servicetransport/readlistroutetrans", this::routeList);
        routes.put("GET servicetransport/readroutetransbypid", this::routeByPid);
        routes.put("GET servicetransport/readlistroutebybistanggal", this::routesOfBus);
        routes.put("POST servicetransport/updateroute", this::updateRoute);
        routes.put("GET servicetransport/spinnerchangeshift", call -> { store.user(call); return viewList("change_shifts"); });
        routes.put("GET servicetransport/listfleettransportchangeshift", call -> { store.user(call); return viewList("fleet_change_shift"); });
        routes.put("POST servicetransport/updateroutechangeshift", call -> update(call, "fleet_change_shift", "changeshift", "fleet", "shift"));
        routes.put("GET servicetransport/listfleettransportgantibis", call -> { store.user(call); return viewList("ganti_bis"); });
        routes.put("POST servicetransport/updategantibis", call -> update(call, "ganti_bis", "changeshift", "bis", "shift", "jam"));
    }

    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, offset);
        return new SimpleDateFormat(SITE_DATE, Locale.ROOT).format(c.getTime());
    }

    private JsonArray viewList(String key) {
        JsonArray list = new JsonArray();
        for (JsonObject o : Json.objects(Json.array(data, key))) list.add(Json.view(o));
        return list;
    }

    /** The user's rights on the menu's management entries; none given: all false. */
    private JsonObject privilege(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject rights = data.getAsJsonObject("privileges").getAsJsonObject(Json.str(user, "username"));
        JsonObject answer = new JsonObject();
        answer.addProperty("nrp", Json.str(user, "username"));
        answer.addProperty("district", Json.str(user, "district"));
        for (String key : new String[]{"managecs", "managebis", "managebiscs", "bookingbis", "dashboardreview"}) {
            answer.addProperty(key, Json.bool(rights, key));
        }
        return answer;
    }

    /** The user's booking rule: operator or not, booking open from "jam" (HH:mm) today on. */
    private JsonObject canBook(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonObject rule = data.getAsJsonObject("booking_rules").getAsJsonObject(Json.str(user, "username"));
        String from = rule == null ? "23:59" : Json.str(rule, "jam");
        JsonObject answer = new JsonObject();
        answer.addProperty("nrp", Json.str(user, "username"));
        answer.addProperty("isoperator", Json.num(rule, "isoperator"));
        answer.addProperty("jam", from);
        answer.addProperty("is_can_book", new SimpleDateFormat("HH:mm", Locale.ROOT).format(new Date()).compareTo(from) >= 0 ? 1 : 0);
        return answer;
    }

    private JsonObject trip(String pid) {
        for (JsonObject t : trips) if (Json.str(t, "pid").equals(pid)) return t;
        return null;
    }

    private List<JsonObject> bookingsOf(String tripPid) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject b : Json.objects(Json.array(data, "bookings"))) {
            if (Json.str(b, "pid_trans").equals(tripPid)) found.add(b);
        }
        return found;
    }

    /** A trip as ClsVwTransportListBis: with its seats filled and left. */
    private JsonObject busView(JsonObject trip) {
        JsonObject row = Json.view(trip);
        int filled = bookingsOf(Json.str(trip, "pid")).size();
        row.addProperty("terisi", filled);
        row.addProperty("sisa", Json.num(trip, "kapasitas") - filled);
        return row;
    }

    /** A booking joined with its trip, as ClsVwTransportTrans (counts as text). */
    private JsonObject bookingView(JsonObject booking) {
        JsonObject trip = trip(Json.str(booking, "pid_trans"));
        JsonObject row = tripView(trip);
        row.addProperty("pid", Json.str(booking, "pid"));
        row.addProperty("nrp", Json.str(booking, "nrp"));
        row.addProperty("nama", Json.str(booking, "nama"));
        row.addProperty("seat", Json.str(booking, "kursi_no"));
        row.addProperty("kursi_no", Json.str(booking, "kursi_no"));
        return row;
    }

    private JsonObject tripView(JsonObject trip) {
        JsonObject bus = busView(trip);
        JsonObject row = new JsonObject();
        for (String key : new String[]{"district", "pid", "bis", "driver_nama", "driver_nrp", "tanggal", "jamberangkat", "shift", "tujuan", "dari"}) {
            row.addProperty(key, Json.str(bus, key));
        }
        for (String key : new String[]{"kapasitas", "terisi", "sisa"}) row.addProperty(key, String.valueOf(Json.num(bus, key)));
        return row;
    }

    /** ?nrp=: the user's bookings, newest trip first. */
    private JsonArray myBookings(Call call) throws Refusal {
        store.user(call);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject b : Json.objects(Json.array(data, "bookings"))) {
            if (Json.str(b, "nrp").equalsIgnoreCase(call.query("nrp"))) mine.add(b);
        }
        mine.sort((a, b) -> Json.str(b, "tanggal").compareTo(Json.str(a, "tanggal")));
        JsonArray list = new JsonArray();
        for (JsonObject b : mine) list.add(bookingView(b));
        return list;
    }

    /** ?nrp=: the user's booking of the latest date (ClsTransportTransBook); none: an empty record. */
    private JsonObject lastBooking(Call call) throws Refusal {
        store.user(call);
        JsonObject last = null;
        for (JsonObject b : Json.objects(Json.array(data, "bookings"))) {
            if (Json.str(b, "nrp").equalsIgnoreCase(call.query("nrp"))
                    && (last == null || Json.str(b, "tanggal").compareTo(Json.str(last, "tanggal")) > 0)) last = b;
        }
        return last == null ? new JsonObject() : Json.view(last);
    }

    /** ?nrp=: data is the user's booking for tomorrow (so no second one is made), null when there is none. */
    private JsonObject hasBookingTomorrow(Call call) throws Refusal {
        store.user(call);
        JsonObject answer = new JsonObject();
        answer.add("data", JsonNull.INSTANCE);
        for (JsonObject b : Json.objects(Json.array(data, "bookings"))) {
            if (Json.str(b, "nrp").equalsIgnoreCase(call.query("nrp")) && Json.str(b, "tanggal").equals(day(1))) {
                JsonObject found = new JsonObject();
                found.addProperty("pid", Json.str(b, "pid"));
                answer.add("data", found);
                answer.addProperty("remark", "Sudah booking");
            }
        }
        return answer;
    }

    private JsonArray places() {
        return viewList("lokasi");
    }

    /** The shifts and the domisili places (ClsTransportShiftDomisili). */
    private JsonObject shiftsAndPlaces(Call call) throws Refusal {
        store.user(call);
        JsonObject answer = new JsonObject();
        answer.add("shift", viewList("shift"));
        answer.add("lokasi", places());
        return answer;
    }

    /** The leg's trips of a date and district from (berangkat) or to (pulang) the place, optionally of a bus and time. */
    private List<JsonObject> tripsOf(String leg, String date, String district, String placeKey, String place, String bus, String time) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : trips) {
            if (Json.str(t, "_leg").equals(leg) && Json.str(t, "tanggal").equals(date)
                    && (district.isEmpty() || Json.str(t, "district").equalsIgnoreCase(district))
                    && Json.str(t, placeKey).equals(place) && (bus.isEmpty() || Json.str(t, "bis").equals(bus))
                    && (time.isEmpty() || Json.str(t, "jamberangkat").equals(time) || Json.str(t, "shift").equals(time))) {
                found.add(t);
            }
        }
        return found;
    }

    /** ?tanggal&district&domisili&shift: jamberangkat, the leg's trips of that shift (one per departure time). */
    private JsonObject schedule(Call call, String leg) throws Refusal {
        store.user(call);
        String placeKey = leg.equals("berangkat") ? "dari" : "tujuan";
        JsonArray list = new JsonArray();
        for (JsonObject t : tripsOf(leg, call.query("tanggal"), call.query("district"), placeKey, call.query("domisili"), "", call.query("shift"))) {
            list.add(busView(t));
        }
        JsonObject answer = new JsonObject();
        answer.add("jamberangkat", list);
        answer.add("list", list.deepCopy());
        return answer;
    }

    /** ?tanggal&district&dari|tujuan: list (the leg's buses of that day), kapasitas and seat (the first bus's counts and free seats). */
    private JsonObject buses(Call call, String leg, String placeKey) throws Refusal {
        store.user(call);
        List<JsonObject> found = tripsOf(leg, call.query("tanggal"), call.query("district"), placeKey, call.query(placeKey), "", "");
        JsonArray list = new JsonArray();
        for (JsonObject t : found) list.add(busView(t));
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        answer.add("kapasitas", found.isEmpty() ? JsonNull.INSTANCE : busView(found.get(0)));
        answer.add("seat", found.isEmpty() ? new JsonArray() : seats(found.get(0)));
        return answer;
    }

    private JsonArray busList(Call call, String leg, String placeKey, String timeKey) throws Refusal {
        store.user(call);
        JsonArray list = new JsonArray();
        for (JsonObject t : tripsOf(leg, call.query("tanggal"), call.query("district"), placeKey, call.query(placeKey), "", call.query(timeKey))) {
            list.add(busView(t));
        }
        return list;
    }

    /** One bus's trip with its counts; none: 404. */
    private JsonObject capacity(Call call, String leg, String placeKey, String timeKey) throws Refusal {
        store.user(call);
        List<JsonObject> found = tripsOf(leg, call.query("tanggal"), call.query("district"), placeKey, call.query(placeKey), call.query("bis"), call.query(timeKey));
        if (found.isEmpty()) throw new Refusal(404, "Bis tidak ditemukan.");
        return busView(found.get(0));
    }

    /** A trip's free seats (ClsVwTransportListSeat), in seat order. */
    private JsonArray seats(JsonObject trip) {
        List<String> taken = new ArrayList<>();
        for (JsonObject b : bookingsOf(Json.str(trip, "pid"))) taken.add(Json.str(b, "kursi_no"));
        JsonArray list = new JsonArray();
        for (int seat = 1; seat <= Json.num(trip, "kapasitas"); seat++) {
            if (taken.contains(String.valueOf(seat))) continue;
            JsonObject row = new JsonObject();
            for (String key : new String[]{"district", "bis", "tanggal", "pid", "shift", "dari", "tujuan"}) row.addProperty(key, Json.str(trip, key));
            row.addProperty("seat", String.valueOf(seat));
            row.addProperty("kursi_no", String.valueOf(seat));
            list.add(row);
        }
        return list;
    }

    private JsonArray freeSeats(Call call, String leg, String placeKey, String timeKey) throws Refusal {
        store.user(call);
        List<JsonObject> found = tripsOf(leg, call.query("tanggal"), call.query("district"), placeKey, call.query(placeKey), call.query("bis"), call.query(timeKey));
        return found.isEmpty() ? new JsonArray() : seats(found.get(0));
    }

    /** ?bis&tanggal&jam..&dari|tujuan: the bus's trip (ClsTransportTrans); none: 404. */
    private JsonObject tripPid(Call call, String leg, String placeKey, String timeKey) throws Refusal {
        store.user(call);
        List<JsonObject> found = tripsOf(leg, call.query("tanggal"), "", placeKey, call.query(placeKey), call.query("bis"), call.query(timeKey));
        if (found.isEmpty()) throw new Refusal(404, "Rute tidak ditemukan.");
        JsonObject bus = busView(found.get(0));
        JsonObject answer = new JsonObject();
        for (String key : new String[]{"pid", "pid_route", "tanggal", "district", "bis", "shift"}) answer.addProperty(key, Json.str(bus, key));
        for (String key : new String[]{"kapasitas", "terisi", "sisa"}) answer.addProperty(key, Json.num(bus, key));
        answer.addProperty("route", Json.str(bus, "dari") + " - " + Json.str(bus, "tujuan"));
        return answer;
    }

    /** ?dari|tujuan&jam: the department quota left for that place and time (kapasitas less the bookings made on it). */
    private JsonObject quota(Call call, String leg, String placeKey) throws Refusal {
        store.user(call);
        String place = call.query(placeKey), time = call.query("jam");
        int quota = 0;
        for (JsonObject q : Json.objects(Json.array(data, "kuota"))) {
            if (Json.str(q, "_leg").equals(leg) && Json.str(q, "domisili").equals(place) && Json.str(q, "jamberangkat").equals(time)) quota = Json.num(q, "kapasitas");
        }
        for (JsonObject b : Json.objects(Json.array(data, "bookings"))) {
            JsonObject t = trip(Json.str(b, "pid_trans"));
            if (t != null && Json.str(t, "_leg").equals(leg) && Json.str(t, placeKey).equals(place) && Json.str(t, "jamberangkat").equals(time)) quota--;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty(placeKey, place);
        answer.addProperty("jamberangkat", time);
        answer.addProperty("kapasitas", Math.max(quota, 0));
        return answer;
    }

    /** ?seat&pidtrans: data is the booking holding that seat of the trip, null when the seat is free. */
    private JsonObject seatTaken(Call call) throws Refusal {
        store.user(call);
        JsonObject answer = new JsonObject();
        answer.add("data", JsonNull.INSTANCE);
        for (JsonObject b : bookingsOf(call.query("pidtrans"))) {
            if (Json.str(b, "kursi_no").equals(call.query("seat"))) {
                JsonObject found = new JsonObject();
                found.addProperty("pid", Json.str(b, "pid"));
                answer.add("data", found);
                answer.addProperty("remark", "Kursi sudah dipesan");
            }
        }
        return answer;
    }

    /**
     * The list of ClsTransportTransBook (departure then return): kept when every trip exists, every seat is free
     * and the user has no booking of that date and leg yet (refused with "unique"), all or none.
     */
    private JsonObject book(Call call) throws Refusal {
        JsonObject user = store.user(call);
        List<JsonObject> wanted = Json.objects(call.json().getAsJsonArray());
        if (wanted.isEmpty()) return Json.result(false, "Tidak ada booking.");
        for (JsonObject b : wanted) {
            JsonObject t = trip(Json.str(b, "pid_trans"));
            if (t == null) return Json.result(false, "Rute keberangkatan tidak tersedia!");
            String seat = Json.str(b, "kursi_no");
            if (!seat.matches("[0-9]+") || Integer.parseInt(seat) > Json.num(t, "kapasitas")) return Json.result(false, "Kursi tidak tersedia.");
            for (JsonObject held : Json.objects(Json.array(data, "bookings"))) {
                JsonObject heldTrip = trip(Json.str(held, "pid_trans"));
                if (Json.str(held, "pid_trans").equals(Json.str(t, "pid")) && Json.str(held, "kursi_no").equals(seat)) {
                    return Json.result(false, "Kursi " + seat + " " + Json.str(t, "bis") + " telah di pesan, mohon memesan kursi lain.");
                }
                if (Json.str(held, "nrp").equalsIgnoreCase(Json.str(b, "nrp")) && heldTrip != null
                        && Json.str(heldTrip, "tanggal").equals(Json.str(t, "tanggal")) && Json.str(heldTrip, "_leg").equals(Json.str(t, "_leg"))) {
                    return Json.result(false, "duplicate key value violates unique constraint (nrp, tanggal, " + Json.str(t, "_leg") + ")");
                }
            }
        }
        for (JsonObject b : wanted) {
            JsonObject t = trip(Json.str(b, "pid_trans"));
            JsonObject kept = new JsonObject();
            kept.addProperty("pid", "BK-" + nextBooking++);
            kept.addProperty("pid_trans", Json.str(t, "pid"));
            kept.addProperty("nrp", Json.str(b, "nrp"));
            kept.addProperty("nama", Json.str(user, "name"));
            kept.addProperty("tanggal", Json.str(t, "tanggal"));
            kept.addProperty("bis", Json.str(t, "bis"));
            kept.addProperty("kursi_no", Json.str(b, "kursi_no"));
            kept.addProperty("jamberangkat", Json.str(t, "jamberangkat"));
            kept.addProperty("shift", Json.str(t, "shift"));
            kept.addProperty("district", Json.str(t, "district"));
            kept.addProperty("status", Json.str(t, "_leg"));
            kept.addProperty("isduduk", Json.bool(b, "isduduk"));
            Json.array(data, "bookings").add(kept);
        }
        return Json.result(true, "Booking bis berhasil disimpan.");
    }

    /** ?tanggal (yyyyMMdd; empty: all days): the district's trips with their counts, by departure time. */
    private JsonArray tripsOfDay(Call call) throws Refusal {
        JsonObject user = store.user(call);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : trips) {
            if (Json.str(t, "district").equalsIgnoreCase(Json.str(user, "district"))
                    && (call.query("tanggal").isEmpty() || Json.str(t, "tanggal").equals(call.query("tanggal")))) found.add(t);
        }
        found.sort((a, b) -> (Json.str(a, "tanggal") + Json.str(a, "jamberangkat")).compareTo(Json.str(b, "tanggal") + Json.str(b, "jamberangkat")));
        JsonArray list = new JsonArray();
        for (JsonObject t : found) list.add(tripView(t));
        return list;
    }

    /** ?tanggal&bis&dari&jamberangkat: the passengers of that trip (ClsTransportDetailBooking), by seat. */
    private JsonArray passengers(Call call) throws Refusal {
        store.user(call);
        JsonArray list = new JsonArray();
        for (JsonObject t : trips) {
            if (!Json.str(t, "tanggal").equals(call.query("tanggal")) || !Json.str(t, "bis").equals(call.query("bis"))
                    || !Json.str(t, "dari").equals(call.query("dari")) || !Json.str(t, "jamberangkat").equals(call.query("jamberangkat"))) continue;
            List<JsonObject> aboard = bookingsOf(Json.str(t, "pid"));
            aboard.sort((a, b) -> Integer.compare(Json.num(a, "kursi_no"), Json.num(b, "kursi_no")));
            for (JsonObject b : aboard) {
                JsonObject row = new JsonObject();
                row.addProperty("pid", Json.str(b, "pid"));
                row.addProperty("seat", Json.str(b, "kursi_no"));
                row.addProperty("kursi_no", Json.str(b, "kursi_no"));
                row.addProperty("nrp", Json.str(b, "nrp"));
                row.addProperty("nama", Json.str(b, "nama"));
                row.addProperty("isduduk", Json.bool(b, "isduduk"));
                list.add(row);
            }
        }
        return list;
    }

    /** ?pid (a booking)&actualbis&actualkursi: the passenger is marked seated; an unknown booking is refused. */
    private JsonObject seated(Call call) throws Refusal {
        store.user(call);
        for (JsonObject b : Json.objects(Json.array(data, "bookings"))) {
            if (Json.str(b, "pid").equals(call.query("pid"))) {
                b.addProperty("isduduk", true);
                return Json.result(true, "Penumpang sudah duduk di kursi " + Json.str(b, "kursi_no") + ".");
            }
        }
        return Json.result(false, "Booking tidak ditemukan.");
    }

    /** The user's booking of the leg today; none: 404 (the screen hides the ticket). */
    private JsonObject today(Call call, String leg) throws Refusal {
        JsonObject user = store.user(call);
        for (JsonObject b : Json.objects(Json.array(data, "bookings"))) {
            JsonObject t = trip(Json.str(b, "pid_trans"));
            if (Json.str(b, "nrp").equalsIgnoreCase(Json.str(user, "username")) && t != null
                    && Json.str(t, "tanggal").equals(day(0)) && Json.str(t, "_leg").equals(leg)) return bookingView(b);
        }
        throw new Refusal(404, "Tidak ada tiket hari ini.");
    }

    /** The district's trips as routes (ClsTransportRoute), by date and time. */
    private JsonArray routeList(Call call) throws Refusal {
        JsonObject user = store.user(call);
        JsonArray list = new JsonArray();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : trips) if (Json.str(t, "district").equalsIgnoreCase(Json.str(user, "district"))) found.add(t);
        found.sort((a, b) -> (Json.str(a, "tanggal") + Json.str(a, "jamberangkat")).compareTo(Json.str(b, "tanggal") + Json.str(b, "jamberangkat")));
        for (JsonObject t : found) list.add(Json.view(t));
        return list;
    }

    private JsonObject routeByPid(Call call) throws Refusal {
        store.user(call);
        JsonObject t = trip(call.query("pid"));
        if (t == null) throw new Refusal(404, "Rute tidak ditemukan.");
        return Json.view(t);
    }

    private JsonArray routesOfBus(Call call) throws Refusal {
        store.user(call);
        JsonArray list = new JsonArray();
        for (JsonObject t : trips) {
            if (Json.str(t, "bis").equals(call.query("bis")) && Json.str(t, "tanggal").equals(call.query("tanggal"))) list.add(Json.view(t));
        }
        return list;
    }

    /** A ClsTransportRoute: the trip of its pid gets the places, times and driver sent; the same place both ways is refused. */
    private JsonObject updateRoute(Call call) throws Refusal {
        store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        JsonObject t = trip(Json.str(sent, "pid"));
        if (t == null) return Json.result(false, "Rute tidak ditemukan.");
        if (Json.str(sent, "dari").equals(Json.str(sent, "tujuan"))) return Json.result(false, "Asal dan tujuan tidak boleh sama.");
        for (String key : new String[]{"dari", "tujuan", "jamberangkat", "jamtiba", "driver_nrp", "driver_nama"}) {
            if (sent.has(key) && !sent.get(key).isJsonNull()) t.addProperty(key, Json.str(sent, key));
        }
        return Json.result(true, "Detail route berhasil dirubah!");
    }

    /** A record of the list (by its pid) gets the given fields sent; an unknown pid is refused. */
    private JsonObject update(Call call, String list, String... keys) throws Refusal {
        store.user(call);
        JsonObject sent = call.json().getAsJsonObject();
        for (JsonObject o : Json.objects(Json.array(data, list))) {
            if (!Json.str(o, "pid").equals(Json.str(sent, "pid"))) continue;
            for (String key : keys) {
                if (sent.has(key) && !sent.get(key).isJsonNull()) o.addProperty(key, Json.str(sent, key));
            }
            o.addProperty("updateat", Json.now());
            return Json.result(true, "Data berhasil dirubah!");
        }
        return Json.result(false, "Data tidak ditemukan.");
    }
}
