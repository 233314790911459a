/*
 * Opens FormIDPActivity for one row of the IDP table. It sends the row's competency id as "pid",
 * its detail id as "pidDetail" and its competency name as "teknikal". The values are read from
 * adapter.items at click time, using the position fixed at bind.
 */
package app.subordinate.list;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.pertama_online.activity.DetailIdpTahunanActivity;
import com.calnovik.general.jiep.pertama_online.activity.FormIDPActivity;

public class IdpTahunanClickListener implements View.OnClickListener{
    public IdpTahunanClickListener(IdpTableAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final IdpTableAdapter adapter;
    public final int position;
    @Override
    public void onClick(View view) {
        // The adapter's context must be a DetailIdpTahunanActivity, or this cast throws
        // ClassCastException.
        DetailIdpTahunanActivity activity = (DetailIdpTahunanActivity) adapter.context;
        String pid = adapter.items.get(position).getPid_kompetensi_non_teknikal();
        String pidDetail = adapter.items.get(position).getPid_eki_tenaga_ahli_detail();
        String nama = adapter.items.get(position).getKompetensi_non_teknikal_nama();

        Intent intent = new Intent(activity, FormIDPActivity.class);
        intent.putExtra("pid", pid);
        intent.putExtra("pidDetail", pidDetail);
        intent.putExtra("teknikal", nama);
        activity.startActivity(intent);
    }
}
