/*
 * Binds a list that mixes SongItem and native-ad objects to rows of one shared layout, song_item.
 * Holder looks up the image and title views once per inflated row, and onBindViewHolder fills a
 * holder by the runtime type of the item at that position. The adapter keeps the caller's list
 * itself rather than a copy. The positions it reports are therefore positions in the mixed list,
 * ads included.
 */
package app.player.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.zallaren.FouadAbdulwahed.R;

import java.util.List;

/**
 * The song list: a song row shows its picture and title and tells the listener of a tap; a native ad
 * row shows the ad's headline, marked as an ad.
 */
public class SongAdapter extends RecyclerView.Adapter<SongAdapter.Holder> {
    /**
     * Receives the tapped row's view and its position in the mixed list, which differs from
     * SongItem.index once ads sit before the song.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int pos);
    }

    private final Context context;
    private final List<Object> items;
    private final OnItemClickListener listener;

    public SongAdapter(Context context, List<Object> items, OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not used: song and ad rows differ only in how they are bound.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.song_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        Object item = items.get(position);
        if (item instanceof SongItem) {
            SongItem song = (SongItem) item;
            // A recycled holder may last have shown an ad with its image hidden, so a song row
            // makes it visible again.
            holder.image.setVisibility(View.VISIBLE);
            holder.image.setImageResource(song.imageRes);
            holder.title.setText(song.title);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at tap time, not bind time, so a row moved by a later
                    // insert reports where it now stands.
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
            });
        } else {
            // Any item that is not a SongItem is cast to the native ad type, so another type here
            // throws ClassCastException.
            holder.image.setVisibility(View.GONE);
            holder.title.setText("Ad · " + ((UnifiedNativeAd) item).getHeadline());
            // Clears a listener left by a song row this holder showed before, so tapping an ad row
            // does nothing.
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;

        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            title = view.findViewById(R.id.title);
        }
    }
}
