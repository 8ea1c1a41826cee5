/*
 * One click listener class serves three unrelated buttons, chosen by the action number given at
 * construction. The receiver and argument are stored as Object and cast in each branch, so the
 * caller must pass the types that action expects. Action 0 forwards a view name to a callback,
 * action 1 clears a stored preference and asks for a permission, and any other action launches
 * MainActivity with a selected server plus two random extra servers.
 */
package app.core;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.jalnevo.vpn.R;
import com.jalnevo.vpn.activity.MainActivity;

import java.util.Random;

public final class MultiClickListener implements View.OnClickListener {
    public final int action;
    public final Object receiver;
    public final Object argument;

    public MultiClickListener(int action, Object receiver, Object argument) {
        this.action = action;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object argument = this.argument;
        Object receiver = this.receiver;
        int index = 0;
        // Any action other than 0 or 1 falls to the server-selection branch.
        switch (this.action) {
            case 0:
                com.ironsource.x6 source = (com.ironsource.x6) receiver;
                com.ironsource.x6.b viewName = (com.ironsource.x6.b) argument;
                Preconditions.checkNotNull(source, "this$0");
                Preconditions.checkNotNull(viewName, "$viewName");
                com.ironsource.x6.a callback = source.i;
                // With no callback set, the click does nothing.
                if (callback != null) {
                    callback.a(viewName);
                    return;
                }
                return;
            case 1:
                MainActivity activity = (MainActivity) receiver;
                Dialog myDialog = (Dialog) argument;
                SharedPreferences.Editor edit = activity.getSharedPreferences(StringDecoder.decodeString(-28277960515899L), 0).edit();
                edit.putBoolean(StringDecoder.decodeString(-28329500123451L), false);
                // The preference is written to false before the dialog closes and the permission
                // is requested with request code 1.
                edit.apply();
                myDialog.dismiss();
                ActivityCompat.requestPermissions(activity, new String[]{StringDecoder.decodeString(-28338090058043L)}, 1);
                return;
            default:
                ItemListHolder holder = (ItemListHolder) receiver;
                ServerItem servers = (ServerItem) argument;
                // VIP-only servers are refused for non-VIP users with a short toast and no
                // navigation.
                if (servers.vipOnly && !AppState.isVip) {
                    Toast.makeText(view.getContext(), "\u0627\u06cc\u0646 \u0633\u0631\u0648\u0631\u0647\u0627 \u0648\u0627\u0633\u0647 \u0627\u0634\u062a\u0631\u0627\u06a9 vip \u0647\u0633\u062a", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(view.getContext(), MainActivity.class);
                StringBuilder sb = new StringBuilder();
                sb.append(servers.address);
                // The chosen server is stored under the key suffix 3, so the random picks below
                // can fill suffixes 1 and 2 without overwriting it.
                intent.putExtra(view.getContext().getString(R.string.address) + '3', sb.toString());
                StringBuilder sb2 = new StringBuilder();
                sb2.append(servers.port);
                intent.putExtra(view.getContext().getString(R.string.port) + '3', sb2.toString());
                Random random = new Random();
                // Adds two randomly chosen fallback servers as entries 1 and 2
                while (index < 2) {
                    // Picks may repeat each other or equal the chosen server, and an empty server
                    // list makes nextInt throw.
                    int nextInt = random.nextInt(holder.serverList.size());
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append(((ServerItem) holder.serverList.get(nextInt)).address);
                    intent.putExtra(view.getContext().getString(R.string.address) + (index + 1), sb3.toString());
                    StringBuilder sb4 = new StringBuilder();
                    sb4.append(((ServerItem) holder.serverList.get(nextInt)).port);
                    intent.putExtra(view.getContext().getString(R.string.port) + (index + 1), sb4.toString());
                    index++;
                }
                StringBuilder sb5 = new StringBuilder();
                sb5.append(view.getContext().getString(R.string.usePool));
                intent.putExtra(view.getContext().getString(R.string.pool), sb5.toString());
                view.getContext().startActivity(intent);
                // The list screen is finished after starting MainActivity so it is not left on the
                // back stack.
                holder.activity.finish();
                return;
        }
    }
}
