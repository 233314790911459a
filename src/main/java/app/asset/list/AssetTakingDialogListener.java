/*
 * Handles a click on an AssetListAdapter row by asking for confirmation in an AlertDialog before
 * leaving the list. The positive button opens CalvotoAssetTakingActivity and the neutral button
 * opens CalvotoAssetUpdateGPS. Both receive the same nine extras, copied from
 * adapter.filteredAssets at the stored position. The negative button only closes the dialog. Row
 * data is read when a dialog button is pressed, not when the listener is created or when the row
 * is tapped.
 */
package app.asset.list;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.calnovik.onepama.abkl.calvoto.activity.CalvotoAssetTakingActivity;
import com.calnovik.onepama.abkl.calvoto.activity.CalvotoAssetUpdateGPS;

public class AssetTakingDialogListener implements View.OnClickListener {
    public final AssetListAdapter adapter;
    /**
     * This index was fixed when the listener was made. It is applied to filteredAssets only when a
     * dialog button is pressed, so it addresses whatever row sits at that index at that moment.
     */
    public final int position;

    public AssetTakingDialogListener(AssetListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The dialog is built on the adapter's context, and the same context later starts either
        // activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        builder.setTitle("Informasi");
        builder.setMessage("Apakah akan melakukan Asset Taking?");
        // The positive choice sends the row's id, number, name, dept, location, date, remarks and
        // coordinates to the asset-taking screen.
        builder.setPositiveButton("YA", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Intent intent = new Intent(adapter.context, CalvotoAssetTakingActivity.class);
                intent.putExtra("id", adapter.filteredAssets.get(position).getID_ASSET());
                intent.putExtra("no_asset", adapter.filteredAssets.get(position).getNO_ASSET());
                intent.putExtra("namaasset", adapter.filteredAssets.get(position).getNAMA_ASSET());
                intent.putExtra("dept", adapter.filteredAssets.get(position).getDEPT_PIC());
                intent.putExtra("lokasi", adapter.filteredAssets.get(position).getLOKASI());
                intent.putExtra("tanggal", adapter.filteredAssets.get(position).getTANGGAL());
                intent.putExtra("remarks", adapter.filteredAssets.get(position).getREMARKS());
                intent.putExtra("latitude", adapter.filteredAssets.get(position).getLATITUDE());
                intent.putExtra("longitude", adapter.filteredAssets.get(position).getLONGITUDE());
                adapter.context.startActivity(intent);
            }
        });
        // The negative choice starts nothing; it only closes the dialog.
        builder.setNegativeButton("TIDAK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        // This sends the same nine extras under the same keys as the positive button, only to a
        // different activity. A field added to one block is not passed by the other unless it is
        // added there too.
        builder.setNeutralButton("UPDATE LOKASI", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Intent intent = new Intent(adapter.context, CalvotoAssetUpdateGPS.class);
                intent.putExtra("id", adapter.filteredAssets.get(position).getID_ASSET());
                intent.putExtra("no_asset", adapter.filteredAssets.get(position).getNO_ASSET());
                intent.putExtra("namaasset", adapter.filteredAssets.get(position).getNAMA_ASSET());
                intent.putExtra("dept", adapter.filteredAssets.get(position).getDEPT_PIC());
                intent.putExtra("lokasi", adapter.filteredAssets.get(position).getLOKASI());
                intent.putExtra("tanggal", adapter.filteredAssets.get(position).getTANGGAL());
                intent.putExtra("remarks", adapter.filteredAssets.get(position).getREMARKS());
                intent.putExtra("latitude", adapter.filteredAssets.get(position).getLATITUDE());
                intent.putExtra("longitude", adapter.filteredAssets.get(position).getLONGITUDE());
                adapter.context.startActivity(intent);
            }
        });
        // show() returns at once. The button callbacks run later, after this onClick has finished.
        builder.show();
    }
}
