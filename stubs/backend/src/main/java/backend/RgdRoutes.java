package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The RGD menu's units (RgdMenu's ServiceRGD/GetDataReferenceRGD on ApiUrls.siteUrl + bu_rgd), from its own data file
 * (backend/rgd.json): the SMARD devices (ipsmard) of the caller's district, each row naming the broker its unit
 * publishes to, which is the stand-in MqttBroker of this process (127.0.0.1 and its port), and the time of the
 * answer as insert_date. The units' devices are not rebuilt: the last reading each published (readings: a topic
 * "EQUIPNO_GPS" or "EQUIPNO_VHMS" and its JSON message) is kept retained on that broker, so a unit with a reading is
 * online to a subscriber and one without is not. The units' SMARD devices (ip_address, loopback addresses of this
 * machine) are the stand-in SmardDevice, started for the units handed out that have a stream (smard: the readings
 * of the "gps" and "vhms" events VhmsRealDisplayPc listens for). Each call needs the session token (401).
 */
final class RgdRoutes {
    private final Store store;
    private final JsonObject data;

    RgdRoutes(Store store) {
        this.store = store;
        data = store.part("/backend/rgd.json");
    }

    /** The broker (started on first use), holding each unit's kept reading retained again whenever the units are asked for. */
    private MqttBroker broker() {
        MqttBroker broker = MqttBroker.shared();
        for (JsonObject r : Json.objects(Json.array(data, "readings"))) {
            broker.publish(Json.str(r, "topic"), r.getAsJsonObject("message").toString().getBytes(StandardCharsets.UTF_8), true);
        }
        return broker;
    }

    void register(Map<String, Route> routes) {
        routes.put("POST servicergd/getdatareferencergd", this::units);
    }

    /** RGDReturnValue: status and r_ipsmard, the devices of the caller's district. */
    private JsonElement units(Call call) throws Refusal {
        JsonObject account = store.user(call);
        JsonArray rows = new JsonArray();
        String now = Json.now();
        String broker = broker().address();
        for (JsonObject d : Json.objects(Json.array(data, "ipsmard"))) {
            if (!Json.str(d, "district").equals(Json.str(account, "district"))) continue;
            JsonObject row = Json.view(d);
            row.addProperty("broker", broker);
            row.addProperty("insert_date", now);
            rows.add(row);
            for (JsonObject smard : Json.objects(Json.array(data, "smard"))) {
                if (Json.str(smard, "equip_no").equals(Json.str(d, "equip_no"))) {
                    SmardDevice.serve(Json.str(d, "ip_address"), smard.getAsJsonObject("gps"), smard.getAsJsonObject("vhms"));
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        answer.add("r_ipsmard", rows);
        return answer;
    }
}
