/*
 * Shows an image slider that cycles on its own through five bundled drawables. onCreateView
 * inflates the layout and finds the SliderView, then calls SliderLoader. SliderLoader attaches a
 * SliderAdapterExample, adds five SliderItems made from drawables b1 to b5 in that order, and sets
 * indicator colours, transition animation and timing before it starts the automatic cycle.
 * sliderView must be assigned before SliderLoader runs, because every step there uses it.
 */
package com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong.R;
import com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong.SliderAdapterExample;
import com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong.SliderItem;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

public class fragment_quiz extends Fragment {

    SliderView sliderView;

    private SliderAdapterExample adapter;


    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quiz, container, false);

        sliderView = view.findViewById(R.id.imageSlider);
        SliderLoader();

        return view;

    }



    /**
     * The adapter is attached first and then filled. Slide order follows the addItem calls, from
     * b1 through b5.
     */
    private void SliderLoader() {
        adapter = new SliderAdapterExample(getContext());

        sliderView.setSliderAdapter(adapter);

        SliderItem s1 = new SliderItem();
        SliderItem s2 = new SliderItem();
        SliderItem s3 = new SliderItem();
        SliderItem s4 = new SliderItem();
        SliderItem s5 = new SliderItem();

        // Context.getDrawable(int) needs API level 21 or later.
        s1.setImageUrl(getContext().getDrawable(R.drawable.b1));
        s2.setImageUrl(getContext().getDrawable(R.drawable.b2));
        s3.setImageUrl(getContext().getDrawable(R.drawable.b3));
        s4.setImageUrl(getContext().getDrawable(R.drawable.b4));
        s5.setImageUrl(getContext().getDrawable(R.drawable.b5));



        adapter.addItem(s1);
        adapter.addItem(s2);
        adapter.addItem(s3);
        adapter.addItem(s4);
        adapter.addItem(s5);


        sliderView.setIndicatorAnimation(IndicatorAnimationType.WORM); //set indicator animation
        sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        // Back-and-forth cycling runs forward to the last of the five slides, then back to the
        // first, instead of wrapping around.
        sliderView.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH);
        sliderView.setIndicatorSelectedColor(Color.GRAY);
        sliderView.setIndicatorUnselectedColor(Color.WHITE);
        // With a 3-second delay, one forward pass over five slides takes four steps, about 12
        // seconds.
        sliderView.setScrollTimeInSec(3); //set scroll delay in seconds
        // Auto-cycling is turned on and started last, once every slide and setting is in place.
        sliderView.setAutoCycle(true);
        sliderView.startAutoCycle();

    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onPause(){
        super.onPause();

    }

    @Override
    public void onDestroy(){
        super.onDestroy();
    }

}
