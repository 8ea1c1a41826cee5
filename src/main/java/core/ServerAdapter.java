/*
 * Shows the main screen's server rows through ItemListHolder's binding, but leaves them
 * untappable.
 */
package core;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnevo.vpn.activity.MainActivity;

import java.util.ArrayList;

import app.core.ItemListHolder;

/** The main screen's server rows; they are only shown. */
public final class ServerAdapter extends ItemListHolder {
    public ServerAdapter(MainActivity activity, ArrayList items) {
        super(activity, items);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // This must run after super, so that any click listener the superclass set on the row is
        // cleared.
        holder.itemView.setOnClickListener(null);
    }
}
