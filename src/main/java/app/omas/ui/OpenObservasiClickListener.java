/*
 * Opens OPAObservasiInput for the anomaly at a fixed position in the adapter's filteredList. It
 * uses review mode when that item has a non-empty tanggal_selesai and followup mode otherwise.
 * Both modes send the same identity, date, remark and observation-photo extras, and only review
 * also sends foto_selesai.
 */
package app.omas.ui;

import android.content.Intent;
import android.view.View;

import com.calnovik.omas.activity.OPAObservasiInput;

public class OpenObservasiClickListener implements View.OnClickListener {

    public final AnomaliListAdapter adapter;
    /**
     * Fixed when the listener is made, but read from filteredList at click time, so it indexes
     * whatever list that field holds then.
     */
    public final int position;

    public OpenObservasiClickListener(AnomaliListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {


        Intent i = new Intent(adapter.context, OPAObservasiInput.class);

        // Null and "" both count as not finished; for example, a tanggal_selesai of "" selects
        // followup mode.
        if (adapter.filteredList.get(position).getTanggal_selesai() != null && !adapter.filteredList.get(position).getTanggal_selesai().equals("")) {


            i.putExtra("mode", "review");
            i.putExtra("pid", adapter.filteredList.get(position).getPid());
            i.putExtra("nrp", adapter.filteredList.get(position).getNrp());
            i.putExtra("nama", adapter.filteredList.get(position).getNama());
            i.putExtra("tanggal_observasi",
                    adapter.filteredList.get(position).getTanggal_observasi());
            i.putExtra("tanggal_selesai",
                    adapter.filteredList.get(position).getTanggal_selesai());
            i.putExtra("keterangan_observasi",
                    adapter.filteredList.get(position).getKeterangan_observasi());
            i.putExtra("keterangan_selesai",
                    adapter.filteredList.get(position).getKeterangan_selesai());
            i.putExtra("foto_observasi",
                    adapter.filteredList.get(position).getFoto_observasi());
            i.putExtra("foto_selesai",
                    adapter.filteredList.get(position).getFoto_selesai());

        } else {

            i.putExtra("mode", "followup");
            i.putExtra("pid", adapter.filteredList.get(position).getPid());
            i.putExtra("nrp", adapter.filteredList.get(position).getNrp());
            i.putExtra("nama", adapter.filteredList.get(position).getNama());
            i.putExtra("tanggal_observasi",
                    adapter.filteredList.get(position).getTanggal_observasi());
            // Followup still sends tanggal_selesai, which is null or empty here.
            i.putExtra("tanggal_selesai",
                    adapter.filteredList.get(position).getTanggal_selesai());
            i.putExtra("keterangan_observasi",
                    adapter.filteredList.get(position).getKeterangan_observasi());
            i.putExtra("keterangan_selesai",
                    adapter.filteredList.get(position).getKeterangan_selesai());
            i.putExtra("foto_observasi",
                    adapter.filteredList.get(position).getFoto_observasi());

        }

        // The activity is started from the adapter's stored context.
        adapter.context.startActivity(i);
    }
}
