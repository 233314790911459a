/*
 * Fragment that shows and edits one measurement item passed in its arguments, one fragment per tab
 * of FormDetailMeasurementActivity. onViewCreated binds the item to the views and wires the date
 * picker and the submit button. Submit checks that Actual is filled, disables the button and asks
 * for confirmation. Yes calls submitData, which copies the fields into the item and enqueues the
 * request handled by SubmitCallback. The public fields are read and written by those listener and
 * callback classes, so they form this fragment's shared state.
 */
package app.ppm.detail;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsDetailItemMeasurement;
import com.calnovik.onepama.model.ClsResponseMeasurement;

import androidx.core.content.ContextCompat;

import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import app.text.ViewUtils;
import app.util.ApiContainer;

import retrofit2.Call;

import java.util.Calendar;

public class MeasurementDetailFragment extends Fragment {

    public TextView tvTitleEgi, tvCondition, tvUnit, tvStandard;
    public EditText etActual, etCorrectionMade, etResult, etWrNo, etDate, etRemark;
    public Button btnSubmit;
    public RelativeLayout pickStopTime;
    public ImageView imgFillStatus;

    public Calendar calendar;
    public SecurePreferences securePreferences;
    public ClsDetailItemMeasurement item;
    /**
     * Index of this item in the activity's list and tab bar; SubmitCallback uses it to update
     * progress and move to the next tab.
     */
    public int position;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.rv_form_detail,container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Arguments must hold a Serializable "data" item and an int "pos"; without a bundle
        // getArguments returns null and the next lines throw.
        Bundle bundles = getArguments();
        securePreferences = new SecurePreferences(getActivity());
        item = (ClsDetailItemMeasurement) bundles.getSerializable("data");
        position = bundles.getInt("pos");

        // Starts at the current time and is updated by DatePickerListener, so the picker reopens
        // on the last chosen date.
        calendar = Calendar.getInstance();

        // Initiate View
        tvTitleEgi = view.findViewById(R.id.tv_title_egi);
        tvCondition = view.findViewById(R.id.tv_condition);
        tvUnit = view.findViewById(R.id.tv_unit);
        tvStandard = view.findViewById(R.id.tv_standard);
        etActual = view.findViewById(R.id.edt_actual);
        etCorrectionMade = view.findViewById(R.id.edt_correction_made);
        etResult = view.findViewById(R.id.edt_result);
        etWrNo = view.findViewById(R.id.edt_wr_no);
        etDate = view.findViewById(R.id.edt_date);
        etRemark = view.findViewById(R.id.edt_remark);
        btnSubmit = view.findViewById(R.id.btn_submit);
        imgFillStatus = view.findViewById(R.id.img_fill_status);
        pickStopTime = view.findViewById(R.id.pick_stop_time);

        // Bind data
        tvTitleEgi.setText(item.getItem());
        tvCondition.setText(item.getCondition());
        tvUnit.setText(item.getUnit_code());
        tvStandard.setText(item.getStandart_condt());
        etActual.setText(ApiContainer.nullToBlank(item.getActual()));
        etCorrectionMade.setText(ApiContainer.nullToBlank(item.getCorrection_made()));
        etResult.setText(ApiContainer.nullToBlank(item.getResults()));
        etWrNo.setText(ApiContainer.nullToBlank(item.getRecm_part_wrno()));
        etDate.setText(ApiContainer.nullToBlank(item.getRecm_part_date()));
        etRemark.setText(ApiContainer.nullToBlank(item.getRemarks()));

        // Status 0 shows the not-filled icon; any other value counts as filled.
        if (item.getStatus_item() == 0) {
            imgFillStatus.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_not_filled));
        } else {
            imgFillStatus.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_yes));
        }

        // The dialog opens on the year, month and day currently held in calendar.
        pickStopTime.setOnClickListener(view1 -> new DatePickerDialog(getActivity(), R.style.DatePickerTheme, new DatePickerListener(this), calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show());

        btnSubmit.setOnClickListener(view12 -> {
            String msValidate = "";
            // Only Actual is required; every other field may be submitted empty.
            if (ViewUtils.isEmptyText(etActual)) {
                msValidate = getResources().getString(R.string.silahkan_masukkan) + " Actual";
            }

            // An empty message means validation passed.
            if (!TextUtils.isEmpty(msValidate)) {
                new SnackbarHelper(getActivity(), msValidate, "merah");
            } else {
                // Disabled to block a second submit while the dialog or the request is pending;
                // CancelClickListener and the failure paths of SubmitCallback enable it again,
                // while a successful submit leaves it disabled.
                btnSubmit.setEnabled(false);
                com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(getActivity(),  com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                ViewUtils.bindIconRow(dialog, R.color.colorPrimary, R.color.colorPrimary, R.drawable.ic_not_filled);
                // Not cancelable, so the dialog closes only through Yes or No and the button state
                // is always resolved by one of them.
                dialog.setCancelable(false);
                dialog.setTitle(R.string.konfirmasi);
                dialog.setMessage(getResources().getString(R.string.anda_yakin));

                SubmitClickListener submitClickListener = new SubmitClickListener(this);
                dialog.setPositiveButton(getString(R.string.ya), submitClickListener);

                CancelClickListener cancelClickListener = new CancelClickListener(this);
                dialog.setNegativeButton(getString(R.string.tidak), cancelClickListener);
                dialog.show();
            }
        });
    }

    /**
     * Static entry point called by SubmitClickListener. It shows a progress dialog that
     * SubmitCallback later dismisses. It then overwrites the item's editable values with the
     * current field text, so local edits land on the item before the response arrives, and it
     * enqueues the submit asynchronously.
     */
    public static void submitData(MeasurementDetailFragment fragment) {
        DateFormatter.showProgress(fragment.getActivity(), "Submit data..");

        fragment.item.setActual(fragment.etActual.getText().toString());
        fragment.item.setCorrection_made(fragment.etCorrectionMade.getText().toString());
        fragment.item.setResults(fragment.etResult.getText().toString());
        fragment.item.setRecm_part_wrno(fragment.etWrNo.getText().toString());
        fragment.item.setRecm_part_date(fragment.etDate.getText().toString());
        fragment.item.setRemarks(fragment.etRemark.getText().toString());

        // The token is read from secure preferences under "token" on every submit.
        Call<ClsResponseMeasurement> call = DateFormatter.getPpmApi().submitDetail(fragment.securePreferences.getString("token"), fragment.item);
        call.enqueue(new SubmitCallback(fragment));
    }
}
