package backend;

import java.util.Map;

/**
 * Part general (issue 30): its home menu entries (backend/general.json). The screens joined so far call no route
 * of their own: the Dalsavio OB production, coal-by-EGI and yesterday dashboards ask ServiceDalsavio/ob_produksi_lokasi,
 * cc_produksi_egi and yesterday_dashboard, which KideRoutes answers from the KIDE production rows; DetailHistoryST, LogPumpProblemActivit and PreviewFlor call nothing.
 */
final class GeneralRoutes {

    GeneralRoutes(Store store) {
        store.part("/backend/general.json");
    }

    void register(Map<String, Route> routes) {
    }
}
