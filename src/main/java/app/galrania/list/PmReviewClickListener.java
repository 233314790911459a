/*
 * Captures a list position at bind time and, on click, reads that row from adapter.items to fill
 * extras for GalraniaPMListReview. The row is fetched when clicked, not when the listener is made.
 * The position must therefore still be valid in whatever list items holds at that moment.
 */
package app.galrania.list;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.kpcs.galrania.activity.GalraniaPMListReview;

/**
 * Opens GalraniaPMListReview for one PM check row and passes its fields as extras.
 */
public class PmReviewClickListener implements View.OnClickListener {
    public final PmCheckAdapter adapter;
    public final int position;

    public PmReviewClickListener(PmCheckAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, GalraniaPMListReview.class);
        intent.putExtra("pid", adapter.items.get(position).getPid());
        intent.putExtra("cn", adapter.items.get(position).getCn());
        intent.putExtra("hm", adapter.items.get(position).getHm());
        // The "start" and "stop" keys carry getJam_masuk() and getJam_keluar(); the receiving
        // screen reads these keys, not the getter names.
        intent.putExtra("start",  adapter.items.get(position).getJam_masuk());
        intent.putExtra("stop", adapter.items.get(position).getJam_keluar());
        intent.putExtra("pitstop", adapter.items.get(position).getPitstop());
        intent.putExtra("ok", adapter.items.get(position).getOk());
        intent.putExtra("notok", adapter.items.get(position).getNotok());
        intent.putExtra("keterangan", adapter.items.get(position).getKeterangan());
        intent.putExtra("insert_date", adapter.items.get(position).getInsert_date());

        // The header is built from cn; for example, cn "CN123" gives "Detail PM Check CN123".
        intent.putExtra("header", "Detail PM Check " + adapter.items.get(position).getCn());
        adapter.context.startActivity(intent);
    }
}
