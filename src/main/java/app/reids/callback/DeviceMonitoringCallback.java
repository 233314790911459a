/*
 * Handles the combined monitoring reply for ReIDSDeviceMonitoring and fills up to three lists on
 * that activity, chosen by the aws, awl and afm flags fixed at construction. onResponse hides the
 * loading layout, then splits on HTTP success with a non-null body and on the body's status flag.
 * A true status reveals the master layout and fills each enabled section on its own. The other
 * outcomes show the failed layout with a code passed to ApiContainer.setErrorCode. Sections whose
 * flag is false are left untouched, so the activity's own state decides what they show.
 */
package app.reids.callback;

import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.monitor.adapter.AfmAdapter;
import app.monitor.adapter.AwlAdapter;
import app.monitor.adapter.RainfallAdapter;
import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.reids.activity.ReIDSDeviceMonitoring;
import com.calnovik.reids.model.ClsDataAFM;
import com.calnovik.reids.model.ClsDataAWL;
import com.calnovik.reids.model.ResponseAWSHujan;
import com.calnovik.reids.model.ResponseDataMonitorAll;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeviceMonitoringCallback implements Callback<ResponseDataMonitorAll> {

    public final ReIDSDeviceMonitoring monitoring;
    /**
     * When true, onResponse fills awsList from getData_aws_hujan through RainfallAdapter.
     */
    public final boolean aws;
    /**
     * When true, awlList is filled from getData_awl through AwlAdapter.
     */
    public final boolean awl;
    /**
     * When true, afmList is filled from getData_afm through AfmAdapter.
     */
    public final boolean afm;

    /**
     * The flags cannot change after construction, so a different mix of sections needs a new
     * callback instance.
     */
    public DeviceMonitoringCallback(ReIDSDeviceMonitoring monitoring, boolean aws, boolean awl, boolean afm) {
        this.monitoring = monitoring;
        this.aws = aws;
        this.awl = awl;
        this.afm = afm;
    }

    @Override
    public void onFailure(Call<ResponseDataMonitorAll> call, Throwable t) {
        this.monitoring.loadingLayout.setVisibility(View.GONE);
        this.monitoring.failedLayout.setVisibility(View.VISIBLE);
        // A transport failure has no HTTP status, so the fixed code 522 is reported.
        ApiContainer.setErrorCode(this.monitoring, 522, this.monitoring.failedCodeText);
    }

    @Override
    public void onResponse(Call<ResponseDataMonitorAll> call, Response<ResponseDataMonitorAll> response) {
        this.monitoring.loadingLayout.setVisibility(View.GONE);
        if (response.isSuccessful() && response.body() != null) {
            ResponseDataMonitorAll responseData = response.body();
            if (responseData.isStatus()) {
                // The master layout appears as soon as the status is true, even if every enabled
                // list turns out empty.
                this.monitoring.masterLayout.setVisibility(View.VISIBLE);
                if (aws) {
                    // Emptiness is checked on getData_aws_hujan, the list the adapter is
                    // built from.
                    if (responseData.getData_aws_hujan() != null && responseData.getData_aws_hujan().size() > 0) {
                        List<ResponseAWSHujan> dataAwsHujan = responseData.getData_aws_hujan();
                        // Each section gets a new layout manager and adapter per reply, replacing
                        // whatever rows a previous reply left.
                        LinearLayoutManager manager = ViewUtils.configureLinearLayoutManager(this.monitoring.awsList, true, LinearLayoutManager.VERTICAL, false);
                        this.monitoring.awsList.setLayoutManager(manager);
                        RainfallAdapter adapter = new RainfallAdapter(this.monitoring, dataAwsHujan);
                        this.monitoring.awsList.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        this.monitoring.loadingLayout.setVisibility(View.GONE);
                        this.monitoring.awsList.setVisibility(View.VISIBLE);
                        // The no-data text and the list are toggled as a pair, so exactly one of
                        // them shows for this section.
                        this.monitoring.noDataAwsText.setVisibility(View.GONE);
                        this.monitoring.awsList.setVisibility(View.VISIBLE);
                    } else {
                        this.monitoring.noDataAwsText.setVisibility(View.VISIBLE);
                        this.monitoring.awsList.setVisibility(View.GONE);
                    }
                }
                if (awl) {
                    // Unlike the aws branch there is no null check here, so getData_awl must
                    // return a list whenever awl is true.
                    if (responseData.getData_awl().size() > 0) {
                        List<ClsDataAWL> dataAwl = responseData.getData_awl();
                        LinearLayoutManager manager = ViewUtils.configureLinearLayoutManager(this.monitoring.awlList, true, LinearLayoutManager.VERTICAL, false);
                        this.monitoring.awlList.setLayoutManager(manager);
                        AwlAdapter adapter = new AwlAdapter(this.monitoring, dataAwl);
                        this.monitoring.awlList.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        this.monitoring.loadingLayout.setVisibility(View.GONE);
                        this.monitoring.awlList.setVisibility(View.VISIBLE);
                        this.monitoring.noDataAwlText.setVisibility(View.GONE);
                        this.monitoring.awlList.setVisibility(View.VISIBLE);
                    } else {
                        // Example: with awl true and an empty list, noDataAwlText shows and
                        // awlList hides, while the aws and afm sections are judged separately.
                        this.monitoring.noDataAwlText.setVisibility(View.VISIBLE);
                        this.monitoring.awlList.setVisibility(View.GONE);
                    }
                }
                if (afm) {
                    // The same precondition as awl holds: getData_afm must be non-null when afm is
                    // true.
                    if (responseData.getData_afm().size() > 0) {
                        List<ClsDataAFM> dataAfm = responseData.getData_afm();
                        LinearLayoutManager manager = ViewUtils.configureLinearLayoutManager(this.monitoring.afmList, true, LinearLayoutManager.VERTICAL, false);
                        this.monitoring.afmList.setLayoutManager(manager);
                        AfmAdapter adapter = new AfmAdapter(this.monitoring, dataAfm);
                        this.monitoring.afmList.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        this.monitoring.loadingLayout.setVisibility(View.GONE);
                        this.monitoring.afmList.setVisibility(View.VISIBLE);
                        this.monitoring.noDataAfmText.setVisibility(View.GONE);
                        this.monitoring.afmList.setVisibility(View.VISIBLE);
                    } else {
                        this.monitoring.noDataAfmText.setVisibility(View.VISIBLE);
                        this.monitoring.afmList.setVisibility(View.GONE);
                    }
                }
            } else {
                this.monitoring.loadingLayout.setVisibility(View.GONE);
                this.monitoring.failedLayout.setVisibility(View.VISIBLE);
                // A false status is reported as 500 whatever the actual HTTP status was.
                ApiContainer.setErrorCode(this.monitoring, 500, this.monitoring.failedCodeText);
            }
        } else {
            this.monitoring.loadingLayout.setVisibility(View.GONE);
            this.monitoring.failedLayout.setVisibility(View.VISIBLE);
            // Here the real status is passed, for example 503; a 2xx reply with a null body also
            // reaches this branch and passes its 2xx code.
            ApiContainer.setErrorCode(this.monitoring, response.raw().code(), this.monitoring.failedCodeText);
        }
    }
}
