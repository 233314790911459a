package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

/**
 * The weather forecast (ApiWeather "ServiceIDSM2/..." on the app address), from its own
 * data file (backend/weather.json): each district's station with today's summary, the next hours (summary_4h),
 * days (summary_3d) and months (summary_3m). The dates are counted from today by each row's offset ("_hour",
 * "_day", "_month"); a district without a station has no data. Every call needs a valid session token.
 */
final class WeatherRoutes {
    private static final String PATTERN = "yyyy-MM-dd'T'HH:mm:ss";
    private final Store store;
    private final JsonObject data;

    WeatherRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/weather.json");
    }

    void register(Map<String, Route> routes) {
        routes.put("GET serviceidsm2/getsummaryweatherforecast", this::summary);
    }

    /** ?s_str_distrik=: the district's station summary and its three lists; status false for a district without one. */
    private JsonObject summary(Call call) throws Refusal {
        store.user(call);
        String district = call.query("s_str_distrik");
        for (JsonObject station : Json.objects(Json.array(data, "stations"))) {
            if (!Json.str(station, "_district").equalsIgnoreCase(district)) continue;
            JsonObject answer = Json.result(true, "");
            answer.add("summary_", dated(station.getAsJsonObject("today"), Calendar.HOUR_OF_DAY, 0));
            for (String list : new String[]{"summary_4h", "summary_3d", "summary_3m"}) {
                JsonArray rows = new JsonArray();
                for (JsonObject row : Json.objects(Json.array(station, list))) {
                    if (row.has("_hour")) rows.add(dated(row, Calendar.HOUR_OF_DAY, Json.num(row, "_hour")));
                    else if (row.has("_day")) rows.add(dated(row, Calendar.DAY_OF_MONTH, Json.num(row, "_day")));
                    else rows.add(dated(row, Calendar.MONTH, Json.num(row, "_month")));
                }
                answer.add(list, rows);
            }
            return answer;
        }
        return Json.result(false, "Data cuaca distrik " + district + " tidak ditemukan");
    }

    /** The row with its station and image address, dated today (at the hour) moved by the offset. */
    private JsonObject dated(JsonObject row, int field, int offset) {
        Calendar when = Calendar.getInstance();
        when.set(Calendar.MINUTE, 0);
        when.set(Calendar.SECOND, 0);
        if (field == Calendar.HOUR_OF_DAY) when.set(Calendar.HOUR_OF_DAY, offset);
        else when.add(field, offset);
        JsonObject o = store.withAddresses(Json.view(row), "url_img");
        o.addProperty("date", new SimpleDateFormat(PATTERN, Locale.ROOT).format(when.getTime()));
        return o;
    }
}
