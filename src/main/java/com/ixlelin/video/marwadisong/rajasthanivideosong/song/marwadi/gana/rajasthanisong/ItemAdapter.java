/*
 * Shows a list of videos as cards, each with a title, a view count and a thumbnail that Glide
 * loads. Tapping a card opens a dialog with a larger thumbnail and a Play button. Play either
 * passes the video to the ad service or starts the player activity with the whole list. The
 * options button opens a popup menu to share the video, copy its link, add or remove it as a
 * favourite, or open the wallpaper screen. Favourites use the AppPreferences that
 * onCreateViewHolder builds, so they can only be used after a row has been created.
 */
package com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong.mypreference.AppPreferences;
import com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong.mypreference.PreferenceManager;

import java.util.ArrayList;

public class ItemAdapter extends RecyclerView.Adapter {
    private ArrayList<ItemDetails> datalist;
    private Context context;
    /**
     * getItemCount takes the row count from this list, but binding reads datalist by position, so
     * datalist must be at least as long as this list.
     */
    private final ArrayList<Object> mRecyclerViewItems;
    /**
     * May be null. In that case Play starts youtubeplayer directly instead of calling
     * show_AdLoader.
     */
    adservice objAd;
    /**
     * Overwritten each time the dialog opens, so it only holds the last thumbnail URL requested.
     */
    String img_url;
    /**
     * Assigned in onCreateViewHolder, not in the constructor. It stays null until the first holder
     * is created.
     */
    private AppPreferences appPreferences;

    public ItemAdapter(ArrayList<ItemDetails> Data, Context context, ArrayList<Object> recyclerViewItems, adservice objAd) {
        this.datalist = Data;
        this.context = context;
        this.mRecyclerViewItems = recyclerViewItems;
        this.objAd = objAd;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every holder creation builds a new AppPreferences on the same private preferences file,
        // so all of them read and write the same favourites.
        SharedPreferences sharedPreferences=context.getSharedPreferences("MyRajasthaniGana", Context.MODE_PRIVATE);
        PreferenceManager preferenceManager=new PreferenceManager(sharedPreferences);
        this.appPreferences=new AppPreferences(preferenceManager);
        // The layout is inflated with the parent's context. The holder still receives the
        // adapter's context and list so that row taps can open the dialog.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.nvideocardview, parent, false), context, datalist);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // This cast holds because onCreateViewHolder only ever returns MyViewHolder.
        MyViewHolder myHolder = (MyViewHolder) holder;
        myHolder.titleView.setText(datalist.get(position).getTitle());
        myHolder.viewCountView.setText(datalist.get(position).getVcount());
        String url = datalist.get(position).getImgLink();
        // Glide shows splashicon while loading and again on failure. Both listener methods return
        // false, so Glide does its normal handling and sets the image or the error drawable on the
        // target.
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.splashicon)
                .error(R.drawable.splashicon)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(myHolder.imageView);
        // The listener keeps the position from bind time and passes that item and index to the
        // popup menu.
        myHolder.OptionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onOptionsButtonClick(view,datalist.get(position),position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null item list gives zero rows.
        if (mRecyclerViewItems != null)
            return mRecyclerViewItems.size();
        else
            return 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView titleView;
        public TextView viewCountView;
        public ImageView imageView;
        public ImageButton OptionButton;
        public Context context;
        private ArrayList<ItemDetails> datalist;

        public MyViewHolder(View view, Context context, ArrayList<ItemDetails> Data) {
            super(view);
            this.context = context;
            this.datalist = Data;
            imageView = view.findViewById(R.id.imagemain);
            titleView = view.findViewById(R.id.titletext);
            viewCountView = view.findViewById(R.id.channel_text_view);
            OptionButton=view.findViewById(R.id.options_button);
            // The whole card responds to taps. The options button has its own listener set in
            // onBindViewHolder.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time rather than bind time. A row tapped while the
            // list refreshes has no position yet, and the tap is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            ItemDetails details = datalist.get(getAdapterPosition());
            // The title is passed both as the title and as the description argument.
            ShowMessage(details.getVid(), details.getTitle(), getAdapterPosition(), details.getTitle(), datalist);
        }
    }



    public final void ShareApp(int i)
    {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String ShareBody ="https://www.youtube.com/watch?v="+datalist.get(i).getVid()+"    And found this awesome app at : https://play.google.com/store/apps/details?id="+context.getPackageName();
        sharingIntent.putExtra(Intent.EXTRA_TEXT, ShareBody);
        context.startActivity(Intent.createChooser(sharingIntent, "Share Video!"));
    }

    private void onOptionsButtonClick(View view,ItemDetails details, int position) {
        PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
        popupMenu.getMenuInflater().inflate(R.menu.option_menu, popupMenu.getMenu());
        MenuItem favouriteMenuItem = popupMenu.getMenu().findItem(R.id.bookmarkvideo);
        // The label shows the stored state each time the menu opens. If the inflated title reads
        // "Set Favourite" and the video is already saved, it becomes "Remove Favourite". In every
        // other case, including a title that was never "Set Favourite", it becomes "Set
        // Favourite".
        if (favouriteMenuItem.getTitle().equals("Set Favourite") && appPreferences.isFavorite(datalist.get(position).getVid()))
            favouriteMenuItem.setTitle("Remove Favourite");
        else
            favouriteMenuItem.setTitle("Set Favourite");
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Share returns false, and copy, bookmark and wallpaper return true. Unknown ids
                // also fall through to false.
                switch (item.getItemId()) {
                    case R.id.sharevideo:
                        ShareApp(position);
                        return false;
                    case R.id.copyvideolink:
                        String videoId = datalist.get(position).getVid();
                        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        // The clipboard entry is labelled "Video Url :" and holds the full YouTube
                        // watch URL built from the video id.
                        ClipData clip = ClipData.newPlainText("Video Url :", "https://www.youtube.com/watch?v=" + videoId);
                        clipboard.setPrimaryClip(clip);
                        return  true;
                    case R.id.bookmarkvideo:
                        // The action follows the label set when the menu opened. "Remove
                        // Favourite" deletes by video id, and any other label saves the whole
                        // card.
                        if (item.getTitle().equals("Set Favourite")) {
                            appPreferences.saveFavouriteCard(datalist.get(position));
                        }
                        else if(item.getTitle().equals("Remove Favourite")){
                            appPreferences.deleteCard(datalist.get(position).getVid());
                        }
                        else {
                            appPreferences.saveFavouriteCard(datalist.get(position));
                        }
                        return  true;
                    case R.id.wallpaperimagefromitem:
                        String link = datalist.get(position).getImgLink();
                        String videotitle = datalist.get(position).getTitle();
                        // Opens clswallpaper with the title and thumbnail link. NEW_TASK lets the
                        // start succeed even if the adapter context is not an Activity.
                        Intent intent = new Intent(context, clswallpaper.class);
                        intent.putExtra("title", videotitle);
                        intent.putExtra("ImageLink", link);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        return true;
                }
                return false;
            }
        });
        popupMenu.show();
    }
    /**
     * Shows the play dialog for one video. The adapter context must be an Activity. A failed cast,
     * or any other exception here, is caught and logged, and then no dialog appears.
     */
    private void ShowMessage(final String VideoId, final String vTitle,final int vPosition, final String vDesc, final ArrayList vdata)
    {
        try
        {
            AlertDialog.Builder builder1;
            ImageView imgdialog;
            Button finalbtnPlay;
            builder1 = new AlertDialog.Builder(context);
            final Activity activity=(Activity) context;
            ViewGroup viewGroup = activity.findViewById(android.R.id.content);
            View vm;
            // Below API 23 the title text, image and Play button are built in code inside the
            // layoutempty container. From API 23 the dailog layout supplies these views by id.
            if (Build.VERSION.SDK_INT<Build.VERSION_CODES.M){
                // older devices: build the dialog content by hand
                vm = LayoutInflater.from(activity.getBaseContext()).inflate(R.layout.layoutempty, viewGroup, false);
                LinearLayout layout = vm.findViewById(R.id.test);
                TextView text = new TextView(activity);
                text.setGravity(Gravity.CENTER_HORIZONTAL);
                text.setTextSize(18);
                if (Build.VERSION.SDK_INT<Build.VERSION_CODES.M){
                    text.setTextAppearance(context,android.R.style.TextAppearance_DeviceDefault_Medium);
                }
                else {
                    text.setTextAppearance(android.R.style.TextAppearance_DeviceDefault_Medium);
                }
                text.setText(vTitle);
                layout.addView(text);

                imgdialog = new ImageView(activity);
                // The sizes are raw pixels, so the image is 300 by 300 px with 10 px side margins
                // and 20 px top and bottom margins, whatever the screen density.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(300, 300);
                params.setMargins(10, 20, 10, 20);
                params.gravity = Gravity.CENTER_HORIZONTAL;
                imgdialog.setLayoutParams(params);

                layout.addView(imgdialog);

                Button btnPlay = new Button(activity);

                btnPlay.setText("Play");
                btnPlay.setWidth(200);
                btnPlay.setTextSize(18);
                btnPlay.setTextColor(Color.parseColor("#FFFFFF"));
                btnPlay.setGravity(Gravity.CENTER_HORIZONTAL);
                btnPlay.setBackgroundResource(R.drawable.hover);
                layout.addView(btnPlay);
                finalbtnPlay=btnPlay;
            }
            else
            {
                vm = LayoutInflater.from(activity.getBaseContext()).inflate(R.layout.dailog, viewGroup, false);
                TextView txtTitle = vm.findViewById(R.id.title);
                txtTitle.setText(vTitle);

                imgdialog = vm.findViewById(R.id.imgdialog);
                finalbtnPlay= vm.findViewById(R.id.buttonPlay);
            }
            // load the video thumbnail
            img_url ="http://img.youtube.com/vi/"+VideoId+"/0.jpg";
            Glide.with(this.context)
                    .load(img_url)
                    .placeholder(R.drawable.icon)
                    .error(R.drawable.icon)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })

                    .into(imgdialog);
            builder1.setView(vm);
            // The dialog can be closed with back or by tapping outside it.
            builder1.setCancelable(true);

            // The dialog is created before the Play listener is attached so that the listener can
            // dismiss it.
            final AlertDialog alertDialog=builder1.create();

            finalbtnPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog closes before either path runs, so it is not left on screen
                    // behind the ad or the player.
                    alertDialog.dismiss();
                    if (objAd != null) {
                        objAd.show_AdLoader(VideoId,vTitle,vPosition,vDesc,vdata);
                    }
                    else{
                        Intent intent =new Intent(context,youtubeplayer.class);
                        intent.putExtra("Ids",VideoId);
                        intent.putExtra("Title",vTitle);
                        intent.putExtra("Position",vPosition);
                        intent.putExtra("Description",vTitle);
                        // The full list goes out as parcelables, which relies on ItemDetails
                        // implementing Parcelable.
                        intent.putParcelableArrayListExtra("arr", vdata);
                        context.startActivity(intent);
                    }
                }
            });
            alertDialog.show();
        }
        catch (Exception e)
        {
            // Failures are only logged under the tag "Error", and nothing else happens after the
            // tap.
            Log.e("Error",e.getMessage());
        }

    }

}
