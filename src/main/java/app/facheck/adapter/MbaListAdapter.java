package app.facheck.adapter;

import android.view.View;
import android.widget.Toast;

import com.calnovik.facheck.model.ClsFacheckNeedCheck;

/**
 * A need-check row's Standby button: the unit does not run, so its operator's check is recorded
 * without answers (CheckAdapter.saveRecord), to be synced with the others.
 */
public class MbaListAdapter implements View.OnClickListener {
    public final CheckAdapter adapter;
    public final int position;

    public MbaListAdapter(CheckAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ClsFacheckNeedCheck item = adapter.items.get(position);
        adapter.saveRecord(item.getEQUIP_NO(), item.getNRP());
        Toast.makeText(adapter.context, "Standby " + item.getEQUIP_NO() + " tersimpan", Toast.LENGTH_LONG).show();
    }
}
