/*
 * Fills the CheatInspectionDetail screen from one inspected spot's data. Progress is hidden first;
 * a true status reveals masterLayout, sets equipment, EGI, district, the reformatted inspection
 * date and crack count, and binds the side list to a CrackInspectAdapter stored on the activity. A
 * false status or HTTP error shows a snackbar, and a network failure reveals failedLayout instead.
 */
package app.cheat.callback;

import android.view.View;

import com.calnovik.general.baya.cheat.activity.CheatInspectionDetail;
import com.calnovik.general.baya.cheat.model.ClsCrackItem;
import com.calnovik.general.baya.cheat.model.ClsResponseApi;
import com.calnovik.general.baya.cheat.model.ClsSpotInspected;

import app.auth.account.SnackbarHelper;
import app.cheat.adapter.CrackInspectAdapter;
import app.util.ApiContainer;
import app.util.DateFormatter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InspectionDetailCallback implements Callback<ClsResponseApi<ClsSpotInspected>> {

    private final CheatInspectionDetail detail;

    public InspectionDetailCallback(CheatInspectionDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onFailure(Call<ClsResponseApi<ClsSpotInspected>> call, Throwable t) {
        detail.failedLayout.setVisibility(View.VISIBLE);
        detail.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<ClsResponseApi<ClsSpotInspected>> call, Response<ClsResponseApi<ClsSpotInspected>> response) {
        detail.progressLayout.setVisibility(View.GONE);
        if (response.isSuccessful()) {
            if (response.body().isStatus()) {
                detail.masterLayout.setVisibility(View.VISIBLE);
                ClsSpotInspected spotInspect = response.body().getData();
                detail.equipNoText.setText(spotInspect.getEquip_no());
                // "-" is passed to ApiContainer.firstNonEmpty as the fallback for the EGI value.
                detail.egiText.setText(ApiContainer.firstNonEmpty(spotInspect.getEgi(), "-"));
                detail.districtText.setText(spotInspect.getDistrict());
                // The server date is read with the yyyy-MM-dd pattern and shown as day, short
                // month name and year.
                detail.inspectDateText.setText(DateFormatter
                        .convertDateFormat("yyyy-MM-dd", "dd MMM yyyy", spotInspect.getInspect_date()));
                detail.crackCountText.setText(spotInspect.getCrack_count() + " Items");
                //parsing detail side2 data
                List<ClsCrackItem> items = spotInspect.getSide_list();
                // With no side items, sideAdapter and sideRecycler are left untouched; unlike the
                // other list callbacks, items are bound in server order without sorting.
                if (items.size() > 0) {
                    detail.sideAdapter = new CrackInspectAdapter(detail, items);
                    detail.sideRecycler.setAdapter(detail.sideAdapter);
                }
            } else {
                new SnackbarHelper(detail, response.body().getMessage(), "merah");
            }
        } else {
            // an unsuccessful response carries no body
            new SnackbarHelper(detail,
                    response.body() != null ? response.body().getMessage() : response.message(), "merah");
        }
    }
}
