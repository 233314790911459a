package com.calnovik.general;

import com.calnovik.general.model.ClsCNMListGL;

import app.data.remote.api.ApiClient;

import java.util.List;

import retrofit2.Call;

/**
 * The GLs of one department for the daily CnM of a month (ServiceCNM/getSummaryCncDailyDetail),
 * opened by CNMSummary.openSummaryDetail for a daily row; the screen is CNMSummaryGLMonthly's.
 */
public class CNMSummaryGLDaily extends CNMSummaryGLMonthly {

    @Override
    public String key() {
        return "daily";
    }

    @Override
    public Call<List<ClsCNMListGL>> summaryCall() {
        return ApiClient.getService().getSummaryCncDailyDetail(prefs.getString("token"), periode, district, deptCode);
    }
}
