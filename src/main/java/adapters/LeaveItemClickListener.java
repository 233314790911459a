/*
 * Opens the leave form screen for one row of the leave list when that row is tapped. The adapter
 * creates one instance per bind, holding the row's position. At tap time onClick reads that
 * position from the adapter's current displayedItems, copies the row's fields into Intent extras
 * and starts the activity from the adapter's context. Supervisor, HC and rejection entries are
 * added only when the row has them, each written as id, name and a reformatted timestamp.
 */
package adapters;

import android.content.Intent;
import android.view.View;

import app.util.ApiContainer;
import com.calnovik.general.mtbu.impage.activity.ImPageCreateCuti;

public class LeaveItemClickListener implements View.OnClickListener {

    /**
     * The adapter is referenced, not copied: context, userStatus and displayedItems are read from
     * it at click time, so the extras reflect whatever the list holds when the tap happens.
     */
    public final PageListAdapter adapter;
    /**
     * Index into displayedItems captured at bind time; it must still be in range when the tap
     * arrives, or get(position) throws IndexOutOfBoundsException.
     */
    public final int position;

    public LeaveItemClickListener(PageListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The activity is started from the adapter's context, so that context must be able to
        // start activities; each extra below is keyed by a fixed string.
        Intent intent = new Intent(adapter.context, ImPageCreateCuti.class);
        intent.putExtra("nrpUpdate", adapter.displayedItems.get(position).getNrp());
        intent.putExtra("pid", adapter.displayedItems.get(position).getPid());
        // userStatus is the user string the adapter received in its constructor, not a field of
        // the row.
        intent.putExtra("statuta", adapter.userStatus);
        intent.putExtra("awal", adapter.displayedItems.get(position).getAwal());
        intent.putExtra("cl", adapter.displayedItems.get(position).getCuti_lapangan());
        intent.putExtra("ct", adapter.displayedItems.get(position).getCuti_tahunan());
        intent.putExtra("cb", adapter.displayedItems.get(position).getCuti_besar());
        intent.putExtra("akhir", adapter.displayedItems.get(position).getAkhir());
        intent.putExtra("tujuan", adapter.displayedItems.get(position).getTujuan());
        intent.putExtra("nohp", adapter.displayedItems.get(position).getNo_hp());
        intent.putExtra("keterangan", adapter.displayedItems.get(position).getKeterangan());
        intent.putExtra("keteranganatasan", adapter.displayedItems.get(position).getKeterangan_atasan());
        intent.putExtra("keteranganhc", adapter.displayedItems.get(position).getKeterangan_hc());
        intent.putExtra("akhirtugas", adapter.displayedItems.get(position).getAkhir_tugas());
        intent.putExtra("periode", adapter.displayedItems.get(position).getPeriode());
        intent.putExtra("scutibesar", adapter.displayedItems.get(position).getSsbesar());
        intent.putExtra("SisaCuti_Tahunan", adapter.displayedItems.get(position).getSstahunan());
        intent.putExtra("spenggantiharioff", adapter.displayedItems.get(position).getPoff());
        intent.putExtra("mundurcuti", adapter.displayedItems.get(position).getKompcuti());
        intent.putExtra("lapangan", adapter.displayedItems.get(position).getCuti_lapangan());
        intent.putExtra("tahunan", adapter.displayedItems.get(position).getCuti_tahunan());
        intent.putExtra("mundurcuti", adapter.displayedItems.get(position).getKompcuti());
        intent.putExtra("besar", adapter.displayedItems.get(position).getCuti_besar());
        intent.putExtra("komp", adapter.displayedItems.get(position).getKompcuti());
        intent.putExtra("perjalanan", adapter.displayedItems.get(position).getPerjalanan());
        intent.putExtra("name", adapter.displayedItems.get(position).getNama());
        intent.putExtra("district", adapter.displayedItems.get(position).getDistrict());
        intent.putExtra("AlamatCuti", adapter.displayedItems.get(position).getAlamatCuti());
        intent.putExtra("bawa_keluarga", adapter.displayedItems.get(position).getBawa_keluarga());
        intent.putExtra("pidsutu", adapter.displayedItems.get(position).getPidsutu());
        // A constant "1" under the key "intent" is sent with every tap from this list.
        intent.putExtra("intent", "1");
        // Each of the three blocks runs only when its actor id is non-null; otherwise that key is
        // left out of the Intent entirely.
        if(adapter.displayedItems.get(position).getAtasan()!=null){
            // toString() on the timestamp means getAtasan_at() must be non-null whenever
            // getAtasan() is, or a NullPointerException is thrown.
            String oldAt = adapter.displayedItems.get(position).getAtasan_at().toString();
            // Converts the stored timestamp text from the yyyy-MM-dd'T'hh:mm:ss pattern to
            // dd-MMM-yyyy, so the extra reads "<id> - <name> (<formatted date>)".
            String newAt = ApiContainer.reformatDate("yyyy-MM-dd'T'hh:mm:ss","dd-MMM-yyyy", oldAt);
            intent.putExtra("atasan", adapter.displayedItems.get(position).getAtasan()+" - "+adapter.displayedItems.get(position).getNama_atasan()+" ("+newAt+")");
        }
        if(adapter.displayedItems.get(position).getHc()!=null){
            String oldAt = adapter.displayedItems.get(position).getHc_at().toString();
            String newAt = ApiContainer.reformatDate("yyyy-MM-dd'T'hh:mm:ss","dd-MMM-yyyy", oldAt);
            intent.putExtra("hc", adapter.displayedItems.get(position).getHc()+" - "+adapter.displayedItems.get(position).getNama_hc()+" ("+newAt+")");
        }
        if(adapter.displayedItems.get(position).getReject_by()!=null){
            String oldAt = adapter.displayedItems.get(position).getReject_at().toString();
            String newAt = ApiContainer.reformatDate("yyyy-MM-dd'T'hh:mm:ss","dd-MMM-yyyy", oldAt);
            intent.putExtra("reject", adapter.displayedItems.get(position).getReject_by()+" - "+adapter.displayedItems.get(position).getNama_reject()+" ("+newAt+")");
        }
        adapter.context.startActivity(intent);
    }
}
