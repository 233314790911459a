/*
 * Handles the photo upload response for QcStepFragment: it closes the fragment's loading dialog in
 * every outcome and shows the server's remark or the error message. Only a successful response
 * with status true changes state, and only when the user taps the info dialog, at which point the
 * returned filename becomes the fragment's photoUrl.
 */
package app.qc.steps;

import com.calnovik.onepama.model.ClsResponse;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadCallback implements Callback<ClsResponse> {


    public final QcStepFragment fragment;

    public UploadCallback(QcStepFragment fragment) {
        this.fragment = fragment;
    }

    public void onFailure(Call<ClsResponse> call, Throwable t) {
        this.fragment.loadingDialog.dismiss();
        ApiContainer.showTitledDialog(this.fragment.getActivity(), "INFO", t.getMessage());
    }

    public void onResponse(Call<ClsResponse> call, Response<ClsResponse> t) {
        this.fragment.loadingDialog.dismiss();

        if( t.isSuccessful() && t.body() != null ) {
            if (t.body().isStatus( )) {
                ApiContainer.showMessageWithCallback(this.fragment.getActivity( ), "INFO", t.body().getRemark( ), new SweetAlertDialog.OnSweetClickListener( ) {

                    public void onClick(   SweetAlertDialog dialog) {
                        QcStepFragment target = UploadCallback.this.fragment;
                        // Until this tap, photoUrl keeps its previous value, so submit still sees
                        // the old photo or none.
                        target.photoUrl = t.body().getFilename( );
                    }
                });
            } else {
                ApiContainer.showTitledDialog(this.fragment.getActivity(), "INFO", t.body().getRemark( ));
            }
        } else {
            // an unsuccessful response carries no parsed body
            ApiContainer.showTitledDialog(this.fragment.getActivity(), "INFO", t.body() != null ? t.body().getRemark( ) : t.message());
        }
    }
}
