/*
 * Shows one loan offer picked by the single-letter key in CommonUtilities.loanKey and links its
 * apply image to that offer's store page. onCreate loads and shows the interstitial ad, adds 100
 * to the stored points and fills the native ad slot. It then binds the views and sets name,
 * amount, interest, term and logo from an if-chain over keys "a" to "k". ApplyClickListener
 * repeats the same chain at tap time to choose the link, so the two chains must stay in step key
 * for key. Back presses go to the StartApp SDK before the normal finish.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.Adhar;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solteza.watchvideos.onlineearnmoney.hh5.Add_Utils.CommonUtilities;
import com.solteza.watchvideos.onlineearnmoney.hh5.Add_Utils.PrefMethods;
import com.solteza.watchvideos.onlineearnmoney.hh5.AdvertizeComnPoint.AllAdsKeyPlace;
import com.solteza.watchvideos.onlineearnmoney.hh5.AdvertizeComnPoint.CommonAds;
import com.solteza.watchvideos.onlineearnmoney.hh5.R;
import com.startapp.android.publish.adsCommon.StartAppAd;

/**
 * Shows one loan offer chosen by the key left in CommonUtilities.loanKey by the screen that opened
 * it. The tap on the apply image opens the store page of the same offer.
 */
public class AdharDetailActivity extends AppCompatActivity {
    /**
     * All six views are looked up in onCreate from activity_adhar_detail and are null until that
     * runs.
     */
    public TextView termsText;
    public TextView creditText;
    public ImageView logomain;
    public TextView companyName;
    public ImageView applyButton;
    public TextView interestText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adhar_detail);

//key-1
        AllAdsKeyPlace.LoadInterstitialAds(AdharDetailActivity.this);

        // Each creation of this screen adds 100 to the value from PrefMethods.getPoints and writes
        // it back under the "point" key, so a stored "250" becomes "350". parseInt throws
        // NumberFormatException if that value is not a decimal integer, which ends onCreate before
        // any offer text is set.
        int point = Integer.parseInt(PrefMethods.getPoints()) + 100;
        PrefMethods.editor("point", point + "");

//key-2
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);

//Native Ads
        LinearLayout nativeContainer = findViewById(R.id.native_container);

        // Fills the ad slot from native_container together with the view whose id is banner; this
        // happens before the offer views are bound.
        new CommonAds().NativeAdd(AdharDetailActivity.this, nativeContainer, findViewById(R.id.banner));

        // Field names and layout ids differ: creaditrupee feeds creditText and layer feeds
        // interestText.
        companyName = findViewById(R.id.namecompny);
        creditText = findViewById(R.id.creaditrupee);
        termsText = findViewById(R.id.terms);
        interestText = findViewById(R.id.layer);
        applyButton = findViewById(R.id.apply);
        logomain = findViewById(R.id.logomain);


        // The listener reads CommonUtilities.loanKey only at click time, not here. If the key
        // changes while this screen is open, the button can open a different store page from the
        // one the text shows.
        applyButton.setOnClickListener(new ApplyClickListener());

        // The == tests compare String references, not contents. A branch therefore matches only
        // when loanKey holds the same interned literal, as it does when the key is assigned from a
        // literal such as "a". A key with the same letters built at runtime, for example by
        // concatenation, matches none of them. If no branch matches, every view keeps what the
        // layout gives it.
        if (CommonUtilities.loanKey == "a") {
            companyName.setText("CashMama");
            creditText.setText("₹ 15,00-60,000");
            interestText.setText("Interest Rate :-  0.08%/Day");
            termsText.setText("Terms Of Loan  :-  91-365 days");
            // Each branch sets all five views, so the screen shows one offer's name, amount,
            // rates, term and logo together.
            logomain.setImageResource(R.drawable.cashmama);
        } else if (CommonUtilities.loanKey == "b") {
            companyName.setText("MoneyLoji");
            creditText.setText("₹ 3,000-500,000");
            interestText.setText("Interest Rate :-  13-24.3%/year");
            termsText.setText("Terms Of Loan  :-  91-365 days");
            logomain.setImageResource(R.drawable.moneyloji);
        } else if (CommonUtilities.loanKey == "c") {
            companyName.setText("InstantMoney");
            creditText.setText("₹ 2,000-20,000");
            interestText.setText("Interest Rate :-  0.098%/Day");
            termsText.setText("Terms Of Loan  :-  91-180 days");
            logomain.setImageResource(R.drawable.instamoney);
        } else if (CommonUtilities.loanKey == "d") {
            companyName.setText("FlashCash");
            // Keys "a" and "d" show the same amount, interest and term; only the name and logo set
            // here differ.
            creditText.setText("₹ 15,00-60,000");
            interestText.setText("Interest Rate :-  0.08%/Day");
            termsText.setText("Terms Of Loan  :-  91-365 days");
            logomain.setImageResource(R.drawable.flashcash);
        } else if (CommonUtilities.loanKey == "e") {
            companyName.setText("mPokket");
            creditText.setText("₹ 5,000-10,000");
            interestText.setText("Interest Rate :-  0.5%/Day");
            termsText.setText("Terms Of Loan  :-  91-185 days");
            logomain.setImageResource(R.drawable.mpokket);
        } else if (CommonUtilities.loanKey == "f") {
            companyName.setText("Kissht");
            creditText.setText("₹ 3,000-8,000");
            interestText.setText("Interest Rate :-  0.098%/Day");
            termsText.setText("Terms Of Loan  :-  91-365 days");
            logomain.setImageResource(R.drawable.kissht);
        } else if (CommonUtilities.loanKey == "g") {
            companyName.setText("Moneed");
            creditText.setText("₹ 5,000-10,000");
            interestText.setText("Interest Rate :-  29%/year");
            termsText.setText("Terms Of Loan  :-  91-365 days");
            logomain.setImageResource(R.drawable.moneed);
        } else if (CommonUtilities.loanKey == "h") {
            companyName.setText("GotoCash");
            creditText.setText("₹ 15,00-60,000");
            // This key has no rate or term, so both lines show only a dash after their labels.
            interestText.setText("Interest Rate :-  -");
            termsText.setText("Terms Of Loan  :-  -");
            logomain.setImageResource(R.drawable.gotocash);
        } else if (CommonUtilities.loanKey == "i") {
            companyName.setText("CashBeen");
            creditText.setText("₹ 5,000");
            interestText.setText("Interest Rate :-  0.75%/Day");
            termsText.setText("Terms Of Loan  :-  91 -365 days");
            logomain.setImageResource(R.drawable.cashbean);
        } else if (CommonUtilities.loanKey == "j") {
            companyName.setText("MoneyTap");
            creditText.setText("₹  5,00-5,000");
            interestText.setText("Interest Rate :-  0.038%/Day");
            termsText.setText("Terms Of Loan  :-  91-365 days");
            logomain.setImageResource(R.drawable.moneytap);
        } else if (CommonUtilities.loanKey == "k") {
            companyName.setText("LoanFront");
            creditText.setText("₹  10,000");
            interestText.setText("Interest Rate :-  0.098%/Day");
            termsText.setText("Terms Of Loan  :-  92-120 days");
            logomain.setImageResource(R.drawable.loanfront);
        }
    }

    @Override
    public void onBackPressed() {
        // Hands the back press to the StartApp SDK first; super.onBackPressed then runs the
        // default handling, which finishes the screen.
        StartAppAd.onBackPressed(AdharDetailActivity.this);
        super.onBackPressed();

    }

    /**
     * Declared as a non-static inner class so onClick can call the enclosing activity's
     * startActivity directly.
     */
    public class ApplyClickListener implements View.OnClickListener {
        public ApplyClickListener() {
        }

        @Override
        public void onClick(View v) {
            // Chooses the link with the same reference tests and key letters as onCreate. A key
            // with no branch makes the tap do nothing. Adding an offer means adding a branch to
            // both chains, or the text and the link will disagree.
            if (CommonUtilities.loanKey == "a") {
                // ACTION_VIEW with an https URL lets the system resolve the link to an app that
                // can open it. If none can, startActivity throws ActivityNotFoundException, and
                // nothing in this listener catches it.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=in.cashmama.app&hl=en"));
                startActivity(intent);
            } else if (CommonUtilities.loanKey == "b") {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.loanservice.moneyloji&hl=en"));
                startActivity(intent);
            } else if (CommonUtilities.loanKey == "c") {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.innofinsolutions.instamoney&hl=en"));
                startActivity(intent);
            } else if (CommonUtilities.loanKey == "d") {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.flashcashBangaloreTesting.cashnow&hl=en"));
                startActivity(intent);
            } else if (CommonUtilities.loanKey == "e") {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.mpokket.app&hl=en"));
                startActivity(intent);
            } else if (CommonUtilities.loanKey == "f") {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.fastbanking&hl=en"));
                startActivity(intent);
            } else if (CommonUtilities.loanKey == "g") {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.moneed.client&hl=en"));
                startActivity(intent);
            } else if (CommonUtilities.loanKey == "h") {
                // This link has no hl=en parameter, unlike the other links, so the store picks the
                // page language itself.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.GotoCash"));
                startActivity(intent);
            } else if (CommonUtilities.loanKey == "i") {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.loan.cash.credit.easy.dhan.quick.udhaar.lend.game.jaldi.paisa.borrow.rupee.play.kredit&hl=en"));
                startActivity(intent);
            } else if (CommonUtilities.loanKey == "j") {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.mycash.moneytap.app&hl=en"));
                startActivity(intent);
            } else if (CommonUtilities.loanKey == "k") {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=in.loanfront.android&hl=en"));
                startActivity(intent);
            }
        }
    }
}
