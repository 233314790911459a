/*
 * Deletes the tapped tyre backlog row from the database, then renames the remaining rows that
 * share the first row's serial prefix so their suffixes run _1, _2 and on again. It reads the
 * adapter's list and bound position but changes neither.
 */
package app.tca.adapter;

import android.view.View;

import com.orm.SugarRecord;
import com.calnovik.onepama.table.tca.Tbl_m_tyre_backlog;

import java.util.List;

public class BacklogDeleteListener implements View.OnClickListener {

    public final BacklogInputAdapter adapter;
    public final int position;

    public BacklogDeleteListener(BacklogInputAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position was fixed at bind time. The first stored row whose serial equals that row's
        // serial is deleted, and get(0) throws if none matches.
        Tbl_m_tyre_backlog deleteTarget = SugarRecord.find(Tbl_m_tyre_backlog.class,
                "serialnumber = ?",
                adapter.backlogs.get(position).getSerial_number()).get(0);
        deleteTarget.delete();

        // renumber the remaining entries that share the first entry's serial number
        String serial_number = adapter.backlogs.get(0).getSerial_number();
        String query = "SELECT * FROM TBLMTYREBACKLOG WHERE serialnumber LIKE ?";
        List<Tbl_m_tyre_backlog> backlogs = SugarRecord.findWithQuery(Tbl_m_tyre_backlog.class,query,serial_number+"%");
        // Rows are taken in query order: the first keeps its name and row i becomes base_i, e.g.
        // if the query returns X, X_1, X_3, then X_3 is renamed X_2.
        for(int i = 0; i<backlogs.size(); i++){
            if(i!=0){
                Tbl_m_tyre_backlog backlog = SugarRecord.find(Tbl_m_tyre_backlog.class,
                        "serialnumber = ?",
                        backlogs.get(i).getSerial_number()).get(0);
                backlog.setSerial_number(backlogs.get(0).getSerial_number()+"_"+String.valueOf(i));
                backlog.save();
            }

        }
    }
}
