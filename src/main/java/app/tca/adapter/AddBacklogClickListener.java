/*
 * Adds one more backlog entry for a tyre when the add button is clicked. The click finds every
 * stored backlog row whose serial number starts with the clicked item's serial. It saves a copy of
 * the first match under a numbered serial, reloads the list and puts a fresh BacklogInputAdapter
 * into the row's nested RecyclerView. The new adapter is stored on the owning IxvoBexAdapter, and
 * ScrollToLastRunnable reads it from there a few milliseconds later to scroll to the end.
 */
package app.tca.adapter;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.orm.SugarRecord;
import com.calnovik.onepama.table.tca.Tbl_m_tyre_backlog;

import java.util.List;

public class AddBacklogClickListener implements View.OnClickListener {
    public final IxvoBexAdapter owner;
    public final Tbl_m_tyre_backlog item;
    public final IxvoBexAdapter.TyreRowHolder holder;

    public AddBacklogClickListener(IxvoBexAdapter owner,
                            Tbl_m_tyre_backlog item,
                            IxvoBexAdapter.TyreRowHolder holder) {
        this.owner = owner;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        List<Tbl_m_tyre_backlog> backlogs = SugarRecord.findWithQuery(
                Tbl_m_tyre_backlog.class,
                "SELECT * FROM TBLMTYREBACKLOG WHERE serialnumber LIKE ?",
                item.serial_number + "%");
        RecyclerView backlogRecycler = holder.backlogRecycler;
        // The number of matches becomes the new suffix: with rows T100 and T100_1 stored, the
        // count is 2 and the copy is saved as T100_2. Every copied field comes from the first
        // match, so at least one row must exist when this runs.
        int counterExist = backlogs.size();
        Log.d("counterserialnumber", String.valueOf(counterExist));

        // ini buat save
        Tbl_m_tyre_backlog backlog = new Tbl_m_tyre_backlog();
        //daftar data yg akan disave
        backlog.setUnit_number(backlogs.get(0).getUnit_number());
        backlog.setNo_item(backlogs.get(0).getNo_item());
        backlog.setKm(backlogs.get(0).getKm());
        backlog.setHm(backlogs.get(0).getHm());
        backlog.setDstrct_code(backlogs.get(0).getDstrct_code());
        backlog.setDetail_kerusakan("");
        backlog.setIs_submit(1);
        backlog.setPosition(backlogs.get(0).getPosition());
        backlog.setCurrent_life_hours(backlogs.get(0)
                .getCurrent_life_hours());
        backlog.setSerial_number(backlogs.get(0).getSerial_number()
                + "_" + counterExist);
        backlog.setKomponen(backlogs.get(0).getKomponen());
        backlog.setUpdate_detail_saving(1);
        backlog.save();

        // The reload uses the first match's serial, and the new serial starts with it, so the
        // saved copy appears in the list.
        String serialuniq = backlogs.get(0).getSerial_number();

        //daftar backlog yang disimpan berdasarkan serial number
        List<Tbl_m_tyre_backlog> listBacklogs = SugarRecord.findWithQuery(
                Tbl_m_tyre_backlog.class,
                "SELECT * FROM TBLMTYREBACKLOG WHERE serialnumber LIKE ?",
                serialuniq + "%");

        owner.adapter = new BacklogInputAdapter(owner.context, listBacklogs);
        backlogRecycler.setAdapter(owner.adapter);
        owner.adapter.notifyDataSetChanged();

        // scroll to the newly added row once the list is laid out
        Handler handler = new Handler();
        handler.postDelayed(new ScrollToLastRunnable(owner, backlogRecycler), 5);
    }
}
