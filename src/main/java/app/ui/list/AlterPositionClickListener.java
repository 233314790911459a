package app.ui.list;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.alter.activity.FormListBenderaAlter;

/**
 * Opens the flag list of the location in the row at the position bound.
 */
public class AlterPositionClickListener implements View.OnClickListener {
    public final AlterAdapter adapter;
    public final int position;

    public AlterPositionClickListener(AlterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, FormListBenderaAlter.class);
        intent.putExtra("header", "List Bendera");
        intent.putExtra("lokasi", adapter.allAlters.get(position).getLokasialter());
        adapter.context.startActivity(intent);
    }
}
