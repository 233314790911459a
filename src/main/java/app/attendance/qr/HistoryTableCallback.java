/*
 * Renders the history reply into the screen's LegacyTableView. The title and rows are inserted
 * through static LegacyTableView calls, read back as string arrays, and then handed to tableView
 * before build(). A non-empty list builds the table and an empty one destroys it. HTTP errors and
 * transport failures leave the current table as it is.
 */
package app.attendance.qr;

import com.levitnudi.legacytableview.LegacyTableView;
import com.calnovik.general.aria.mesio.activity.MesioHistory;
import com.calnovik.general.aria.mesio.model.ClsMesioHistoryDetail;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HistoryTableCallback implements Callback<ClsMesioHistoryDetail>
{
    public final MesioHistory history;

    public HistoryTableCallback(MesioHistory activity)
    {
        this.history = activity;
    }

    @Override
    public void onResponse(Call<ClsMesioHistoryDetail> call, Response<ClsMesioHistoryDetail> response)
    {
        if (response.isSuccessful())
        {
            List<ClsMesioHistoryDetail> details = response.body().getHistory_mess_out_detail();
            if (details.size() > 0)
            {
                // The reset runs before any insert, so the arrays read back below hold only this
                // reply's title and rows rather than those of an earlier call.
                LegacyTableView.resetVariables();
                if (details.size() > 0)
                {
                    // Eight column titles; each content row below supplies its eight values in
                    // this same order.
                    LegacyTableView.insertLegacyTitle("NRP", "Nama", "Dari", "Tujuan", "Tanggal", "Waktu IN", "Waktu OUT", "Duration");
                }
                for (int i = 0; i < details.size(); i++)
                {
                    // Each detail adds one row in title order, so three details give three rows of
                    // eight cells.
                    LegacyTableView.insertLegacyContent(details.get(i).nrp, details.get(i).nama, details.get(i).dari,
                            details.get(i).tujuan, details.get(i).tanggal, details.get(i).waktu_in,
                            details.get(i).waktu_out, details.get(i).duration);
                }
                String[] header = LegacyTableView.readLegacyTitle();
                history.tableView.setTitle(header);

                String[] content = LegacyTableView.readLegacyContent();
                history.tableView.setContent(content);
                history.tableView.setTablePadding(7);
                history.tableView.setZoomEnabled(true);
                history.tableView.setShowZoomControls(true);
                history.tableView.setHighlight(1);
                // build() comes after every setter, so the table is drawn with the title, content
                // and options set above.
                history.tableView.build();
            }
            else    {   history.tableView.destroy(); }
        }
    }

    @Override
    public void onFailure(Call<ClsMesioHistoryDetail> call, Throwable throwable)
    {

    }
}
