package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.api.ServiceTangrat;
import com.calnovik.tangrat.model.ClsGetMasterQuestion;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that loads the first-level question for one submenu and hands it on to
 * RefQuestionCallback, which receives this instance so later steps reach the activity through it.
 */
public class MasterQuestionCallback29 implements Callback<List<ClsGetMasterQuestion>> {
	public final TangratAssesmentHarian activity;
	public final String submenu;
	
	public MasterQuestionCallback29(TangratAssesmentHarian activity,
			String submenu) {
		this.activity = activity;
		this.submenu = submenu;
	}

	@Override
	public void onResponse(Call<List<ClsGetMasterQuestion>> call,
			Response<List<ClsGetMasterQuestion>> response) {
		if (response.isSuccessful()) {
			List<ClsGetMasterQuestion> result = response.body();
			activity.level1Layout.setVisibility(View.VISIBLE);
			activity.level1Layout.setOrientation(LinearLayout.VERTICAL);
			int level1question = 0;
			String k_submenu;
			// An empty list clears all three level layouts, so no question from an earlier submenu
			// stays on screen.
			if (result.isEmpty()) {
				activity.level1Layout.removeAllViews();
				activity.level2Layout.removeAllViews();
				activity.level3Layout.removeAllViews();
				
			} else {
				// Only the first element is read; a level1 of 0 or a k_submenu that differs from
				// this callback's submenu (case ignored) fetches nothing.
				level1question = result.get(0).getLevel1();
				k_submenu = result.get(0).getK_submenu();
				Log.e("level1question", String.valueOf(result.get(0).getLevel1()));
				
				if (level1question != 0 && k_submenu.equalsIgnoreCase(submenu.toString())) {
					ServiceTangrat.getRetrofit().getQuestionbyIdQuestion(activity.securePrefs.getString("token"), result.get(0).getLevel1())
							.enqueue(new RefQuestionCallback(this, result));
				}
			}
		}
	}
	
	/**
	 * Failures are ignored and the layouts keep their current contents.
	 */
	@Override
	public void onFailure(Call<List<ClsGetMasterQuestion>> call, Throwable t) {
		
	}
}
