package app.elvavik.callback;

import com.calnovik.general.adro.elvavik.activity.ElvavikTravelToday;

public class FilterAdapter implements h.k.a.c.l.b.g_2 {

    public final ElvavikTravelToday travelToday;

    public FilterAdapter(ElvavikTravelToday travelToday) {
        this.travelToday = travelToday;
    }

    @Override
    public boolean d(h.k.a.c.l.j.g_2 marker) {
        // Always returns false after collapsing the bottom sheet, so the marker click is not
        // consumed and default marker handling still runs.
        travelToday.bottomSheetBehavior.c(4);
        return false;
    }
}
