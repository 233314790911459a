package app.cnm.report;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.calnovik.general.jiep.cnm.activity.CreateCnmActivity;

/**
 * Opens CreateCnmActivity with the tapped report item serialized to JSON under the "data" extra.
 */
public class CnmItemClickListener implements View.OnClickListener {

    public final CnmReportAdapter adapter;
    public final CnmReportAdapter.ReportViewHolder holder;

    public CnmItemClickListener(CnmReportAdapter adapter, CnmReportAdapter.ReportViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Gson gson = new Gson();
        Intent intent = new Intent(adapter.context, CreateCnmActivity.class);
        // The position is read at tap time; it is -1 (NO_POSITION) while the row is being removed,
        // and the tap is then ignored.
        int position = holder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        intent.putExtra("data", gson.toJson(adapter.items.get(position)));
        adapter.context.startActivity(intent);
    }
}
