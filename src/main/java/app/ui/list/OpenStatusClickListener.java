/*
 * Opens FTWSubconListStatusFTWBelumInput for one company record when tapped, starting it from the
 * tapped view's context. It puts a fixed "header" extra and the record's getCOMPANY value under
 * "COMPANY", then logs that value. The adapter argument is not kept, and the stored listener is
 * not called.
 */
package app.ui.list;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.calnovik.general.model.ClsFTWSubconListPerusahaan;
import com.calnovik.general.mtbu.ftw.activity.FTWSubconListStatusFTWBelumInput;

public class OpenStatusClickListener implements View.OnClickListener {
    public final CompanyListAdapter.CompanyClickListener listener;
    public final ClsFTWSubconListPerusahaan company;

    public OpenStatusClickListener(CompanyListAdapter adapter, CompanyListAdapter.CompanyClickListener listener, ClsFTWSubconListPerusahaan company){
        this.listener = listener;
        this.company = company;
    }
    @Override
    public void onClick(View v) {
        // the company screen (the row's context) opens the status list
        Intent intent = new Intent(v.getContext(), FTWSubconListStatusFTWBelumInput.class);
        intent.putExtra("header", "Status FTW Belum Input");
        intent.putExtra("COMPANY", this.company.getCOMPANY());
        v.getContext().startActivity(intent);
        // The log line runs only after the screen has been started, and it uses the same company
        // value.
        Log.d("Berhasil",this.company.getCOMPANY().toString());
    }
}
