/*
 * On click, builds and shows a full-width evidence picker dialog inside the AssesmentMandiri
 * screen for one element row. The element's pid is read by the holder's position before the dialog
 * is built, and the dialog is stored in the activity's dialog field. A MasterEvidenceAdapter over
 * the activity's masterEvidence list fills the dialog's list; cancel gets an
 * AssesmentMandiriDismissClick and submit an AssesmentMandiriEvidenceSubmitClick carrying that
 * pid. It needs AssesmentMandiri.instance to be set when clicked.
 */
package app.lsp.adapter;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.assessment.callbacks.AssesmentMandiriDismissClick;
import app.assessment.callbacks.AssesmentMandiriEvidenceSubmitClick;
import app.text.ViewUtils;
import com.calnovik.ocel_lsp.activity.AssesmentMandiri;
import com.calnovik.onepama.ocel_lsp.R;

public class OpenEvidenceDialogListener implements View.OnClickListener {
    
    public final AssesmentElementAdapter adapter;
    public final AssesmentElementAdapter.ElementViewHolder holder;
    
    public OpenEvidenceDialogListener(AssesmentElementAdapter adapter,
                               AssesmentElementAdapter.ElementViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
    @Override
    public void onClick(View view) {
        AssesmentMandiri mandiri = AssesmentMandiri.instance;
        String pid = adapter.elements.get(holder.getAdapterPosition()).getPid();
        Dialog dialog = new Dialog(mandiri);
        mandiri.dialog = dialog;
        // Must come before setContentView, since requesting a window feature after content is set
        // throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_lsp_pilih_evidence);
        dialog.setCancelable(true);
        WindowManager.LayoutParams params = ViewUtils.setDialogSize(dialog,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        ViewUtils.copyWindowAttributes(dialog, params);
        // Width matches the parent and height wraps the list and buttons.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        RecyclerView recyclerView = dialog.findViewById(R.id.rv_list_evidence);
        Button cancelButton = dialog.findViewById(R.id.btn_cancel);
        Button submitButton = dialog.findViewById(R.id.btn_submit);

        recyclerView.setLayoutManager(new LinearLayoutManager(mandiri,
                RecyclerView.VERTICAL, false));
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip
        // relayout of itself.
        recyclerView.setHasFixedSize(true);

        // This local shadows the adapter field; from here on the name means the evidence adapter.
        MasterEvidenceAdapter adapter = new MasterEvidenceAdapter(mandiri, mandiri.masterEvidence);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        cancelButton.setOnClickListener(new AssesmentMandiriDismissClick(mandiri));

        submitButton.setOnClickListener(new AssesmentMandiriEvidenceSubmitClick(mandiri, pid));

        dialog.show();
    }
}
