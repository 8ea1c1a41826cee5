/*
 * Binds each entry of the shared server list to a padded text row showing title and subtitle, and
 * gives each row a MultiClickListener built with 2, this adapter and the row's ServerItem.
 */
package app.core;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** Shows server rows; a row click goes to MultiClickListener's server choice. */
public class ItemListHolder extends RecyclerView.Adapter {
    public final Activity activity;
    public final ArrayList serverList;

    public ItemListHolder(Activity activity, ArrayList serverList) {
        this.activity = activity;
        this.serverList = serverList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setPadding(24, 24, 24, 24);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every list entry must be a ServerItem, or this cast throws ClassCastException.
        ServerItem item = (ServerItem) serverList.get(position);
        ((TextView) holder.itemView).setText(item.title + "\n" + item.subtitle);
        // A new listener on each bind replaces the old one, so a recycled row always acts on the
        // item it now shows.
        holder.itemView.setOnClickListener(new MultiClickListener(2, this, item));
    }

    @Override
    public int getItemCount() {
        return serverList.size();
    }
}
