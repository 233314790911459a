/*
 * On a click, deletes the clicked record's row from the local table by its PID with a raw
 * SugarRecord query, then calls GetData on the adapter's activity.
 */
package app.jalvafen.adapter;

import android.view.View;

import com.orm.SugarRecord;

public class AksesorisDeleteListener implements View.OnClickListener {

    public final AksesorisAdapter adapter;
    public final int position;

    public AksesorisDeleteListener(AksesorisAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        String query = "DELETE FROM TBLTAIBLASTAKSESORIS WHERE PID=?";

        // The record is read at click time, using the position that was captured when the row was
        // bound.
        SugarRecord.executeQuery(query, adapter.items.get(position).getPid());

        adapter.activity.GetData();
    }
}
