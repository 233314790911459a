package app.distro.adapter2;

import android.content.Intent;
import android.view.View;

import com.calnovik.onepama.jiep.distro.activity.InspectionCreateActivity;

/**
 * A new row's inspection button (in no file; written from ProposeFormAdapter): opens the inspection form to create
 * the tyre's inspection, whose serial number the row then finds among its suggestions.
 */
public class NewInspectionClickListener implements View.OnClickListener {
    public final ProposeFormAdapter adapter;
    public final ProposeFormAdapter.ProposeFormViewHolder holder;

    public NewInspectionClickListener(ProposeFormAdapter adapter, ProposeFormAdapter.ProposeFormViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, InspectionCreateActivity.class);
        intent.putExtra("header", "Create Inspection");
        intent.putExtra("flag", "create");
        adapter.context.startActivity(intent);
    }
}
