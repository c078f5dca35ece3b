/*
 * Supplies slider pages in the same way as SliderAdapterExample, with the same list-editing
 * methods, count and white 16sp caption. Here, though, the image comes from each item's string URL
 * rather than its Drawable. A tap starts MainActivity and passes the tapped page's index as the
 * "Position" extra. A private helper that opens a string-resource URL in a Custom Tab also sits in
 * the class, and the tap listener does not call it.
 */
package com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong;

import android.content.Context;
import android.graphics.Color;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;

import com.bumptech.glide.Glide;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class SliderAdapterMainPage extends SliderViewAdapter<SliderAdapterMainPage.SliderAdapterVH> {
    private Context context;
    private List<SliderItem> mSliderItems = new ArrayList<>();

    public SliderAdapterMainPage(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference, so addItem and deleteItem later act on that same list.
     * notifyDataSetChanged makes the slider rebind all pages.
     */
    public void renewItems(List<SliderItem> sliderItems) {
        this.mSliderItems = sliderItems;
        notifyDataSetChanged();
    }

    /**
     * position must lie between 0 and size-1 or List.remove throws. Later items shift down one
     * index, so any index already captured by a tap listener refers to a different item until the
     * pages are rebound.
     */
    public void deleteItem(int position) {
        this.mSliderItems.remove(position);
        notifyDataSetChanged();
    }

    public void addItem(SliderItem sliderItem) {
        this.mSliderItems.add(sliderItem);
        notifyDataSetChanged();
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        return new SliderAdapterVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_layout_item, null));
    }

    /**
     * Holds the child views found once at inflation so that binding only sets their content.
     */
    class SliderAdapterVH extends SliderViewAdapter.ViewHolder {
        View itemView;
        ImageView imageGifContainer;
        ImageView imageViewBackground;
        TextView textViewDescription;

        public SliderAdapterVH(View itemView) {
            super(itemView);
            this.imageViewBackground = itemView.findViewById(R.id.iv_auto_image_slider);
            this.imageGifContainer = itemView.findViewById(R.id.iv_gif_container);
            this.textViewDescription = itemView.findViewById(R.id.tv_auto_image_slider);
            this.itemView = itemView;
        }
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, final int position) {
        // position indexes mSliderItems directly and is also the value a tap sends on.
        SliderItem sliderItem = this.mSliderItems.get(position);
        viewHolder.textViewDescription.setText(sliderItem.getDescription());
        viewHolder.textViewDescription.setTextSize(16.0f);
        // The size set above is in scaled pixels.
        viewHolder.textViewDescription.setTextColor(Color.WHITE);
        // Uses the string URL field, and Glide fetches it and scales it to fit the background
        // view.
        Glide.with(viewHolder.itemView).load(sliderItem.getStrImageUrl()).fitCenter().into(viewHolder.imageViewBackground);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the activity from the context given to the constructor, not from the
                // tapped view's context.
                Intent intent = new Intent(SliderAdapterMainPage.this.context, MainActivity.class);
                // The index captured at bind time travels under the exact key "Position". Tapping
                // the third page sends 2, and any reader must use the same key.
                intent.putExtra("Position", position);
                SliderAdapterMainPage.this.context.startActivity(intent);
            }
        });
    }

    @Override
    public int getCount() {
        return this.mSliderItems.size();
    }

    /**
     * Reads the URL from a string resource and opens it in a default Custom Tab through the stored
     * context.
     */
    private void LaunchCustomTab() {
        String urls = this.context.getString(R.string.qureka_url);
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        customTabsIntent.launchUrl(this.context, Uri.parse(urls));
    }
}
