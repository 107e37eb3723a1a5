/*
 * Shows a title and a passage of fixed text for the loan category word in CommonUtilities.loanKey,
 * which AdharGuideActivity stores when a category image is tapped. onCreate loads and shows the
 * interstitial ad, binds the two text views, adds 100 to the stored points and fills a native
 * banner slot. It then picks the text with an if-chain over the six category words. Back presses
 * go to the StartApp SDK before the normal finish.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.Adhar;

import android.os.Bundle;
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
 * Shows the explanatory text for the category key that AdharGuideActivity stored in
 * CommonUtilities.loanKey.
 */
public class AdharGuidedetailsActivity extends AppCompatActivity {
    /**
     * Bound in onCreate from loan_text and nameofcat; both are null before that.
     */
    public TextView loanText;
    public TextView categoryTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adhar_guidedetails);

//key-1
        AllAdsKeyPlace.LoadInterstitialAds(AdharGuidedetailsActivity.this);
//key-2
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);

        loanText = findViewById(R.id.loan_text);
        categoryTitle = findViewById(R.id.nameofcat);

        // Adds 100 points on every creation of this screen, as the offer details screen does, so a
        // stored "40" becomes "140". A non-numeric stored value makes parseInt throw
        // NumberFormatException, which ends onCreate before either text is set.
        int point = Integer.parseInt(PrefMethods.getPoints()) + 100;
        PrefMethods.editor("point", point + "");

//Native Ads
        LinearLayout nativeContainer = findViewById(R.id.native_container);

        // NativeBannerAdd120 takes only the container; unlike the other screens, no separate
        // banner view is passed here.
        new CommonAds().NativeBannerAdd120(AdharGuidedetailsActivity.this, nativeContainer);

        // The == tests compare references. They match because AdharGuideActivity assigns these
        // same literals and Java interns string literals, so both sides point at one String. A key
        // equal to none of the six words, or equal text in a different String instance, leaves
        // both views as the layout defines them.
        if (CommonUtilities.loanKey == "personal") {
            categoryTitle.setText("Personal Loan");
            // Each passage is one string joined with +. The \n ending a part starts a new line,
            // and the leading space of the next part indents that line by one character.
            loanText.setText("If you need a loan quickly, a personal loan may be an option for you.\n" +
                    " A personal loan is an unsecured loan and you get it quickly.\n" +
                    " But yes, you can expect the interest rate of a personal loan to be higher than a secured loan. Let us know in detail about personal loans.\n" +
                    " First of all, personal loan is available very quickly.9 Some banks even claim that they will give you a loan in a few minutes. Do not just go to claims. But yes, you can expect to get a loan soon.\n" +
                    " Secondly, personal loan is unsecured loan. That is why you do not need to have some security. This is one of the reasons for getting loan soon. Because less documents are required, that is why the loan is available sooner.");
        } else if (CommonUtilities.loanKey == "home") {
            categoryTitle.setText("Home Loan");
            // \' inside a double-quoted Java string yields a plain apostrophe, so the shown text
            // has no backslash.
            loanText.setText("Generally you take a home loan for buying a house / flat, plot or construction / renovation. Sometimes home loan is taken to increase or repair the house. Here we are giving you all the necessary information about Home Loan\n" +
                    " Before starting the home loan process, assess how much your income is and how much the banks can lend accordingly.\n" +
                    " Your ability to take a home loan depends on the capacity to repay it. It depends on your monthly earnings, expenses and family\'s earnings, assets, liabilities, income stability.\n" +
                    " Banks first see if you will be able to repay the home loan on time. The more money you get in your hands every month, the more the amount of your home loan will increase.");
        } else if (CommonUtilities.loanKey == "businesss") {
            // The key compared here is "businesss", spelled as AdharGuideActivity stores it;
            // changing either spelling alone stops this branch from matching.
            categoryTitle.setText("Business Loan");
            loanText.setText("To promote small enterprises in the country, the government has introduced several loan schemes. Apart from the Pradhan Mantri Mudra Yojana, there are many other schemes in which you can take small loans to big loans.\n" +
                    " At this time, according to the schemes of the central and state government, you can take a loan of Rs 50,000 to Rs 1 lakh for your business.\n" +
                    " Actually banks decide to give you a loan according to your business plan. If the bank feels that your business and profits from it will be so much that you will be able to repay the loan of the bank within the stipulated period after completing your expenses, only then the bank approves your loan.\n" +
                    " What are the benefits of taking a business loan? Financial support for inward business needs of cash to meet financial needs for both short and long term.");
        } else if (CommonUtilities.loanKey == "education") {
            categoryTitle.setText("Education Loan");
            // Several parts here join without \n, so they run on in one paragraph. Each such part
            // ends with a space to keep the last word apart from the next part's first.
            loanText.setText("Quality education is very important for a person\'s complete and successful life. " +
                    "For some people it may be a graduation from a top institute. " +
                    "At a time when the cost of studies is constantly increasing, the cost of studying in the top institutes of the country and abroad is quite high.\n" +
                    " Keeping this in mind, parents invest in mutual funds, some fixed deposits and some resort to ULIPs. " +
                    "Even after all this, the amount may be less for your studies.\n" +
                    " Education loan helps you a lot in such situations. " +
                    "This loan fills the gap between your need and the money available.\n" +
                    " According to a study, the cost of studies is increasing at the rate of 15 percent annually. " +
                    "At this time, if the cost of studies is Rs 2.5 lakh, then after 15 years, " +
                    "it will cost Rs 20 lakh to do MBA.");
        } else if (CommonUtilities.loanKey == "car") {
            categoryTitle.setText("Car Loan");
            loanText.setText("Everyone\'s dream is to have a branded car with them at home. " +
                    "A car not only makes your life comfortable, but also reduces many difficulties. " +
                    "Reaching the office while battling public transport or going out for weekends, " +
                    "everything becomes very easy.\n" +
                    " Earlier, buying a car was a big thing for anyone, " +
                    "because it had to spend a lump sum, but now it is very easy due to " +
                    "the easy availability of a car loan.\n" +
                    " Banks and non-banking finance companies offer car loans on easy monthly " +
                    "installments, which has made it very easy to buy cars. Due to this, " +
                    "your budget is not deteriorated and convenience is also available.");
        } else if (CommonUtilities.loanKey == "gold") {
            categoryTitle.setText("Gold Loan");
            // The part ending "than personal loan." is followed by one that starts with a space,
            // so the sentences stay apart on the same line without a \n.
            loanText.setText("Sometimes we need money in emergency. In this case, gold kept at home can be quite useful. " +
                    "Companies like Manapuram Finance, Muthoot Finance, IIFL offer gold loans.\n" +
                    " Some government and private sector banks also offer gold loans. " +
                    "You can take cash by pledging gold ornaments, coins etc. After paying this money, " +
                    "the pledged jewelery or gold is returned to the customer.\n" +
                    " Interest has to be paid on the loan amount. " +
                    "Gold loan has lower interest rate than personal loan." +
                    " Personal loan.. How much interest do you think? \n" +
                    " Finance companies and bank interest rates are different for gold loans. These range from 1 percent to 15 percent. " +
                    "For instantloan, ICICI Bank charges interest from 1% to 16.50% per annum on gold loans. " +
                    "Along with this, one percent charges processing fee.");
        }
    }

    @Override
    public void onBackPressed() {
        // Hands the back press to the StartApp SDK before the default handling finishes the
        // screen.
        StartAppAd.onBackPressed(AdharGuidedetailsActivity.this);
        super.onBackPressed();

    }
}
