package app.wos.callback;

import app.util.ApiContainer;

import com.calnovik.general.mtbu.fpt.model.ClsListUnitProdty;
import com.calnovik.general.mtbu.wos.activity.GalritoMobile;

import v.b;
import v.d_2;
import v.n_2;

public class WosLastUpdateCallback implements d_2<ClsListUnitProdty> {
    private final GalritoMobile mobile;

    public WosLastUpdateCallback(GalritoMobile mobile) {
        this.mobile = mobile;
    }

    @Override
    public void onResponse(b<ClsListUnitProdty> call, n_2<ClsListUnitProdty> response) {
        if (response.b()) {
            ClsListUnitProdty clsListUnitProdty = response.b;
            try {
                String lastUpdateInput = clsListUnitProdty.getLast_update();
                String lastUpdate = ApiContainer.reformatDate("yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yyyy HH:mm", lastUpdateInput);

                mobile.statistikText.setText("Last Update : " + lastUpdate);
            }catch (Exception e){

            }
        }
    }

    @Override
    public void onFailure(b<ClsListUnitProdty> call, Throwable t) {

    }
}
