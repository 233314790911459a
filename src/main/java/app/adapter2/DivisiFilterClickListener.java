package app.adapter2;

import android.view.View;

import com.calnovik.cdo.model.filter.Filter;
import com.calnovik.cdo.views.menu.pustakaRisalah.PustakaRisalahList;

public class DivisiFilterClickListener implements View.OnClickListener {
    public final DivisiFilterAdapter adapter;
    public final int position;
    public final Filter filter;

    public DivisiFilterClickListener(DivisiFilterAdapter adapter, int position, Filter filter) {
        this.adapter = adapter;
        this.position = position;
        this.filter = filter;
    }

    @Override
    public void onClick(View v) {
        // Only "PustakaRisalah" acts; a null type throws NullPointerException.
        if (adapter.type.equals("PustakaRisalah")) {
            // Tapping the selected division clears the filter and reloads everything.
            if (adapter.selectedPosition == position) {
                ((PustakaRisalahList) adapter.context).filterType="";
                ((PustakaRisalahList) adapter.context).filterValue="";
                ((PustakaRisalahList) adapter.context).kategoriPosition = -1;
                ((PustakaRisalahList) adapter.context).isFiltered= false;
                ((PustakaRisalahList) adapter.context).loadData(false);
                ((PustakaRisalahList) adapter.context).filterDialog.dismiss();
                ((PustakaRisalahList) adapter.context).searchEdit.setText("");
            } else {
                ((PustakaRisalahList) adapter.context).filterType="Divisi";
                ((PustakaRisalahList) adapter.context).filterValue=filter.getVALUE_();
                ((PustakaRisalahList) adapter.context).seksiPosition = -1;
                ((PustakaRisalahList) adapter.context).kategoriPosition = -1;
                ((PustakaRisalahList) adapter.context).distrikPosition = -1;
                ((PustakaRisalahList) adapter.context).divisiPosition = position;
                ((PustakaRisalahList) adapter.context).tahunPosition = -1;
                ((PustakaRisalahList) adapter.context).departemenPosition = -1;
                ((PustakaRisalahList) adapter.context).isFiltered= true;
                ((PustakaRisalahList) adapter.context).loadData(false);
                ((PustakaRisalahList) adapter.context).isFiltered= true;
                ((PustakaRisalahList) adapter.context).loadData(false);
                ((PustakaRisalahList) adapter.context).filterDialog.dismiss();
                ((PustakaRisalahList) adapter.context).searchEdit.setText("");
            }
        } else if (adapter.type.equals("Atasan")){
        } else if (adapter.type.equals("User")) {
        }
    }
}
