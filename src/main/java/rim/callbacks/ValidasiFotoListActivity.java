/*
 * Activity for a vertical list screen with pull-to-refresh, titled from the launching intent's
 * "header" extra. onCreate inflates activity_rim_listvalidasifoto and enables the action bar's up
 * arrow. It then configures the RecyclerView and SwipeRefreshLayout held in public fields. Tapping
 * the up arrow finishes the activity.
 */
package rim.callbacks;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.onepama.general.R;

public class ValidasiFotoListActivity extends AppCompatActivity {
    
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    
    public String header;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or each lookup returns null.
        setContentView(R.layout.activity_rim_listvalidasifoto);
        
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setTitle(header);
        }
        
        getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        
        ActionBar actionBar;
        // header is read here so that the action-bar block just after it shows the intent's title;
        // without that extra it is null.
        header = getIntent().getStringExtra("header");
        
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }
        
        RelativeLayout no_data = findViewById(R.id.no_data);
        LinearLayout lnr_bantuan_kacamata_n = findViewById(R.id.lnr_bantuan_kacamata_n);
        RelativeLayout failled_connect = findViewById(R.id.failled_connect);
        RelativeLayout prgs_master = findViewById(R.id.prgs_master);
        Button btn_try_again = findViewById(R.id.btn_try_again);
        
        recyclerView = findViewById(R.id.rv_pkh);
        // A fixed size lets RecyclerView skip re-measuring itself when the items change, which
        // holds only while its own size does not depend on the adapter's contents.
        recyclerView.setHasFixedSize(true);
        
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        // With nested scrolling off, the list does not pass its scroll movement on to a
        // nested-scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        
        refreshLayout = findViewById(R.id.swipeRefresh);
        // The refresh indicator cycles through these four colours in the order given.
        refreshLayout.setColorSchemeResources(R.color.operation,R.color.financial,R.color.human_resource,R.color.safety);
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // android.R.id.home is the up arrow enabled in onCreate; tapping it closes this
            // screen.
            case android.R.id.home:
                finish();
                break;
        }
        // The superclass is called for every item, including home, so its default handling still
        // runs after finish().
        return super.onOptionsItemSelected(item);
    }
}
