package app.main.cdo.network.registrasi.callback;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.cdo.views.menu.registrasi.RegistrasiSel;

import ui.sheet.EndlessScrollListener;

/**
 * Pages RegistrasiSel's QI search list: near its end the next page of the same search is loaded (loadQi with true,
 * which appends and moves the offset on).
 */
public class QiScrollListener extends EndlessScrollListener {

    public final RegistrasiSel activity;

    public QiScrollListener(RegistrasiSel activity, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
        activity.loadQi(true, activity.timSearchText);
    }
}
