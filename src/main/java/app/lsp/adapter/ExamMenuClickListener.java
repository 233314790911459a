/*
 * Opens the screen configured for one exam package when its card is tapped. The class name comes
 * from the package's asesor field when the adapter's profileId is 1 and from its asesi field
 * otherwise. The value "Personal Data" maps to InputPersonalData. Any other value is loaded by
 * reflection as an Activity and started with the package's paket_soal as header and its
 * pid_usulan.
 */
package app.lsp.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.auth.account.SnackbarHelper;

import com.calnovik.ocel_lsp.activity.InputPersonalData;

public class ExamMenuClickListener implements View.OnClickListener{
    public final ExamMenuAdapter adapter;
    public final int position;

    public ExamMenuClickListener(ExamMenuAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Class<?> clazz;
        String class_name = null;
        if(adapter.profileId == 1) {
            class_name = adapter.paketList.get(position).getAsesor_class_name();
        } else {
            class_name = adapter.paketList.get(position).getAsesi_class_name();
        }
        if(class_name != null){
            // Spaces are removed before the lookup, so "My Screen" is looked up as "MyScreen"; the
            // Personal Data check below still compares the unstripped value.
            String cls_name = class_name.replace(" ", "");
            if(class_name.equals("Personal Data")){
                Intent i = new Intent(adapter.context, InputPersonalData.class);
                i.putExtra("header", "Personal Data");
                adapter.context.startActivity(i);
            }else {
                try {
                    // The name must be fully qualified; a class that is not an Activity makes
                    // asSubclass throw ClassCastException, which the catch below does not handle.
                    clazz = Class.forName(cls_name).asSubclass(Activity.class);

                    Intent intent = new Intent(adapter.context, clazz);
                    intent.putExtra("header", adapter.paketList.get(position).getPaket_soal());
                    intent.putExtra("pid_usulan", adapter.paketList.get(position).getPid_usulan());
                    adapter.context.startActivity(intent);
                } catch (ClassNotFoundException e) {
                    // An unresolvable class is logged and reported with a red snackbar.
                    e.printStackTrace();
                    new SnackbarHelper(adapter.context, "Class " + cls_name + " tidak ditemukan.", "merah");
                }
            }
        }else{
            // A null class name starts nothing and is reported with a red snackbar.
            new SnackbarHelper(adapter.context, "Class Name kosong, Silahkan diisi terlebih dahulu.", "merah");
        }
    }
}
