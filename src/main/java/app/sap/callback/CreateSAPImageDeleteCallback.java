/*
 * Completes the deletion of a ticket image by removing its local row, matched by PID, and
 * refreshing the matching gallery on the creation screen. Success and failure run the same steps,
 * so the local copy is dropped whatever the server answered.
 */
package app.sap.callback;

import com.calnovik.onepama.table.sap.tbl_sap_image;
import com.calnovik.sap.activity.CreateSAP;
import com.calnovik.sap.models.ResponseSAP;

import com.orm.query.Select;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateSAPImageDeleteCallback implements Callback<ResponseSAP> {

    public final CreateSAP sap;
    public final String pid;
    public final String type;

    public CreateSAPImageDeleteCallback(CreateSAP sap, String pid, String type) {
        this.sap = sap;
        this.pid = pid;
        this.type = type;
    }

    @Override
    public void onResponse(Call<ResponseSAP> call, Response<ResponseSAP> response) {
        sap.progressDialog.dismiss();
        Select<tbl_sap_image> query = Select.from(tbl_sap_image.class).where("PID = ?", new String[]{pid});
        // first() gives the first matching row or null. When no row matches, the delete is skipped
        // and the refresh still runs.
        tbl_sap_image tbl_sap_image = query.first();
        if (tbl_sap_image != null) {
            tbl_sap_image.delete();
        }
        // The match is case-sensitive: only exactly "Before" refreshes the before images, and any
        // other value refreshes the after images.
        if (type.equals("Before")) {
            sap.refreshBeforeImages();
        } else {
            sap.refreshAfterImages();
        }
    }

    @Override
    public void onFailure(Call<ResponseSAP> call, Throwable t) {
        sap.progressDialog.dismiss();
        Select<tbl_sap_image> query = Select.from(tbl_sap_image.class).where("PID = ?", new String[]{pid});
        tbl_sap_image tbl_sap_image = query.first();
        if (tbl_sap_image != null) {
            tbl_sap_image.delete();
        }
        if (type.equals("Before")) {
            sap.refreshBeforeImages();
        } else {
            sap.refreshAfterImages();
        }
    }
}
