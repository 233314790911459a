/*
 * Shows one row per entry of a position list, with its name, its nrp and a count of matching
 * inspection records. On each bind the period bounds are read from the two date fields on
 * Occ.instance. The type given at construction picks which table is queried through SugarRecord,
 * and the returned list goes to the count view. A database query therefore runs for every row
 * bind, on the thread that binds rows.
 */
package app.occ.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.occ.activity.Occ;
import com.calnovik.onepama.occ.R;
import com.calnovik.onepama.table.occ.tbl_occex;
import com.calnovik.onepama.table.occ.tbl_occgr;
import com.calnovik.onepama.table.occ.tbl_occhd;
import com.calnovik.onepama.table.occ.tbl_occio;
import com.calnovik.onepama.table.occ.tbl_occposmap;

import java.util.List;

public class InspectionCountAdapter extends RecyclerView.Adapter {

    public List<tbl_occposmap> positions;
    /**
     * Compared against "HD", "EX", "GD" and "FUEL" on every bind; any other value runs no query
     * and leaves the count view as it was.
     */
    public String type;

    public InspectionCountAdapter(Context context, List<tbl_occposmap> positions, String type) {
        this.positions = positions;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = ViewUtils.inflateLayout(parent, R.layout.rv_occ_instruktur, parent, false);

        return new CountHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        CountHolder countHolder = (CountHolder) holder;

        // Period bounds as yyyyMMdd numbers
        int start = Integer.parseInt(Occ.instance.startDateText.getText().toString().replace("-", ""));

        // Same conversion as start: removing the dashes from yyyy-MM-dd text gives an eight-digit
        // int that orders like the dates, so plain integer comparison works in the queries; empty
        // text or other non-digits make Integer.parseInt throw NumberFormatException.
        int end = Integer.parseInt(Occ.instance.endDateText.getText().toString().replace("-", ""));

        countHolder.nameText.setText(positions.get(position).getName());
        countHolder.infoText.setText(positions.get(position).getNrp());

        // Number of finished tasks of this person within the period, per inspection type
        if (type.equals("HD")) {
            // The SQL is built by concatenating the nrp and both bounds; hiveperiod is cast to
            // integer so it compares numerically with start and end, and both ends are inclusive.
            List<tbl_occhd> tempList = com.orm.SugarRecord.findWithQuery(tbl_occhd.class, ViewUtils.newBuilder("SELECT * FROM TBLOCCHD WHERE picnrp='").append(positions.get(position).getNrp()).append("' AND taskstatus=2 AND cast(hiveperiod as integer) >= ").append(start).append(" AND cast(hiveperiod as integer) <= ").append(end).toString());
            ViewUtils.setListSizeText(tempList, countHolder.countText);
        } else if (type.equals("EX")) {

            List<tbl_occex> tempList = com.orm.SugarRecord.findWithQuery(tbl_occex.class, ViewUtils.newBuilder("SELECT * FROM TBLOCCEX WHERE picnrp='").append(positions.get(position).getNrp()).append("' AND taskstatus=2 AND cast(hiveperiod as integer) >= ").append(start).append(" AND cast(hiveperiod as integer) <= ").append(end).toString());
            ViewUtils.setListSizeText(tempList, countHolder.countText);
        } else if (type.equals("GD")) {

            List<tbl_occgr> tempList = com.orm.SugarRecord.findWithQuery(tbl_occgr.class, ViewUtils.newBuilder("SELECT * FROM TBLOCCGR WHERE picnrp='").append(positions.get(position).getNrp()).append("' AND taskstatus=2 AND cast(hiveperiod as integer) >= ").append(start).append(" AND cast(hiveperiod as integer) <= ").append(end).toString());
            ViewUtils.setListSizeText(tempList, countHolder.countText);
        } else if (type.equals("FUEL")) {

            // The FUEL case reads TBLOCCIO rows; the query has the same shape as the other
            // branches, and only the table and record class change.
            List<tbl_occio> tempList = com.orm.SugarRecord.findWithQuery(tbl_occio.class, ViewUtils.newBuilder("SELECT * FROM TBLOCCIO WHERE picnrp='").append(positions.get(position).getNrp()).append("' AND taskstatus=2 AND cast(hiveperiod as integer) >= ").append(start).append(" AND cast(hiveperiod as integer) <= ").append(end).toString());
            ViewUtils.setListSizeText(tempList, countHolder.countText);
        }

    }

    @Override
    public int getItemCount() {
        return positions.size();
    }

    public class CountHolder extends RecyclerView.ViewHolder {

        public TextView nameText, infoText, countText;

        public CountHolder(View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.tv_nama);
            infoText = itemView.findViewById(R.id.tv_info);

            countText = itemView.findViewById(R.id.tv_count);
        }
    }
}
