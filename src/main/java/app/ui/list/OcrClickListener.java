package app.ui.list;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.ftw.activity.OCRListGL;

/**
 * Opens the operator-to-GL mapping screen for the row's operator.
 */
public class OcrClickListener implements View.OnClickListener {
    public final FollowUpPrediksiAdapter adapter;
    public final int position;

    public OcrClickListener(FollowUpPrediksiAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, OCRListGL.class);
        intent.putExtra("nrp", adapter.items.get(position).getNrp());
        intent.putExtra("nama", adapter.items.get(position).getNama());
        intent.putExtra("unit", adapter.items.get(position).getUnit());
        intent.putExtra("pid", adapter.items.get(position).getPid());
        adapter.context.startActivity(intent);
    }
}
