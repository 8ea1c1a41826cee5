/*
 * Main screen showing the VPN connection state, a list of server items and a navigation drawer. On
 * first run onCreate shows the privacy dialog, and on later runs it requests a permission. It also
 * fetches the saved item's config and builds three ServerItems from launch-intent extras. When the
 * intent names the pool, it either opens SelectServerActivity or saves the URL and posts a delayed
 * task. onResume refreshes the status views and fetches the config again through the same
 * fetchConfig. The ConnectivityReceiver registered in onCreate is unregistered in onDestroy.
 */
package com.jalnevo.vpn.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.navigation.NavigationView;
import com.jalnevo.vpn.R;

import java.util.ArrayList;
import java.util.Objects;
import java.util.TimeZone;

import app.core.AppState;
import app.core.CompositeAdapter;
import core.ConnectivityReceiver;
import app.core.ContextUtils;
import app.core.DispatchAdapter;
import app.core.MainActivityTask;
import core.MainClickListener;
import core.MainListener;
import app.core.MultiClickListener;
import app.core.V2raySettings;
import core.RequestManager;
import core.ServerAdapter;
import app.core.ServerItem;
import core.ServerRequest;
import app.core.StringDecoder;

public class MainActivity extends AppCompatActivity {
    public static final int defaultCode = 0;
    public NavigationView navigationView;
    public ImageView infoButton, menuButton;
    public Intent launchIntent;
    /**
     * Replaced in onCreate by a value built from the launch intent.
     */
    public String pendingUrl = StringDecoder.decodeString(-26521318891835L);
    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult before
     * the activity is started. Results go to DispatchAdapter mode 13.
     */
    public final ActivityResultLauncher resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchAdapter(this, 13));
    public TextView statusText, ipText, titleText, primaryText, footerText, subtitleText;
    public LinearLayout statusLayout, serverSection;
    public LottieAnimationView statusAnimation;
    public RecyclerView serverList;
    public ArrayList items;
    public DrawerLayout drawerLayout;
    public ServerAdapter adapter;
    public RelativeLayout bannerLayout;
    public ConnectivityReceiver receiver;
    public int durationSeconds = 15;
    public Dialog dialog;
    public View loadingView;

    public MainActivity() { }

    @Override
    public final void onResume() {
        super.onResume();

        // update the status views for the current connection state
        String connectionState = V2raySettings.currentState.toString();
        if (connectionState.equals(StringDecoder.decodeString(-27921478230331L))) {
            statusLayout.setBackgroundResource(R.drawable.status_bg_connected);
            // Clearing, setting and then playing restarts the animation each time the screen comes
            // back to the front.
            statusAnimation.clearAnimation();
            statusAnimation.setAnimation(R.raw.anim_connected);
            statusAnimation.playAnimation();
            statusText.setText(getString(R.string.connected));
            statusText.setVisibility(View.VISIBLE);
        } else if (connectionState.equals(StringDecoder.decodeString(-27990197707067L))) {
            statusLayout.setBackgroundResource(R.drawable.status_bg_disconnected);
            statusAnimation.clearAnimation();
            statusAnimation.setAnimation(R.raw.anim_disconnected);
            statusAnimation.playAnimation();
            statusText.setText(getString(R.string.disconnected));
            statusText.setVisibility(View.INVISIBLE);
            footerText.setText(R.string.tap_to_connect);
        } else if (connectionState.equals(StringDecoder.decodeString(-28080392020283L))) {
            // In the connecting state only the text changes; background, animation and footer keep
            // their earlier values.
            statusText.setText(getString(R.string.connecting));
        }

        SharedPreferences sharedPref = getSharedPreferences(StringDecoder.decodeString(-28144816529723L), 0);
        // The fetch happens only when a saved item id exists. The value read falls back to a
        // decoded default.
        if (sharedPref.contains(getString(R.string.saved_item_id))) {
            SharedPreferences itemPrefs = getSharedPreferences(StringDecoder.decodeString(-28196356137275L), 0);
            String itemId = itemPrefs.getString(getString(R.string.saved_item_id), StringDecoder.decodeString(-28247895744827L));
            fetchConfig(itemId);
        }
    }

    /**
     * Builds the request URL from AppState.baseUrl, decoded segments, the item id, this package
     * name and Build.MODEL. CompositeAdapter and MainListener are passed as the request's
     * callbacks. The request is prepared before it joins the shared RequestManager queue.
     */
    public final void fetchConfig(String itemId) {
        ServerRequest jsonObjectRequest = new ServerRequest(AppState.baseUrl + StringDecoder.decodeString(-27723909734715L) + StringDecoder.decodeString(-27775449342267L) + itemId + StringDecoder.decodeString(-27809809080635L) + getPackageName() + StringDecoder.decodeString(-27882823524667L) + Build.MODEL , new CompositeAdapter((Object) this), new MainListener(this));
        RequestManager.prepare(jsonObjectRequest);
        RequestManager.getInstance(this).add(jsonObjectRequest);
    }

    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_main);

        SharedPreferences sharedPref = getSharedPreferences(StringDecoder.decodeString(-26517023924539L), 0);
        boolean firstRun = sharedPref.getBoolean(StringDecoder.decodeString(-26568563532091L), true);
        // firstRun defaults to true when the flag was never stored. The full-screen dialog's close
        // button uses MultiClickListener mode 1 together with the dialog.
        if (firstRun) {
            Dialog dialog = new Dialog(this, android.R.style.Theme_Light);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.setContentView(R.layout.dialog_privacy_policy);
            Button closeBtn = dialog.findViewById(R.id.close_button);
            TextView policyLink = dialog.findViewById(R.id.privacy_policy_link);
            // Guarded for null. LinkMovementMethod makes the links in the policy text clickable.
            if (policyLink != null) {
                policyLink.setMovementMethod(LinkMovementMethod.getInstance());
            }
            closeBtn.setOnClickListener(new MultiClickListener(1, this, dialog));
            dialog.show();
        }

        // Skipped on first run, so the policy dialog appears without a permission prompt. Request
        // code 1 is the one onRequestPermissionsResult checks.
        if (!firstRun) ActivityCompat.requestPermissions(this, new String[]{StringDecoder.decodeString(-26611513205051L)}, 1);

        statusAnimation = findViewById(R.id.statusAnimation);
        titleText = findViewById(R.id.titleText);

        subtitleText = findViewById(R.id.subtitleText);
        footerText = findViewById(R.id.footerText);

        statusText = findViewById(R.id.statusText);
        primaryText = findViewById(R.id.primaryText);

        serverSection = findViewById(R.id.serverSection);
        ipText = findViewById(R.id.ipText);

        statusLayout = findViewById(R.id.statusLayout);

        serverList = findViewById(R.id.main_server_list);
        bannerLayout = findViewById(R.id.bannerLayout);

        serverList.setLayoutManager(new LinearLayoutManager(this));

        SharedPreferences sharedPrefs = getSharedPreferences(StringDecoder.decodeString(-26757542093115L), 0);
        if (sharedPrefs.contains(getString(R.string.saved_item_id))) {
            SharedPreferences itemPrefs = getSharedPreferences(StringDecoder.decodeString(-26809081700667L), 0);
            String itemId = itemPrefs.getString(getString(R.string.saved_item_id), StringDecoder.decodeString(-26860621308219L));
            fetchConfig(itemId);
        }

        String timeZone = TimeZone.getDefault().getID();
        infoButton = findViewById(R.id.infoButton);
        // The info button turns visible only when the time zone ID contains one of two decoded
        // substrings and AppState.useRegionCheck is true. Otherwise it keeps its layout
        // visibility.
        if (timeZone.contains(StringDecoder.decodeString(-26856326340923L)) || timeZone.contains(StringDecoder.decodeString(-26894981046587L))) {
            if (AppState.useRegionCheck) {
                infoButton.setVisibility(View.VISIBLE);
            }
        }
        // MainClickListener modes tell the targets apart: 0 info, 1 server section, 2 primary
        // text, 3 menu, 4 status animation.
        infoButton.setOnClickListener(new MainClickListener(this, 0));

        serverSection.setOnClickListener(new MainClickListener(this, 1));

        launchIntent = getIntent();

        // A missing URL extra adds nothing, so the length check below opens server selection. For
        // serverName and the item fields, concatenation turns a missing extra into the text "null".
        pendingUrl = StringDecoder.decodeString(-26933635752251L) + Objects.toString(launchIntent.getStringExtra(getString(R.string.address) + StringDecoder.decodeString(-26929340784955L)), "");
        String serverName = StringDecoder.decodeString(-26955110588731L) + launchIntent.getStringExtra(getString(R.string.pool));

        // The list always holds three ServerItems. Each takes its title from a port-keyed extra
        // and its subtitle from an address-keyed extra, with a different decoded suffix for each
        // item.
        items = new ArrayList();
        ServerItem newItem = new ServerItem();
        newItem.title = StringDecoder.decodeString(-26950815621435L) + launchIntent.getStringExtra(getString(R.string.port) + StringDecoder.decodeString(-26946520654139L));
        newItem.subtitle = StringDecoder.decodeString(-26972290457915L) + launchIntent.getStringExtra(getString(R.string.address) + StringDecoder.decodeString(-26967995490619L));
        items.add(newItem);

        ServerItem newItem2 = new ServerItem();
        newItem2.title = StringDecoder.decodeString(-26959405556027L) + launchIntent.getStringExtra(getString(R.string.port) + StringDecoder.decodeString(-26989470327099L));
        newItem2.subtitle = StringDecoder.decodeString(-26980880392507L) + launchIntent.getStringExtra(getString(R.string.address) + StringDecoder.decodeString(-26976585425211L));
        items.add(newItem2);

        ServerItem newItem3 = new ServerItem();
        newItem3.title = StringDecoder.decodeString(-27002355228987L) + launchIntent.getStringExtra(getString(R.string.port) + StringDecoder.decodeString(-26998060261691L));
        newItem3.subtitle = StringDecoder.decodeString(-27023830065467L) + launchIntent.getStringExtra(getString(R.string.address) + StringDecoder.decodeString(-27019535098171L));
        items.add(newItem3);

        adapter = new ServerAdapter(this, items);
        serverList.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        if (serverName.equals(getString(R.string.usePool))) {
            // A pendingUrl shorter than two characters opens server selection. Otherwise the URL
            // is saved and the start is delayed.
            if (pendingUrl.length() < 2)    startActivity(new Intent(this, SelectServerActivity.class));
            else {
                // The URL is stored through the application context before the delayed task is
                // posted.
                ContextUtils.saveString(getApplicationContext(), StringDecoder.decodeString(-27010945163579L), pendingUrl);
                delayedStart();
            }
        }

        primaryText.setOnClickListener(new MainClickListener(this, 2));

        navigationView = findViewById(R.id.nav_view);
        menuButton = findViewById(R.id.menuButton);
        drawerLayout = findViewById(R.id.drawer_layout);

        menuButton.setOnClickListener(new MainClickListener(this, 3));
        // MainListener serves as the drawer's item listener and also as a callback for
        // fetchConfig's requests.
        navigationView.setNavigationItemSelectedListener(new MainListener(this));

        // set the initial status views for the current connection state
        String connectionState = V2raySettings.currentState.toString();
        // Unlike onResume, this sets the animation without playing it, and the connected branch
        // leaves the background unchanged.
        if (connectionState.equals(StringDecoder.decodeString(-27045304901947L))) {
            statusAnimation.setAnimation(R.raw.anim_connected);
            statusText.setText(getString(R.string.connected));
            statusText.setVisibility(View.VISIBLE);
        } else if (connectionState.equals(StringDecoder.decodeString(-27114024378683L))) {
            statusLayout.setBackgroundResource(R.drawable.status_bg_disconnected);
            statusAnimation.setAnimation(R.raw.anim_disconnected);
            statusText.setText(getString(R.string.disconnected));
            statusText.setVisibility(View.INVISIBLE);
            footerText.setText(R.string.tap_to_connect);
        } else if (connectionState.equals(StringDecoder.decodeString(-27204218691899L))) {
            statusText.setText(getString(R.string.connecting));
        }

        getSharedPreferences(StringDecoder.decodeString(-27268643201339L), 0);
        statusAnimation.setOnClickListener(new MainClickListener(this, 4));

        // ConnectivityReceiver mode 4 listens for a decoded broadcast action. It must be
        // unregistered in onDestroy, which keeps it active while the screen is stopped.
        receiver = new ConnectivityReceiver(this, 4);
        registerReceiver(receiver, new IntentFilter(StringDecoder.decodeString(-27315887841595L)));

    }

    /** Starts the connection through the internet check screen. */
    public final void startConnection() { startActivity(new Intent(this, CheckInternetActivity.class)); }

    /**
     * Runs MainActivityTask mode 0 on the UI thread one second after the call.
     */
    public final void delayedStart() { new Handler(Looper.getMainLooper()).postDelayed(new MainActivityTask(this, 0), 1000L); }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate; without it the registration would outlive the
        // activity.
        unregisterReceiver(receiver);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) { if (grantResults.length > 0) {int outresult = grantResults[0];} }
    }
}
