package app.ui.list;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.mds_ocr.activity.DetailMappingGlLoader;
import com.calnovik.general.model.ClsListActionKoord;

/**
 * A coordination row's tap (KoordAdapter): opens the loader's GL mapping, DetailMappingGlLoader, with
 * the row's fields as extras, as the mapping list's own rows (LoaderOpenListener) do.
 */
public class KoordClickListener implements View.OnClickListener {
    public final KoordAdapter adapter;
    public final int position;

    public KoordClickListener(KoordAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ClsListActionKoord koord = adapter.koords.get(position);
        Intent intent = new Intent(adapter.context, DetailMappingGlLoader.class);
        intent.putExtra("header", koord.getCn_loader());
        intent.putExtra("pid", koord.getPid());
        intent.putExtra("dstrct_code", koord.getDstrct_code());
        intent.putExtra("shift", koord.getShift());
        intent.putExtra("cn_loader", koord.getCn_loader());
        intent.putExtra("gl_fleet_nrp", koord.getGl_fleet_nrp());
        intent.putExtra("gl_fleet_nama", koord.getGl_fleet_nama());
        intent.putExtra("startdate", koord.getStartdate());
        intent.putExtra("enddate", koord.getEnddate());
        intent.putExtra("status", koord.getStatus());
        adapter.context.startActivity(intent);
    }
}
