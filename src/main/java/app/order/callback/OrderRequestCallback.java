/*
 * Handles the Retrofit response that prepares the Order screen. The progress view is hidden first
 * in every outcome. When the body's status is true, the content is shown, name, department and nrp
 * are filled in, the order types are stored in order.orders, and one tinted RadioButton per type
 * is added to typeGroup. When the status is false, the response is unsuccessful, or the call
 * fails, the failed layout is shown, and a false status also shows the server's remarks in a
 * snackbar.
 */
package app.order.callback;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.RadioButton;

import com.calnovik.general.jiep.cps.activity.Order;
import com.calnovik.general.jiep.cps.model.ClsRequest;

import app.auth.account.SnackbarHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderRequestCallback implements Callback<ClsRequest> {
    public final Order order;

    public OrderRequestCallback(Order order) {
        this.order = order;
    }

    @Override
    public void onResponse(Call<ClsRequest> call, Response<ClsRequest> response) {
        // Hidden before any branch, so no outcome of onResponse leaves the spinner on screen.
        order.progressLayout.setVisibility(View.GONE);
        if (response.isSuccessful()) {
            ClsRequest cls = response.body();
            if (cls.isStatus()) {
                order.contentLayout.setVisibility(View.VISIBLE);
                order.name.setText(cls.getNama());
                order.dept.setText(cls.getDepartement());
                order.nrp.setText(cls.getNrp());
                order.orders = cls.getOrder_type();
                RadioButton rdb;
                int verticalSize = cls.getOrder_type().size();
                // Button ids run from 1 to n while list indexes run from 0 to n-1. With three
                // types, buttons 1, 2 and 3 label entries 0, 1 and 2, so a checked id minus one
                // indexes order.orders.
                for (int i = 1; i <= verticalSize; i++) {
                    rdb = new RadioButton(order);
                    rdb.setId(i);
                    rdb.setText(cls.getOrder_type().get(i - 1).getDescriptions());
                    // The Order activity itself receives every radio button click.
                    rdb.setOnClickListener(order);

                    // The first matching state set wins. A checked button is tinted blue, and an
                    // unchecked enabled button is tinted gray.
                    ColorStateList colorStateList = new ColorStateList(
                            new int[][]{
                                    new int[]{android.R.attr.state_checked},
                                    new int[]{android.R.attr.state_enabled}
                            },
                            new int[]{
                                    Color.BLUE,
                                    Color.GRAY
                            }
                    );
                    rdb.setButtonTintList(colorStateList);
                    order.typeGroup.addView(rdb);
                }
            } else {
                // A body with a false status shows its remarks in a snackbar and also shows the
                // failed layout.
                new SnackbarHelper(order, cls.getRemarks(), "merah");
                order.failedLayout.setVisibility(View.VISIBLE);
            }
        } else {
            order.failedLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call<ClsRequest> call, Throwable t) {
        order.failedLayout.setVisibility(View.VISIBLE);
        order.progressLayout.setVisibility(View.GONE);
    }
}
