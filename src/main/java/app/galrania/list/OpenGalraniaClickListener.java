/*
 * When a validation card's detail button is tapped, builds an explicit intent for GalraniaMainGL
 * from the ClsGalraniaQAUnit given at bind time. It starts that intent through the owning
 * ValidationAdapter's context. The unit is fixed in the constructor, so a click opens the unit the
 * card showed when the listener was made, without looking it up in the adapter's list again.
 */
package app.galrania.list;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.kpcs.galrania.activity.GalraniaMainGL;
import com.calnovik.general.kpcs.galrania.model.ClsGalraniaQAUnit;

/**
 * Opens GalraniaMainGL for one unit and passes its fields as intent extras under these key names.
 */
public class OpenGalraniaClickListener implements View.OnClickListener {
    public final ClsGalraniaQAUnit unit;
    public final ValidationAdapter adapter;

    public OpenGalraniaClickListener(ValidationAdapter adapter, ClsGalraniaQAUnit unit) {
        this.adapter = adapter;
        this.unit = unit;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(this.adapter.context, GalraniaMainGL.class);
        i.putExtra("id", unit.getId());
        i.putExtra("id_trans", unit.getId_trans());
        i.putExtra("cn", unit.getCn());
        i.putExtra("sn", unit.getMachine_sn());
        // Key names differ from the getters: "model" holds getEgi(), "sn" holds getMachine_sn()
        // and "en" holds getMachine_en(). The receiving screen must read these exact keys.
        i.putExtra("model", unit.getEgi());
        i.putExtra("id_egi", unit.getId_egi());
        i.putExtra("en", unit.getMachine_en());
        i.putExtra("ps_type", unit.getPs_type());
        i.putExtra("nama_mekanik", unit.getNama_mekanik());
        i.putExtra("nama_mekanik_2", unit.getNama_mekanik_2());
        i.putExtra("nama_mekanik_3", unit.getNama_mekanik_3());
        i.putExtra("hm", unit.getHm());
        i.putExtra("validate_qa_status", unit.getValidate_qa_status());
        i.putExtra("validate_fa_status", unit.getValidate_forma_status());
        i.putExtra("validate_fb_status", unit.getValidate_formb_status());
        i.putExtra("validate_fc_status", unit.getValidate_formc_status());
        i.putExtra("eng_model", unit.getMachine_eng_model());

        // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when adapter.context is not an
        // Activity, such as an application context.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.adapter.context.startActivity(i);
    }
}
