/*
 * Keeps the shared evidenceAnswers list of the AssesmentMandiri instance in step with an evidence
 * checkbox in a MasterEvidenceAdapter row. Checking adds a new entry holding the evidence label
 * and file path. Unchecking removes every entry in that list whose path and label both match. The
 * list is logged after each click.
 */
package app.lsp.adapter;

import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import com.calnovik.ocel_lsp.activity.AssesmentMandiri;
import com.calnovik.ocel_lsp.model.ClsPilihEvidenceIsian;

import java.util.Iterator;
import java.util.Objects;

public class EvidenceCheckListener implements View.OnClickListener  {

    public final MasterEvidenceAdapter adapter;
    public final int position;

    public EvidenceCheckListener( MasterEvidenceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Each check adds a new entry, so checking again without unchecking first leaves
        // duplicates; one uncheck removes them all.
        if(((CheckBox) view).isChecked()){


            ClsPilihEvidenceIsian pilihEvidenceIsian = new ClsPilihEvidenceIsian();
            pilihEvidenceIsian.setLabel(adapter.evidences.get(position).getLabel());
            pilihEvidenceIsian.setPath(adapter.evidences.get(position).getFile_path());


            AssesmentMandiri.instance.evidenceAnswers
            .add(pilihEvidenceIsian);
        }
        else {
            ClsPilihEvidenceIsian pilihEvidenceIsian = new ClsPilihEvidenceIsian();
            pilihEvidenceIsian.setLabel(adapter.evidences.get(position).getLabel());
            pilihEvidenceIsian.setPath(adapter.evidences.get(position).getFile_path());

            // Remove every selected entry with the same path and label
            Iterator<ClsPilihEvidenceIsian> itr = AssesmentMandiri.instance.evidenceAnswers.iterator();
            while (itr.hasNext()) {
                ClsPilihEvidenceIsian s = itr.next();
                // A null path or label matches only another null.
                if (Objects.equals(s.getPath(), adapter.evidences.get(position).getFile_path()) &&
                        Objects.equals(s.getLabel(), adapter.evidences.get(position).getLabel())) {
                    itr.remove();
                }
            }
        }

        // Logs the whole selection after every click.
        Log.d("List Evidence ", AssesmentMandiri.instance.evidenceAnswers.toString());
    }
}
