/*
 * Opens a step screen when a detail row's master layout is tapped, choosing the activity by the
 * row's step name. The click reads the row from the adapter's items list at the position bound in
 * onBindViewHolder, so it sees the list the filter last published. All three target screens get
 * the same five extras, with the sequence number sent as a string.
 */
package app.tcal.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.RetDetailLangkahJob;
import com.calnovik.general.mtbu.tcal.activity.RetMyBuffingJobActivity;
import com.calnovik.general.mtbu.tcal.activity.RetMyCuringJobActivity;

public class RetJobClickListener implements View.OnClickListener {

    private final RetListDetailAdapter _adapter;
    /**
     * Index into the adapter's items list, fixed at bind time. onBindViewHolder creates a new
     * listener on every bind, so this matches the latest bind of the row.
     */
    private final int position;

    public RetJobClickListener(RetListDetailAdapter adapter, int position){
        _adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The match is exact and case-sensitive. "Curing" and "Buffing" go to their own screens,
        // and any other value, "curing" included, goes to the generic step detail. A null step
        // throws NullPointerException here.
        if (_adapter.items.get(position).getLangkah().equals("Curing")){
            Intent intent = new Intent(_adapter.context, RetMyCuringJobActivity.class);
            intent.putExtra("pid", _adapter.items.get(position).getPid());
            intent.putExtra("noinspeksi", _adapter.items.get(position).getNo_inspeksi());
            intent.putExtra("worepair", _adapter.items.get(position).getWo_repair());
            // toString turns the sequence number into text, so the receiving screen must read it
            // as a String extra. A null number throws here.
            intent.putExtra("nourut", _adapter.items.get(position).getNo_urut().toString());
            intent.putExtra("langkah", _adapter.items.get(position).getLangkah());
            _adapter.context.startActivity(intent);
        }else if(_adapter.items.get(position).getLangkah().equals("Buffing")){
            Intent intent = new Intent(_adapter.context, RetMyBuffingJobActivity.class);
            intent.putExtra("pid", _adapter.items.get(position).getPid());
            intent.putExtra("noinspeksi", _adapter.items.get(position).getNo_inspeksi());
            intent.putExtra("worepair", _adapter.items.get(position).getWo_repair());
            intent.putExtra("nourut", _adapter.items.get(position).getNo_urut().toString());
            intent.putExtra("langkah", _adapter.items.get(position).getLangkah());
            _adapter.context.startActivity(intent);
        }else{
            // Fallback for every step name other than the two checked above.
            Intent intent = new Intent(_adapter.context, RetDetailLangkahJob.class);
            intent.putExtra("pid", _adapter.items.get(position).getPid());
            intent.putExtra("noinspeksi", _adapter.items.get(position).getNo_inspeksi());
            intent.putExtra("worepair", _adapter.items.get(position).getWo_repair());
            intent.putExtra("nourut", _adapter.items.get(position).getNo_urut().toString());
            intent.putExtra("langkah", _adapter.items.get(position).getLangkah());
            _adapter.context.startActivity(intent);
        }
    }

}
