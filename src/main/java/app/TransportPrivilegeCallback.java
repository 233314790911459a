/*
 * Applies transport privileges from a Retrofit reply to FormTransportasiMenu's buttons and
 * dismisses the progress dialog on every path. getManagebis controls manageButton, getManagebiscs
 * controls manageChangeShiftButton and getManagecs controls gantiButton. Each button is shown when
 * its flag is true and hidden when it is false. An unsuccessful reply or a network failure only
 * dismisses the dialog, leaving the buttons as they were.
 */
package app;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.FormTransportasiMenu;
import com.calnovik.general.mtbu.bis.model.ClsTransportPrevilage;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransportPrivilegeCallback implements Callback<ClsTransportPrevilage> {
    private final FormTransportasiMenu menu;
     final ProgressDialog progressDialog;

    public TransportPrivilegeCallback(FormTransportasiMenu menu, ProgressDialog progressDialog) {
        this.menu = menu;
        this.progressDialog = progressDialog;
    }



    @Override
    public void onResponse(Call<ClsTransportPrevilage> call, Response<ClsTransportPrevilage> response) {if (response.isSuccessful()) {


                    try{
                        // A null body throws at the first getter inside the inner try, whose catch
                        // dismisses the dialog; the buttons then keep their previous visibility.
                        ClsTransportPrevilage data = response.body();
                        try {
                            // Each flag is checked on its own, so any mix can appear: true, false,
                            // true shows manageButton and gantiButton only.
                            if (data.getManagebis()) {
                               menu.manageButton.setVisibility(View.VISIBLE);
                            }   else{
                                menu.manageButton.setVisibility(View.GONE);
                            }
                            if (data.getManagebiscs()) {
                                menu. manageChangeShiftButton.setVisibility(View.VISIBLE);
                            }   else{
                                menu. manageChangeShiftButton.setVisibility(View.GONE);
                            }
                            if (data.getManagecs()) {
                                menu. gantiButton.setVisibility(View.VISIBLE);
                            }   else{
                                menu. gantiButton.setVisibility(View.GONE);
                            }

                            // Dismissing after all three updates keeps the dialog up until the
                            // buttons are set. An exception part-way leaves the earlier buttons
                            // already updated.
                            progressDialog.dismiss();
                        } catch (Exception e){
                            e.printStackTrace();
                            progressDialog.dismiss();
                        }


                    } catch (Exception e) {
                        // The outer handler covers the body read and anything thrown from the
                        // inner catch block, and still dismisses the dialog.
                        e.printStackTrace();
                        progressDialog.dismiss();
                    }
                } else {
                    // A non-successful HTTP status skips the privilege update entirely.
                    progressDialog.dismiss();
                }

    }

    /**
     * On failure the progress dialog is dismissed.
     */
    @Override
    public void onFailure(Call<ClsTransportPrevilage> call, Throwable t) {
        progressDialog.dismiss();
    }
}
