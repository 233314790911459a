package app.tcal.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.RetBarcode;
import com.calnovik.general.mtbu.tcal.activity.RetMyCuringJobActivity;

/**
 * A curing job row's scan button (BookingDetailAdapter): scans the step in (RetBarcode) with the row's inspection
 * number and work order and the curing screen's step number and step, the extras RetBarcode reads.
 */
public class ScanBookingListener implements View.OnClickListener {
    public final BookingDetailAdapter adapter;
    public final int position;

    public ScanBookingListener(BookingDetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        RetMyCuringJobActivity job = (RetMyCuringJobActivity) adapter.context;
        Intent intent = new Intent(adapter.context, RetBarcode.class);
        intent.putExtra("noinspeksi", adapter.items.get(position).getNo_inspeksi());
        intent.putExtra("worepair", adapter.items.get(position).getWo_repair());
        intent.putExtra("nourut", job.noUrut);
        intent.putExtra("langkah", job.langkah);
        adapter.context.startActivity(intent);
    }
}
