/*
 * Opens the detail form for a clicked measurement detail row. It sends a built title, the filled
 * and total counts, pid_ppm and the row title as group_code. Its position indexes the adapter's
 * visibleItems, the same filtered list that onBindViewHolder drew, so the item read is the item
 * clicked.
 */
package app.measurement.list;

import android.content.Intent;
import android.view.View;

import app.text.ViewUtils;

import com.calnovik.onepama.jiep.measurement.activity.FormDetailMeasurementActivity;

public class FormDetailClickListener implements View.OnClickListener{
    public final DetailMeasurementAdapter adapter;
    public final int position;

    public FormDetailClickListener(DetailMeasurementAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context,  FormDetailMeasurementActivity.class);
        // The title extra is the text of the builder returned by ViewUtils.putExtraReturnBuilder,
        // which is given the intent, the "header" key and the adapter header, with the title and
        // counts appended; for example, title "Oil" with 3 of 5 filled appends "Oil (3/5)".
        intent.putExtra("title", ViewUtils.putExtraReturnBuilder(
                intent, "header", adapter.header).append(adapter.visibleItems.get(position).getTitle()).append(
                        " (").append(adapter.visibleItems.get(position).getFilled_data()).append(
                                "/").append(adapter.visibleItems.get(position).getTotal_data()
        ).append(")").toString());
        intent.putExtra("filled_data", adapter.visibleItems.get(position).getFilled_data());
        intent.putExtra("total_data", adapter.visibleItems.get(position).getTotal_data());
        intent.putExtra("pid_ppm", adapter.visibleItems.get(position).getPid_ppm());
        // group_code carries the row title itself, the same text the filter matches on.
        intent.putExtra("group_code", adapter.visibleItems.get(position).getTitle());
        adapter.context.startActivity(intent);
    }
}
