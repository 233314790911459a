package app.core.common.feature.mess.callback;

import com.calnovik.general.mtbu.mess.activity.MessExOrderTorriTia;
import com.calnovik.general.mtbu.mess.model.ClsMess;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The signed-in employee of the own TorriTia order (ReadDataSyvoRoKaryawan): keeps the nrp, name and district that
 * the order sends and shows "NRP - name" and the position, as ManualMealCallback does for the manual form.
 */
public class EmployeeDataCallback implements Callback<ClsMess> {
    public final MessExOrderTorriTia meal;

    public EmployeeDataCallback(MessExOrderTorriTia meal) {
        this.meal = meal;
    }

    @Override
    public void onResponse(Call<ClsMess> call, Response<ClsMess> response) {
        if (response.isSuccessful() && response.body() != null) {
            ClsMess employee = response.body();
            meal.nrp = employee.getNrp();
            meal.nama = employee.getName();
            meal.district = employee.getDistrik();
            meal.namaView.setText(employee.getNrp() + " - " + employee.getName());
            meal.jabatanView.setText(employee.getPos_title());
        }
    }

    @Override
    public void onFailure(Call<ClsMess> call, Throwable t) {
    }
}
