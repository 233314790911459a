package app.ui.list;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.calnovik.general.model.ClsFTWSubconListPerusahaan;
import com.calnovik.general.mtbu.ftw.activity.FTWSubconListPerusahaan$CompanyListCallback$CompanyClickHandler;
import com.calnovik.general.mtbu.ftw.activity.FTWSubconListStatusFTWBelumInput;

/**
 * Opens the status list for one company when a company row is clicked.
 */
public class OpenStatusClickListener implements View.OnClickListener {
    public final CompanyListAdapter.CompanyClickListener listener;
    public final ClsFTWSubconListPerusahaan company;

    public OpenStatusClickListener(CompanyListAdapter adapter, CompanyListAdapter.CompanyClickListener listener, ClsFTWSubconListPerusahaan company){
        this.listener = listener;
        this.company = company;
    }
    @Override
    public void onClick(View v) {
        // the listener is the company screen's click handler; its activity opens the status list
        FTWSubconListPerusahaan$CompanyListCallback$CompanyClickHandler handler =
                (FTWSubconListPerusahaan$CompanyListCallback$CompanyClickHandler) this.listener;
        // The intent is built from the handler's enclosing activity, so the listener passed in
        // must be that handler type or the cast above throws.
        Intent intent = new Intent(handler.this$1.this$0, FTWSubconListStatusFTWBelumInput.class);
        intent.putExtra("header", "Status FTW Belum Input");
        // The status screen receives the company name under the key "COMPANY".
        intent.putExtra("COMPANY", this.company.getCOMPANY());
        handler.this$1.this$0.startActivity(intent);
        Log.d("Berhasil",this.company.getCOMPANY().toString());
    }
}
