package backend;

import java.util.Map;

/**
 * Part general (issue 30): its home menu entries (backend/general.json). The screens joined so far call no route
 * of their own: the Dalsavio OB production and coal-by-EGI dashboards ask ServiceDalsavio/ob_produksi_lokasi and
 * cc_produksi_egi, which KideRoutes
 * answers from the KIDE production rows; DetailHistoryST, LogPumpProblemActivit and PreviewFlor call nothing.
 */
final class GeneralRoutes {

    GeneralRoutes(Store store) {
        store.part("/backend/general.json");
    }

    void register(Map<String, Route> routes) {
    }
}
