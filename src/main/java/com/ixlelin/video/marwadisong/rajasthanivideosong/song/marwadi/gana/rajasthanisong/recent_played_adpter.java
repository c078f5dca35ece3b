/*
 * Binds a list of ItemDetails to rows that each show a title and a Glide-loaded thumbnail, and
 * opens the youtubeplayer activity when a row is tapped. The adapter and each holder keep
 * references to the same list. At click time the holder reads the tapped item from that list and
 * sends the whole list along in the intent. The row count comes from the third constructor list,
 * while binding reads the first, so the third must not be longer than the first.
 */
package com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

public class recent_played_adpter extends RecyclerView.Adapter {
    private ArrayList<ItemDetails> datalist;
    private Context context;
    /**
     * Used only for the row count; when it is null the list shows zero rows.
     */
    private final ArrayList<Object> mRecyclerViewItems;
    public recent_played_adpter(ArrayList<ItemDetails> itemdetails, Context cxt, ArrayList<Object> newsRecyclerViewItems) {
        datalist = itemdetails;
        context = cxt;
        mRecyclerViewItems = newsRecyclerViewItems;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because RecyclerView adds the view to its
        // parent itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recent_list, parent, false);
        return new MyViewHolder(itemView, context, datalist);

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        MyViewHolder myholder = (MyViewHolder) holder;
        myholder.titleView.setText(datalist.get(position).getTitle());


        String url = datalist.get(position).getImgLink();
        // The same icon serves as the placeholder while loading and as the image when loading
        // fails. Both listener callbacks return false, which lets Glide set the loaded or error
        // drawable on the ImageView as usual.
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.icon)
                .error(R.drawable.icon)
                .listener(new RequestListener<Drawable>() {
                    @Override

                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(myholder.imageView);
    }


    @Override
    public int getItemCount() {
        return mRecyclerViewItems != null ? mRecyclerViewItems.size() : 0;
    }

    /**
     * Listens for taps on its whole row view and launches the player for that row's item.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView;
        public TextView titleView;
        private Context context;
        private ArrayList<ItemDetails> datalist;

        public MyViewHolder(View view,
                            Context context,
                            ArrayList<ItemDetails> datalist) {
            super(view);
            this.context = context;
            this.datalist = datalist;
            imageView = view.findViewById(R.id.imageView);
            titleView = view.findViewById(R.id.title);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time, so it follows the row's current place in the
            // adapter. A row tapped while the list refreshes has no position, and is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            ItemDetails item = datalist.get(getAdapterPosition());
            // The player reads Ids, Title, Description and Position from these extras, and the arr
            // list becomes its playlist. Position is the list index from which next and previous
            // continue. Description is filled with the title as well.
            Intent intent = new Intent(context, youtubeplayer.class);

            intent.putExtra("Ids", item.getVid());
            intent.putExtra("Title", item.getTitle());
            intent.putExtra("Position", getAdapterPosition());
            intent.putExtra("Description", item.getTitle());
            // Passing the list as a parcelable extra requires ItemDetails to be Parcelable.
            intent.putParcelableArrayListExtra("arr", datalist);

            context.startActivity(intent);

        }

    }

}
