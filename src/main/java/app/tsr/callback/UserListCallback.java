/*
 * Loads the user list for one staffing slot on the create screen, chosen by the position string:
 * the supervisor or one of three partners. The user then picks from that list. Every path
 * dismisses the upload dialog first. A transport failure, a missing body or a false status shows
 * the same info dialog. A non-empty list opens a ListDialog, and a pick writes the entry's label
 * into the slot's text view and the NRP into the matching activity field. An empty list asks for
 * manual entry and enables that slot's text view.
 */
package app.tsr.callback;

import com.calnovik.onepama.model.ClsItemGeneral;
import com.calnovik.onepama.tsrmobile.R;
import com.calnovik.tsrmobile.activity.TsrCreateActivity;
import com.calnovik.tsrmobile.helper.ClsResult;
import com.calnovik.tsrmobile.models.ClsUser;

import java.util.ArrayList;
import java.util.List;

import app.auth.account.ListDialog;
import app.caroline.listener.ItemClickListener;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserListCallback implements Callback<ClsResult>
{
    /**
     * Compared case-insensitively with "Pengawas", "Partner1", "Partner2" and "Partner3" in both
     * the pick handler and the manual-entry handler.
     */
    private final String position;
    private final TsrCreateActivity activity;

    public UserListCallback(TsrCreateActivity activity, String position)
    {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onFailure(Call<ClsResult> call, Throwable t)
    {
        activity.uploadDialog.dismiss();
        ApiContainer.showTitledDialog(activity, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n");
    }

    @Override
    public void onResponse(Call<ClsResult> call, Response<ClsResult> response)
    {
        activity.uploadDialog.dismiss();
        ClsResult data = response.body();
        if (null == data)
        {
            ApiContainer.showTitledDialog(activity, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n");
        } else if (!response.body().getStatus())
        {
            ApiContainer.showTitledDialog(activity, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n");
        } else
        {
            List<ClsUser> users = response.body().getUsers();
            if (users.size() > 0)
            {
                ArrayList<ClsItemGeneral> list = new ArrayList<>();
                // Each user becomes one entry with the label NRP, hyphen, name and the value NRP
                // alone, so NRP "1234" with name "A" gives label "1234-A" and value "1234".
                for (ClsUser user : users)
                {
                    ClsItemGeneral item = new ClsItemGeneral();
                    item.setText(user.getNrp() + "-" + user.getName());
                    item.setValue(user.getNrp());
                    list.add(item);
                }

                ListDialog dialog = new ListDialog(activity, list);
                dialog.selectListener = new ItemClickListener()
                {
                    @Override
                    public void onItemClick(ListDialog dialog, ClsItemGeneral item)
                    {
                        // Case is ignored, so "partner1" and "PARTNER1" reach the same branch.
                        if (position.equalsIgnoreCase("Pengawas"))
                        {
                            activity.txt_pengawas.setText(item.getText());
                            activity.pengawas = item.getValue();
                        } else if (position.equalsIgnoreCase("Partner1"))
                        {
                            activity.txt_partner_satu.setText(item.getText());
                            activity.sparatpartner1 = item.getValue();
                        } else if (position.equalsIgnoreCase("Partner2"))
                        {
                            activity.txt_partner_dua.setText(item.getText());
                            activity.sparepartpartner2 = item.getValue();
                        } else if (position.equalsIgnoreCase("Partner3"))
                        {
                            activity.txt_partner_tiga.setText(item.getText());
                            activity.sparepartpartner3 = item.getValue();
                        } else
                        {
                            // A position that matches none of the four clears all four stored
                            // values through one chained assignment and leaves every text view as
                            // it is.
                            activity.pengawas = activity.sparatpartner1 = activity.sparepartpartner2 = activity.sparepartpartner3 = "";
                        }
                        // The popup closes on every branch, and only after the chosen value has
                        // been written.
                        dialog.popupWindow.dismiss();
                    }
                };
                // The same title and icon are used whatever position is being filled.
                dialog.show("Pilih Pengawas", R.drawable.ic_location_outline_duplicated);
            } else
            {
                // With no users, the field for the requested position is enabled for manual entry
                // once the message is confirmed.
                ApiContainer.showTitledDialogWithCallback(activity, "Info", "Data tidak ditemukan. Silahkan input manual !", new SweetAlertDialog.OnSweetClickListener()
                {
                    @Override
                    public void onClick(SweetAlertDialog confirmDialog)
                    {
                        // Here an unmatched position, including "Pengawas", enables the supervisor
                        // text view. In the pick handler, by contrast, an unmatched position
                        // clears the stored values.
                        if (position.equalsIgnoreCase("Partner1"))
                        {
                            activity.txt_partner_satu.setEnabled(true);
                        } else if (position.equalsIgnoreCase("Partner2"))
                        {
                            activity.txt_partner_dua.setEnabled(true);
                        } else if (position.equalsIgnoreCase("Partner3"))
                        {
                            activity.txt_partner_tiga.setEnabled(true);
                        } else
                        {
                            activity.txt_pengawas.setEnabled(true);
                        }
                    }
                });
            }
        }
    }
}
