package app.mapping.adapter2;

import android.view.View;
import android.widget.EditText;

import app.util.ApiContainer;

import com.calnovik.general.mtbu.wos.model.ClsWosListProgg;
import com.calnovik.onepama.general.R;

import java.math.BigDecimal;

/**
 * The tap on a WosRemarkAdapter row: a WO that waits for validation (validasi_by "-") and was ticked
 * (AddMampuClickListener) is validated with the remark typed in the row, through ApiService's WosValidasi
 * (ServiceWos/ValidasiWONew: the WO, the remark, its period (the yyyyMM of its date), its planned and actual WH, its
 * unit and the HM it ran); the answer goes to RemarkStatusCallback, which only reads its status, so the row shows the
 * validation once the list is read again. A row not ticked or already validated sends nothing.
 */
public class AddTahuClickListener implements View.OnClickListener {
    public final WosRemarkAdapter adapter;
    public final int position;

    public AddTahuClickListener(WosRemarkAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ClsWosListProgg wo = adapter.items.get(position);
        if (!"-".equals(wo.getValidasi_by()) || !"1".equals(wo.getValidasi_status())) return;
        EditText remarkInput = view.findViewById(R.id.edt_remark);
        String remark = remarkInput == null ? "" : remarkInput.getText().toString();
        String tanggal = wo.getTanggal() == null ? "" : wo.getTanggal();
        Float actualHm = null;
        if (wo.getHmakhir() != null && wo.getHmawal() != null) actualHm = new BigDecimal(String.valueOf(wo.getHmakhir())).subtract(new BigDecimal(String.valueOf(wo.getHmawal()))).floatValue();
        ApiContainer.createAuthService().WosValidasi(adapter.prefs.getString("token", ""), wo.getNowo(), remark,
                tanggal.length() >= 6 ? tanggal.substring(0, 6) : tanggal, number(wo.getEstwh()), number(wo.getActualwh()),
                wo.getEquipno(), actualHm).enqueue(new RemarkStatusCallback(adapter));
    }

    /** A WH as the query's float; null (left out of the query) when the row has none or no number. */
    private static Float number(String text) {
        try {
            return text == null ? null : Float.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
