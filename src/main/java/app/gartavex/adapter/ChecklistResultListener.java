/*
 * Turns a checked radio in a checklist row into a callback carrying that row's identifying fields
 * and "YES" or "NO".
 */
package app.gartavex.adapter;

import android.util.Log;
import android.widget.RadioGroup;

import com.calnovik.onepama.general.R;

public class ChecklistResultListener implements RadioGroup.OnCheckedChangeListener {
    public final ChecklistAdapter adapter;
    /**
     * Fixed at bind time; each answer reads adapter.items at this index.
     */
    public final int position;
    public ChecklistResultListener(ChecklistAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int resultCode) {

        String id_detail = adapter.items.get(position).getPid_detail();
        String id_header = adapter.items.get(position).getPid_header();
        String no = adapter.items.get(position).getNo();
        String activity = adapter.items.get(position).getActivity_monitoring();
        int urutan = adapter.items.get(position).getUrutan();

        String lastKnownResult = adapter.items.get(position).getResult();

        Log.d("OnClick","COBA CLICK");
        // The checked id is compared against the two button ids. A cleared group reports -1, which
        // matches neither, so no result is sent.
        if (resultCode == R.id.result_yes) {
            Log.d("OnClick","YES");
            adapter.listener.onResult(id_detail, id_header, no, activity, urutan, "YES");

        } else if (resultCode == R.id.result_no) {
            Log.d("OnClick","NO");
            adapter.listener.onResult(id_detail, id_header, no, activity, urutan, "NO");
        }
    }
}
