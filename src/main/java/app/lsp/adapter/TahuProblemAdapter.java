package app.lsp.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.ocel_lsp.activity.PermohonanWelnezaLanjut;

/**
 * A requirement row's upload button (BasicRequirementAdapter): points the request form's
 * listType, syaratIndex and syaratId at the row, then opens the platform's file picker, whose
 * result PermohonanWelnezaLanjut.onActivityResult (request code 1) uploads.
 */
public class TahuProblemAdapter implements View.OnClickListener {
    public final BasicRequirementAdapter adapter;
    public final int position;

    public TahuProblemAdapter(BasicRequirementAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        PermohonanWelnezaLanjut screen = PermohonanWelnezaLanjut.instance;
        screen.listType = adapter.typeCode;
        screen.syaratIndex = position;
        screen.syaratId = adapter.items.get(position).getPid();

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        screen.startActivityForResult(intent, 1);
    }
}
