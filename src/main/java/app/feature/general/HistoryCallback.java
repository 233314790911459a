package app.feature.general;

import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import com.calnovik.general.TermoHistoryServer;
import com.calnovik.general.model.ClsTermoMonitoring;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * TermoHistoryServer's answer to Servicekitermo/GetHistoryServer: the district's abnormal server room readings as a
 * table, the column titles in the screen's first table (its firstRow), one row a reading in the scrolled second table
 * (the last one its secondRow). No readings, a refused call or a failed one end in the screen's info dialog.
 */
public class HistoryCallback implements Callback<List<ClsTermoMonitoring>> {
    private final TermoHistoryServer screen;

    public HistoryCallback(TermoHistoryServer screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(Call<List<ClsTermoMonitoring>> call, Response<List<ClsTermoMonitoring>> response) {
        screen.progressLayout.setVisibility(View.GONE);
        if (!response.isSuccessful() || response.body() == null) {
            screen.showDialogIfo("Failled to get data from API");
            return;
        }
        if (response.body().isEmpty()) {
            screen.showDialogIfo("No data");
            return;
        }
        screen.historyTable.removeAllViews();
        screen.firstRow = row("Waktu", "Server", "Suhu", "Kelembaban", "Status");
        screen.historyTable.addView(screen.firstRow);
        screen.secondHistoryTable.removeAllViews();
        for (ClsTermoMonitoring reading : response.body()) {
            screen.secondRow = row(reading.getWaktu(), reading.getServer_name(), reading.getSuhu(),
                    reading.getKelembaban(), reading.getStatus());
            screen.secondHistoryTable.addView(screen.secondRow);
        }
        screen.scrollMaster.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(Call<List<ClsTermoMonitoring>> call, Throwable t) {
        screen.progressLayout.setVisibility(View.GONE);
        screen.showDialogIfo(String.valueOf(t.getMessage()));
    }

    private TableRow row(String... cells) {
        TableRow row = new TableRow(screen);
        for (String cell : cells) {
            TextView text = new TextView(screen);
            text.setPadding(8, 8, 8, 8);
            text.setText(cell);
            row.addView(text);
        }
        return row;
    }
}
