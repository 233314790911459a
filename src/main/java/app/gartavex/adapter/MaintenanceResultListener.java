/*
 * Reports a checked radio in a maintenance row as a callback carrying that row's fields and "YES"
 * or "NO".
 */
package app.gartavex.adapter;

import android.util.Log;
import android.widget.RadioGroup;

import com.calnovik.onepama.general.R;

public class MaintenanceResultListener implements RadioGroup.OnCheckedChangeListener {
    public final MaintenanceAdapter adapter;
    /**
     * Position from the bind that created this listener; each answer reads adapter.items at this
     * index.
     */
    public final int position;
    public MaintenanceResultListener(MaintenanceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int resultCode) {

        String id_detail = adapter.items.get(position).getPid_detail();
        String id_header = adapter.items.get(position).getPid_header();
        String no = adapter.items.get(position).getNo();
        String maintenance = adapter.items.get(position).getActivity_maintenance();
        int urutan = adapter.items.get(position).getUrutan();

        String lastKnownResult = adapter.items.get(position).getResult();

        Log.d("OnClick","COBA CLICK");
        // A cleared group reports -1, which matches neither id, so no result is sent. A check that
        // MaintenanceAdapter makes while binding does reach the callback.
        if (resultCode == R.id.result_yes) {
            Log.d("OnClick","YES");
            adapter.listener.onResult(id_detail, id_header, no, maintenance, urutan, "YES");

        } else if (resultCode == R.id.result_no) {
            Log.d("OnClick","NO");
            adapter.listener.onResult(id_detail, id_header, no, maintenance, urutan, "NO");
        }
    }
}
