package app.facheck.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.facheck.activity.FaCheckBarcodeV2;
import com.calnovik.facheck.model.ClsFacheckNeedCheck;

/** A need-check row tapped: scan the operator's kimper for this unit and operator (FaCheckBarcodeV2). */
public class BodyClickListener implements View.OnClickListener {
    public final CheckAdapter adapter;
    public final int position;

    public BodyClickListener(CheckAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ClsFacheckNeedCheck item = adapter.items.get(position);
        Intent intent = new Intent(adapter.context, FaCheckBarcodeV2.class);
        intent.putExtra("equip", item.getEQUIP_NO());
        intent.putExtra("nrp", item.getNRP());
        adapter.context.startActivity(intent);
    }
}
