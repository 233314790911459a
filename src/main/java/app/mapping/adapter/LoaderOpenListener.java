/*
 * Opens the DetailMappingGlLoader screen for one loader row when that row is clicked. The listener
 * keeps the adapter and the row position given at bind time. It reads the record from the
 * adapter's loaders list only when the click happens, so it indexes whatever list the adapter is
 * showing then.
 */
package app.mapping.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.mds_ocr.activity.DetailMappingGlLoader;

public class LoaderOpenListener implements View.OnClickListener {
    public final MappingGlLoaderAdapter loader;
    public final int position;
    public LoaderOpenListener(MappingGlLoaderAdapter loader, int position){
        this.loader = loader;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(loader.context, DetailMappingGlLoader.class);
        // The loader code is sent under both "header" and "cn_loader", so the detail screen can
        // read it from either key.
        intent.putExtra("header", loader.loaders.get(position).getCn_loader());
        intent.putExtra("pid", loader.loaders.get(position).getPid());
        intent.putExtra("dstrct_code", loader.loaders.get(position).getDstrct_code());
        intent.putExtra("shift", loader.loaders.get(position).getShift());
        intent.putExtra("cn_loader", loader.loaders.get(position).getCn_loader());
        intent.putExtra("gl_fleet_nrp", loader.loaders.get(position).getGl_fleet_nrp());
        intent.putExtra("gl_fleet_nama", loader.loaders.get(position).getGl_fleet_nama());
        intent.putExtra("startdate", loader.loaders.get(position).getStartdate());
        intent.putExtra("enddate", loader.loaders.get(position).getEnddate());
        intent.putExtra("status", loader.loaders.get(position).getStatus());
        loader.context.startActivity(intent);

    }
}
