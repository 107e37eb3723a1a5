/*
 * Shows the full-screen video categories as eight language tabs. onCreate sets the toolbar title,
 * has AllAdsKeyPlace load and then show an interstitial, and connects a ViewPager backed by
 * SectionsPagerAdapter to the TabLayout, where each page is a fragment for one language chosen by
 * position.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.FullActivity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solteza.watchvideos.onlineearnmoney.hh5.Add_Utils.PrefMethods;
import com.solteza.watchvideos.onlineearnmoney.hh5.AdvertizeComnPoint.AllAdsKeyPlace;
import com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.Fregment.EnglishVideo;
import com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.Fregment.GujaratiVideo;
import com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.Fregment.HindiVideo;
import com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.Fregment.KannadVideo;
import com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.Fregment.MarathiVideo;
import com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.Fregment.PunjabiVideo;
import com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.Fregment.TamilVideo;
import com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.Fregment.TeluguVideo;
import com.solteza.watchvideos.onlineearnmoney.hh5.R;
import com.google.android.material.tabs.TabLayout;

public class FullCategoryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_category);
        PrefMethods.toolbar(FullCategoryActivity.this, "Full Screen Video", true);

        //  Full Video Ads

        AllAdsKeyPlace.LoadInterstitialAds(FullCategoryActivity.this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(FullCategoryActivity.this);


        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        ViewPager viewPager = findViewById(R.id.container);
        viewPager.setAdapter(sectionsPagerAdapter);
        TabLayout tabLayout = findViewById(R.id.tabs);
        // No setupWithViewPager call is made, so the tabs are not built from the adapter; these
        // two listeners only keep the selected tab and the current page in step, in both
        // directions.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        // The toolbar is applied again on every resume, so returning from another screen restores
        // this title.
        PrefMethods.toolbar(FullCategoryActivity.this, "Full Screen Video", true);
        super.onResume();
    }

    /**
     * FragmentPagerAdapter keeps the fragments it creates in the fragment manager, so getItem is
     * normally called once per position while they stay attached.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0 to 7 map to Hindi, English, Gujarati, Punjabi, Marathi, Tamil, Telugu
            // and Kannad; the tab at the same index selects that page.
            switch (position) {
                case 0:
                    return new HindiVideo();
                case 1:
                    return new EnglishVideo();
                case 2:
                    return new GujaratiVideo();
                case 3:
                    return new PunjabiVideo();
                case 4:
                    return new MarathiVideo();
                case 5:
                    return new TamilVideo();
                case 6:
                    return new TeluguVideo();
                case 7:
                    return new KannadVideo();
            }
            // Not reached while getCount stays 8, since the pager only asks for positions 0 to 7.
            return null;
        }

        @Override
        public int getCount() {
            // Must equal the number of cases in getItem; a larger count would reach the null
            // return.
            return 8;
        }
    }
}
