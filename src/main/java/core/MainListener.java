/*
 * Handles the main screen's navigation drawer and the failure of its Volley request. A drawer tap
 * closes the drawer, then opens the FAQ screen, the code-entry screen or the server-selection
 * screen. A request error only shows a short error toast.
 */
package core;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.core.view.GravityCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.navigation.NavigationView;
import com.jalnevo.vpn.R;
import com.jalnevo.vpn.activity.EnterCodeActivity;
import com.jalnevo.vpn.activity.FaqActivity;
import com.jalnevo.vpn.activity.MainActivity;
import com.jalnevo.vpn.activity.SelectServerActivity;

/** The main screen's drawer items, and errors of its config request. */
public final class MainListener implements NavigationView.OnNavigationItemSelectedListener, Response.ErrorListener {
    public final MainActivity activity;

    public MainListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Any id other than nav_faq and nav_code falls through to SelectServerActivity, so a new
        // drawer item opens the server list unless a branch is added for it.
        Class<?> screen = id == R.id.nav_faq ? FaqActivity.class
                : id == R.id.nav_code ? EnterCodeActivity.class : SelectServerActivity.class;
        activity.drawerLayout.closeDrawer(GravityCompat.START);
        activity.startActivity(new Intent(activity, screen));
        // Returning true tells the NavigationView the tap was handled.
        return true;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, activity.getString(R.string.error_message), Toast.LENGTH_SHORT).show();
    }
}
