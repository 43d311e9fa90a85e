/*
 * Shows a three-page swipeable guide made of SplashFragment pages, with three dots and a bottom
 * bar that track the selected page. onCreate binds the views, fills the pager and installs a page
 * listener. Each page selection calls updateIndicator, which reads the dots array, so that array
 * must be filled before any selection fires.
 */
package com.belladex.hz.rysapp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;

import app.play.adapter.GuidePagerAdapter;
import app.play.pager.ScalePageTransformer;
import com.belladex.hz.rysapp.R;
import com.belladex.hz.rysapp.ui.fragment.SplashFragment;

import java.util.ArrayList;

public class GuideActivity extends AppCompatActivity {
    public ViewPager viewPager;
    public TextView firstDot;
    public TextView secondDot;
    public TextView thirdDot;
    public TextView[] dots;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_layout);
        viewPager = findViewById(R.id.viewPager);
        firstDot = findViewById(R.id.first_dot);
        secondDot = findViewById(R.id.second_dot);
        thirdDot = findViewById(R.id.third_dot);
        // Dot order must match page order, since updateIndicator highlights dots[i] for page i.
        dots = new TextView[]{firstDot,secondDot,thirdDot};
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(SplashFragment.newInstance(0));
        fragmentList.add(SplashFragment.newInstance(1));
        fragmentList.add(SplashFragment.newInstance(2));
        viewPager.setAdapter(new GuidePagerAdapter(getSupportFragmentManager(),fragmentList));
        // A limit of 2 on each side keeps all three fragments alive, so swiping back and forth
        // does not recreate them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setPageTransformer(false,new ScalePageTransformer());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateIndicator(GuideActivity.this, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Example: position 1 shows the bar and gives only the second dot the selected background,
     * while position 2 hides the bar. The literal 2 assumes exactly three pages.
     */
    public static void updateIndicator(GuideActivity activity, int position){
        View bottomBar = activity.findViewById(R.id.bottomBar);
        if (position != 2) bottomBar.setVisibility(View.VISIBLE);
        else bottomBar.setVisibility(View.GONE);
        for (int i = 0; i < activity.dots.length; i++) {
            if (position == i) {
                activity.dots[i].setBackground(activity.getResources().getDrawable(R.drawable.bg_dot_selected));
            } else {
                activity.dots[i].setBackground(activity.getResources().getDrawable(R.drawable.bg_dot_unselected));
            }
        }
    }
}
