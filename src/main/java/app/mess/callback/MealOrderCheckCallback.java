/*
 * Retrofit callback that sets the orderStatus string of a MessExOrderTorriTiaManual screen from a
 * ClsMess response. A successful empty body gives "cuti", order_time 1 gives "boleh" and any other
 * value gives "lewat". HTTP errors, exceptions and network failures all fall back to "boleh".
 */
package app.mess.callback;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import com.calnovik.general.mtbu.mess.activity.MessExOrderTorriTiaManual;
import com.calnovik.general.mtbu.mess.model.ClsMess;

public class MealOrderCheckCallback implements Callback<ClsMess> {
    public final MessExOrderTorriTiaManual manual;

    public MealOrderCheckCallback(MessExOrderTorriTiaManual manual) {
        this.manual = manual;
    }

    @Override
    public void onResponse(Call<ClsMess> call, Response<ClsMess> response) {
        try {
            if (response.isSuccessful()) {
                ClsMess clsMess = response.body();
                if (clsMess == null) {
                    manual.orderStatus = "cuti";
                } else {
                    // Only exactly 1 gives "boleh"; for example, 0 and 2 both give "lewat".
                    if (clsMess.getOrder_time() == 1) {
                        manual.orderStatus = "boleh";
                    } else {
                        manual.orderStatus = "lewat";
                    }
                }
            } else {
                manual.orderStatus = "boleh";
            }
        } catch (Exception e) {
            manual.orderStatus = "boleh";
        }
    }

    @Override
    public void onFailure(Call<ClsMess> call, Throwable t) {
        manual.orderStatus = "boleh";
    }
}
