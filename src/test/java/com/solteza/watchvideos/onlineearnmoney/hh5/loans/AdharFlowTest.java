/*
 * Drives the loan screens under Robolectric by tapping tiles and following each started intent
 * into the next activity. Each step checks the static loanKey, the texts shown, the points
 * credited and the outgoing store intent. Because loanKey is a static field shared by every test
 * in the process, setUp empties it before each test so a tap in one test cannot leak into another.
 * The offline case removes the active network through the shadow ConnectivityManager and expects
 * the tap to start nothing and show a toast.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.loans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.solteza.watchvideos.onlineearnmoney.hh5.Add_Utils.CommonUtilities;
import com.solteza.watchvideos.onlineearnmoney.hh5.Add_Utils.PrefMethods;
import com.solteza.watchvideos.onlineearnmoney.hh5.Adhar.AdharDetailActivity;
import com.solteza.watchvideos.onlineearnmoney.hh5.Adhar.AdharGuideActivity;
import com.solteza.watchvideos.onlineearnmoney.hh5.Adhar.AdharGuidedetailsActivity;
import com.solteza.watchvideos.onlineearnmoney.hh5.Adhar.CatgoriesAct;
import com.solteza.watchvideos.onlineearnmoney.hh5.Adhar.PersnolCatActivity;
import com.solteza.watchvideos.onlineearnmoney.hh5.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdharFlowTest {

    @Before
    public void setUp() {
        // The offline test asserts that loanKey is still empty after its refused tap, which only
        // means something if the value starts empty here.
        CommonUtilities.loanKey = "";
    }

    /** Clicks a view of the activity and returns the next screen it started, built from that intent. */
    private static <T extends Activity> T tapAndOpen(Activity from, int id, Class<T> expected) {
        from.findViewById(id).performClick();
        // Idling the main looper runs work the click posted, so the started intent is in place
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // The next activity is built from the captured intent rather than a fresh one, so any
        // extras the previous screen put on it reach it; setup() takes it through create, start
        // and resume.
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void lenderTileOpensThatLendersOffer() {
        CatgoriesAct categories = Robolectric.buildActivity(CatgoriesAct.class).setup().get();
        PersnolCatActivity lenders = tapAndOpen(categories, R.id.persnol, PersnolCatActivity.class);
        // The balance is read as a baseline, so the check after opening the offer compares a
        // difference of 100 and not an absolute total.
        int points = Integer.parseInt(PrefMethods.getPoints());

        AdharDetailActivity offer = tapAndOpen(lenders, R.id.cashbean, AdharDetailActivity.class);
        assertEquals("i", CommonUtilities.loanKey);
        assertEquals("CashBeen", text(offer, R.id.namecompny));
        assertEquals("Interest Rate :-  0.75%/Day", text(offer, R.id.layer));
        // Opening an offer credits 100 points.
        assertEquals("" + (points + 100), PrefMethods.getPoints());

        // The apply button is expected to open the store directly with a view intent, so no looper
        // idle is needed before reading it.
        offer.findViewById(R.id.apply).performClick();
        Intent store = shadowOf(offer).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Only the id parameter of the store link is checked, so the rest of the URL may vary.
        assertTrue(store.getDataString().contains("id=com.loan.cash.credit.easy"));
    }

    @Test
    public void lenderTileOfflineIsRefused() {
        PersnolCatActivity lenders = Robolectric.buildActivity(PersnolCatActivity.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app's connectivity check see no connection.
        shadowOf(cm).setActiveNetworkInfo(null);

        lenders.findViewById(R.id.loanfront).performClick();

        // Nothing started and loanKey untouched shows that the refusal happens before the key is
        // set or the next screen opens.
        assertNull(shadowOf(lenders).getNextStartedActivity());
        assertEquals("", CommonUtilities.loanKey);
        assertEquals("Check Your Internet Connection...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void guideTileShowsThatCategorysText() {
        CatgoriesAct categories = Robolectric.buildActivity(CatgoriesAct.class).setup().get();
        AdharGuideActivity guide = tapAndOpen(categories, R.id.guide, AdharGuideActivity.class);

        AdharGuidedetailsActivity details = tapAndOpen(guide, R.id.car, AdharGuidedetailsActivity.class);
        assertEquals("Car Loan", text(details, R.id.nameofcat));
        // Only the start of the long guide text is compared, so wording further on can change
        // without breaking the test.
        assertTrue(text(details, R.id.loan_text).startsWith("Everyone's dream"));
    }
}
