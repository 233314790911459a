/*
 * Builds a bottom sheet of actions for one standby unit, whose fields arrive as fragment
 * arguments. Update copies those fields into an intent for CreateMasterUnit with edit extras.
 * Delete asks for confirmation, then shows a spinner on ListUnitStandbyActivity.instance and sends
 * deleteCnUnit with the stored token and the unit's cnUnit. ListUnitStandbyCallback handles the
 * outcome of that request. Both actions cancel the sheet first, so the rest of each click runs
 * with the sheet closed.
 */
package app.standby.callback;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.data.remote.api.ApiClient;
import com.calnovik.general.jiep.mon_unit_standby.activity.CreateMasterUnit;
import com.calnovik.general.jiep.mon_unit_standby.activity.ListUnitStandbyActivity;
import com.calnovik.onepama.general.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class UnitOptionDialog extends BottomSheetDialogFragment {
    /**
     * Copied from the arguments in setupDialog and read later by the click handlers.
     */
    public String cnUnit, dstrctCode, egi, equipStatus, remarks;
    /**
     * 0 when param_hm is absent.
     */
    public int hourMeter;
    /**
     * 0F when param_umur is absent.
     */
    public float age;
    public LinearLayout updateButton, deleteButton;


    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(final Dialog dialog, int style) {

        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.activity_mon_unit_standby_optional, null);
        dialog.setContentView(contentView);
        SharedPreferences preferencesPage = getContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        // getArguments() must be set before the sheet is shown; with no arguments these calls
        // throw NullPointerException.
        String header = getArguments().getString("header");
        cnUnit = getArguments().getString("param_cn_unit");
        dstrctCode = getArguments().getString("param_dstrct_code");
        egi = getArguments().getString("param_egi");
        equipStatus= getArguments().getString("param_equip_status");
        remarks = getArguments().getString("param_remarks");
        hourMeter = getArguments().getInt("param_hm", 0);
        age = getArguments().getFloat("param_umur", 0F);
        String isEdit = getArguments().getString("isEdit");


        updateButton = contentView.findViewById(R.id.lnr_update);
        deleteButton = contentView.findViewById(R.id.lnr_delete);

        // Each value goes out under the same key it came in with. header and isEdit are set to
        // "Edit Unit" and "1" whatever was passed in.
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                Intent mIntent = new Intent(getContext(), CreateMasterUnit.class);
                mIntent.putExtra("header", "Edit Unit");
                mIntent.putExtra("param_cn_unit", cnUnit);
                mIntent.putExtra("param_dstrct_code", dstrctCode);
                mIntent.putExtra("param_egi", egi);
                mIntent.putExtra("param_equip_status", equipStatus);
                mIntent.putExtra("param_hm", hourMeter);
                mIntent.putExtra("param_umur", age);
                mIntent.putExtra("param_remarks", remarks);
                mIntent.putExtra("isEdit", "1");
                startActivity(mIntent);
            }
        });

        // Delete needs a second confirmation; the server call starts only from the Yes button.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();


                // This final local shadows the sheet's dialog parameter, so inside this click
                // dialog means the confirmation dialog.
                final LovelyStandardDialog dialog = new LovelyStandardDialog(getContext(), LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(R.color.colorPrimary);
                dialog.setButtonsColorRes(R.color.colorPrimary);
                dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                dialog.setTitle("Confirm");
                dialog.setMessage("Are you sure?");
                dialog.setPositiveButton("Yes", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Delete the unit on the server while a spinner is shown
                                ListUnitStandbyActivity activity = ListUnitStandbyActivity.instance;
                                // Built on ListUnitStandbyActivity.instance rather than this
                                // sheet's context, so that activity must exist when Yes is tapped.
                                ProgressDialog progressDialog = new ProgressDialog(activity);
                                progressDialog.setMessage("Loading...");
                                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                // show() comes before the lookup below because the progress view
                                // exists only once the dialog is shown; its indeterminate drawable
                                // is then tinted.
                                progressDialog.show();
                                ((ProgressBar) progressDialog.findViewById(android.R.id.progress)).getIndeterminateDrawable()
                                        .setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
                                // A missing token is sent as an empty string. ListUnitStandbyCallback
                                // is given the progress dialog so it can close the spinner when
                                // the request finishes.
                                ApiClient.getApi().deleteCnUnit(activity.preferences.getString("token", ""), cnUnit)
                                        .enqueue(new ListUnitStandbyCallback(activity, progressDialog));
                            }
                        });
                // No gets no listener, so nothing is sent to the server.
                dialog.setNegativeButton("No", null);
                dialog.show();
            }
        });


    }
}
