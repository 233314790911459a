/*
 * Sets the order activity's orderStatus from the server's order-time check: a null body gives
 * "cuti", an order_time of 1 gives "boleh", and any other value gives "lewat". An unsuccessful
 * response, a thrown exception and a network failure all fall back to "boleh", so only a
 * successful reply can set either of the other two values.
 */
package app.mess.callback;

import com.calnovik.general.mtbu.mess.activity.MessExOrderTorriTia;
import com.calnovik.general.mtbu.mess.model.ClsMess;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderTimeCallback implements Callback<ClsMess> {
    public final MessExOrderTorriTia meal;

    public OrderTimeCallback(MessExOrderTorriTia meal) {
        this.meal = meal;
    }

    @Override
    public void onResponse(Call<ClsMess> call, Response<ClsMess> response) {
        try {
            if (response.isSuccessful()) {
                ClsMess m = response.body();
                if (m == null) meal.orderStatus = "cuti";
                else if (m.getOrder_time() == 1) meal.orderStatus = "boleh";
                else meal.orderStatus = "lewat";
            } else meal.orderStatus = "boleh";
        } catch (Exception e) {
            meal.orderStatus = "boleh";
        }
    }

    @Override
    public void onFailure(Call<ClsMess> call, Throwable throwable) {
        meal.orderStatus = "boleh";
    }
}
