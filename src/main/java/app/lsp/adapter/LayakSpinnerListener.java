package app.lsp.adapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.ocel_lsp.activity.GetFrakElevenForm;
import com.calnovik.onepama.ocel_lsp.R;

/**
 * A TUK facility row's choice (VerifikasiTukAdapter): the open FR.TUK.11 form's verdict reads "LAYAK"
 * while every row of its candidate and assessor lists is suitable, "TIDAK LAYAK" once one is not.
 */
public class LayakSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final VerifikasiTukAdapter adapter;

    public LayakSpinnerListener(VerifikasiTukAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        GetFrakElevenForm form = GetFrakElevenForm.instance;
        if (form == null) {
            return;
        }
        boolean layak = allLayak(form.asesiList) && allLayak(form.asesorList);
        form.layak.setText(adapter.options.get(layak ? 1 : 0));
    }

    private static boolean allLayak(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            Spinner spinner = list.getChildAt(i).findViewById(R.id.spn_layak);
            if (spinner.getSelectedItem() != null && !ViewUtils.spinnerLowerEquals(spinner, "layak")) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
