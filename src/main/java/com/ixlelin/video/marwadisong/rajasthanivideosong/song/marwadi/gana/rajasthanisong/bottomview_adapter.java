/*
 * Binds a list of ItemDetails to cards showing the trimmed title, the view count and a thumbnail
 * that Glide loads from the item's image link, with the splash icon as placeholder and error
 * image. Clicks are routed through one shared View.OnClickListener. Each item view carries its
 * ViewHolder as its tag, so the listener can look up the holder. setOnItemClickListener must be
 * called before holders are created, because each holder reads the listener only once, in its
 * constructor.
 */
package com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

public class bottomview_adapter extends  RecyclerView.Adapter< bottomview_adapter.ViewHolder>{

    private Context mContext;
    private ArrayList<ItemDetails> mData;
    private View.OnClickListener mOnItemClickListener;


    public bottomview_adapter(Context mContext, ArrayList<ItemDetails> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the card itself, while the
        // parent still supplies the layout params.
        View v = LayoutInflater.from(mContext).inflate(R.layout.ncardviewbottomplayer, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.titleView.setText(mData.get(position).getTitle().trim());
        holder.ViewCount.setText(mData.get(position).getVcount());

        String url =mData.get(position).getImgLink();
        Glide.with(mContext).load(url)
                .placeholder(R.drawable.splashicon)
                .error(R.drawable.splashicon)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(holder.imageView);
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return mData != null ? mData.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        // init the item view's
        public TextView titleView;
        public ImageView imageView;
        public TextView ViewCount;
        CardView cardView;

        public ViewHolder(View itemView) {
            super(itemView);

            // get the reference of item view's
            titleView = itemView.findViewById(R.id.txttitle);
            imageView = itemView.findViewById(R.id.thumbnailimageview);
            ViewCount = itemView.findViewById(R.id.nchannel_text_view);
            cardView=itemView.findViewById(R.id.ncardviewbottom);


            // The tag lets the shared click listener get back to this holder, and so to its
            // position, from the clicked view.
            itemView.setTag(this);
            // Copies the listener as it is now; calling setOnItemClickListener later does not
            // change holders that already exist.
            itemView.setOnClickListener(mOnItemClickListener);
        }

    }


    public void setOnItemClickListener(View.OnClickListener itemClickListener) {
        mOnItemClickListener = itemClickListener;
    }



}
