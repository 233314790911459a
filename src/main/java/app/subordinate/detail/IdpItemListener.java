/*
 * Item listener that DetailTrainingAdapter calls back into IdpEditFragment. confirmDelete asks for
 * confirmation, and only a confirm calls IdpEditFragment.fetchData, which sends the delete.
 * openEditor starts InsertIdpTeknikalActivity with the item's keys and data as intent extras.
 */
package app.subordinate.detail;

import android.content.Intent;

import com.google.gson.Gson;
import com.calnovik.general.jiep.pertama_online.activity.InsertIdpTeknikalActivity;
import com.calnovik.general.jiep.pertama_online.model.ClsDetailAtmpAdmp;

import app.subordinate.list.DetailTrainingAdapter;
import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;

public class IdpItemListener implements DetailTrainingAdapter.ItemListener {

    public final IdpEditFragment fragment;

    public IdpItemListener(IdpEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void confirmDelete(String pid, int type) {
        // Declining the banner sends no request; the cast selects the SweetAlertDialog
        // click-listener type for the lambda.
        ApiContainer.showProblemBanner(this.fragment.getActivity(),
                "Konfirmasi",
                "Apakah anda yakin akan menghapus data ini?",
                "Ya", "Tidak",
                (SweetAlertDialog.OnSweetClickListener) confirmDialog -> IdpEditFragment.fetchData(fragment, pid, type)
        );
    }

    @Override
    public void openEditor(String pid, String pidAhli, String pidAhliDetai, int flag, ClsDetailAtmpAdmp.Datum data) {
        Intent intent = new Intent(fragment.getActivity(), InsertIdpTeknikalActivity.class);
        intent.putExtra("pid", pid);
        intent.putExtra("pidAhli", pidAhli);
        intent.putExtra("pidAhliDetai", pidAhliDetai);
        // The flag and teknikal extras come from the fragment's fields, not from the method
        // arguments.
        intent.putExtra("flag", fragment.flag);
        intent.putExtra("teknikal", fragment.teknikal);
        // The item is passed as a JSON string, because the Datum object itself is not put in the
        // intent; the editor has to parse it back with Gson.
        intent.putExtra("data", new Gson().toJson(data));
        fragment.startActivity(intent);
    }
}
