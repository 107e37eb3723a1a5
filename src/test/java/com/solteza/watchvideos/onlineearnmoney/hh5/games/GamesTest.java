/*
 * Tests the spin wheel, slot machine and scratch card screens: the range of each reward, the
 * counters kept in PrefMethods, cooldown refusals, and refills through the watch button. @Before
 * wipes the UserData preferences, so each test writes the counters it needs before building an
 * activity. The helpers advance or drain the main looper and read TextViews and integer counters.
 * getSector is private and is called through reflection.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.solteza.watchvideos.onlineearnmoney.hh5.Activity.BlackScratchCardActivity;
import com.solteza.watchvideos.onlineearnmoney.hh5.Activity.BlackSlotMachineActivity;
import com.solteza.watchvideos.onlineearnmoney.hh5.Activity.BlackSpinWheelActivity;
import com.solteza.watchvideos.onlineearnmoney.hh5.Add_Utils.PrefMethods;
import com.solteza.watchvideos.onlineearnmoney.hh5.R;
import com.solteza.watchvideos.onlineearnmoney.hh5.WheelSlot.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GamesTest {

    @Before
    public void clearPrefs() {
        // commit() writes at once, so the wipe is done before any activity reads the preferences.
        PrefMethods.sharedPreferences("UserData").edit().clear().commit();
    }

    private static void idle(long seconds) {
        // idleFor moves the looper clock forward and runs every task that falls due, so animations
        // and timers finish without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // idle runs tasks due now without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String dialogText(int id) {
        // Reads from the most recently shown dialog; it throws if no dialog was shown or the id is
        // absent.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    private static int pref(String key) {
        // Unset counters read "0", so they parse to 0; a value that is not a number throws
        // NumberFormatException.
        return Integer.parseInt(PrefMethods.getPoints(key));
    }

    @Test
    public void spinCreditsItsSectorAndGrantsScratchCardEveryThirdSpin() {
        // 100 points, 2 spins, scratchBySpin at 1 and 5 scratch cards to start with.
        PrefMethods.editor("point", "100");
        PrefMethods.editor("spin", "2");
        PrefMethods.editor("scratchBySpin", "1");
        PrefMethods.editor("scratch", "5");
        BlackSpinWheelActivity activity = Robolectric.buildActivity(BlackSpinWheelActivity.class).setup().get();

        tap(activity, R.id.imgSpinButton);
        // Eight seconds lets the wheel animation finish and the result post.
        idle(8);

        int won = pref("point") - 100;
        // The sector reward is between 1 and 12 points.
        assertTrue(won >= 1 && won <= 12);
        // Both counters started at 0 after the wipe, so each holds exactly the amount won.
        assertEquals(won, pref("spintemp"));
        assertEquals(won, pref("tempPoint"));
        // One spin is spent: 2 becomes 1.
        assertEquals("1", PrefMethods.getSpin());
        assertEquals("Spin Left: 1", text(activity, R.id.tvSpin));
        // The toolbar shows the new total, for example 100 + 7 = 107.
        assertEquals(String.valueOf(100 + won), text(activity, R.id.tvToolbarPoints));
        assertEquals("You won " + won + " points, and get 1 scratch card!", dialogText(R.id.tvDescription));
        // The scratch count goes from 5 to 6, and the scratchBySpin counter reads 3 afterwards.
        assertEquals("6", PrefMethods.getScratch());
        assertEquals("3", PrefMethods.getScratchBySpin());

        // A tap while the 30-second cooldown runs is refused with the wait dialog.
        tap(activity, R.id.imgSpinButton);
        // This tap comes right after the first spin, well inside 30 seconds.
        assertEquals("Please wait until 30 seconds to finish.", dialogText(R.id.tvDescription));
        // After 8 more seconds, neither points nor spins have changed.
        idle(8);
        assertEquals(100 + won, pref("point"));
        assertEquals("1", PrefMethods.getSpin());
    }

    @Test
    public void spinWithNoneLeftOffersThreeMore() {
        PrefMethods.editor("spin", "0");
        BlackSpinWheelActivity activity = Robolectric.buildActivity(BlackSpinWheelActivity.class).setup().get();

        tap(activity, R.id.imgSpinButton);
        // No idle after the click, so the refill happens during the click itself.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnWatch).performClick();

        assertEquals("3", PrefMethods.getSpin());
        assertEquals("Spin Left: 3", text(activity, R.id.tvSpin));
    }

    @Test
    public void getSectorEdgeAngles() throws Exception {
        // The method is private and takes an int angle, so reflection is used.
        Method getSector = BlackSpinWheelActivity.class.getDeclaredMethod("getSector", int.class);
        getSector.setAccessible(true);
        // Built without setup(), so onCreate never runs; getSector works without any views.
        BlackSpinWheelActivity activity = Robolectric.buildActivity(BlackSpinWheelActivity.class).get();
        // The edges show 30-degree sectors that include their lower bound: 15 to 44 is "02", "03"
        // starts at 45, 315 to 344 is "12", and 345 through 360 is "01". An angle of 14 gives
        // null.
        assertNull(getSector.invoke(activity, 14));
        assertEquals("02", getSector.invoke(activity, 15));
        assertEquals("02", getSector.invoke(activity, 44));
        assertEquals("03", getSector.invoke(activity, 45));
        assertEquals("12", getSector.invoke(activity, 344));
        assertEquals("01", getSector.invoke(activity, 345));
        assertEquals("01", getSector.invoke(activity, 360));
    }

    @Test
    public void slotSpinTakesOneSlotScoresTheReelsAndRefillsAtZero() {
        PrefMethods.editor("point", "100");
        // One slot left and a slotCount of 7.
        PrefMethods.editor("slot", "1");
        PrefMethods.editor("slotCount", "7");
        BlackSlotMachineActivity activity = Robolectric.buildActivity(BlackSlotMachineActivity.class).setup().get();

        activity.btnSpin.performClick();
        // The button is disabled while the reels turn.
        assertFalse(activity.btnSpin.isEnabled());
        idle(8);

        int n1 = ((WheelView) activity.findViewById(R.id.wheelView1)).getCurrentItem();
        int n2 = ((WheelView) activity.findViewById(R.id.wheelView2)).getCurrentItem();
        int n3 = ((WheelView) activity.findViewById(R.id.wheelView3)).getCurrentItem();
        // The expected score comes from the final reels: three equal pays 10, any pair pays 5,
        // otherwise 0. For example, reels 4, 4, 2 pay 5.
        int score = n1 == n2 && n2 == n3 ? 10 : n1 == n2 || n1 == n3 || n2 == n3 ? 5 : 0;
        assertEquals(100 + score, pref("point"));
        // The single slot is spent and slotCount goes from 7 to 8.
        assertEquals("0", PrefMethods.getSlot());
        assertEquals(8, pref("slotCount"));
        assertEquals("Slot Left : 0", text(activity, R.id.tvSlotLeft));
        assertTrue(activity.btnSpin.isEnabled());

        // Together with the earlier 8 s, the 31 s clears the 30-second cooldown.
        idle(31);
        tap(activity, R.id.btnSpin);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnWatch).performClick();
        // With no slots left, the watch dialog refills to 2.
        assertEquals("2", PrefMethods.getSlot());
        assertEquals("Slot Left : 2", text(activity, R.id.tvSlotLeft));
    }

    @Test
    public void slotScoresThreeOfAKindTenAnyPairFiveAndRefusesDuringCooldown() {
        BlackSlotMachineActivity activity = Robolectric.buildActivity(BlackSlotMachineActivity.class).setup().get();
        WheelView w1 = activity.findViewById(R.id.wheelView1);
        WheelView w2 = activity.findViewById(R.id.wheelView2);
        WheelView w3 = activity.findViewById(R.id.wheelView3);
        // Each row holds reel 1, reel 2, reel 3 and the expected points.
        int[][] cases = {{2, 2, 2, 10}, {1, 1, 3, 5}, {1, 3, 1, 5}, {3, 1, 1, 5}, {0, 1, 2, 0}};
        for (int[] c : cases) {
            // Reset to 0 each round, so the balance equals that round's score.
            PrefMethods.editor("point", "0");
            w1.setCurrentItem(c[0]);
            // The assertion below reads c[1] back, so an index five past it wraps onto the same
            // symbol; for example, 3 is set as 8 and reads 3.
            w2.setCurrentItem(c[1] + 5);
            w3.setCurrentItem(0);
            // The third reel's scroll ends the spin; it rolls back ten rows and folds onto c[2].
            w3.scroll(c[2] - 10, 100);
            // One second lets the 100 ms scroll finish and the score post.
            idle(1);
            assertEquals(c[1], w2.getCurrentItem());
            assertEquals(c[2], w3.getCurrentItem());
            assertEquals(c[3], pref("point"));
        }
        // The last row, 0, 1, 2, has no match, so the last dialog is the losing one.
        assertEquals("Better luck next time!", dialogText(R.id.tvDescription));

        String slot = PrefMethods.getSlot();
        // This tap follows the spins just ended, and it must be refused without spending a slot.
        tap(activity, R.id.btnSpin);
        assertEquals("Wait", dialogText(R.id.tvTitle));
        // The refused tap leaves the button enabled.
        assertTrue(activity.btnSpin.isEnabled());
        assertEquals(slot, PrefMethods.getSlot());
    }

    /**
     * Each stroke runs across the full width at the middle of its own row. With a height of 400
     * and 4 strokes, y is 50, 150, 250 and 350. All events share one timestamp.
     */
    private static void wipe(View card, int strokes) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < strokes; i++) {
            float y = card.getHeight() * (i + 0.5f) / strokes;
            // The arguments are down time, event time, action, x, y and meta state.
            card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, y, 0));
            card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, card.getWidth(), y, 0));
            card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, card.getWidth(), y, 0));
        }
        // Runs what the strokes posted, such as the reward dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void wipedScratchCardCreditsRewardCoolsDownAndOffersMoreAtZero() {
        PrefMethods.editor("point", "100");
        PrefMethods.editor("tempPoint", "0");
        // scratchcardTemp starts at 4, so the reward is added on top of it.
        PrefMethods.editor("scratchcardTemp", "4");
        PrefMethods.editor("scratch", "1");
        BlackScratchCardActivity activity = Robolectric.buildActivity(BlackScratchCardActivity.class).setup().get();
        View card = activity.findViewById(R.id.mScratchCard);
        assertEquals("Scratch Left: 1", text(activity, R.id.tvScratch));

        // A single stroke does not reveal enough, so no points are paid yet.
        wipe(card, 1);
        assertEquals(100, pref("point"));
        // Four more strokes over four rows finish the card.
        wipe(card, 4);

        int won = pref("point") - 100;
        // A scratch card pays 1 to 10 points.
        assertTrue(won >= 1 && won <= 10);
        assertEquals(won, pref("tempPoint"));
        // The running total grows from 4 by the amount won.
        assertEquals(4 + won, pref("scratchcardTemp"));
        assertEquals("0", PrefMethods.getScratch());
        assertEquals("You won " + won + " points!", dialogText(R.id.tvDescription));
        // A second into the cooldown, the timer text starts with "Time Left: 2".
        idle(1);
        assertTrue(text(activity, R.id.tvTimeScratch).startsWith("Time Left: 2"));
        // The card stays hidden during the cooldown.
        assertEquals(View.GONE, card.getVisibility());

        // Once the cooldown is over, with no cards left, the message asks for a video and the card
        // stays hidden.
        idle(30);
        assertEquals("You have 0 scratch left, Please watch video to get more scratch.", text(activity, R.id.tvMessage));
        assertEquals(View.GONE, card.getVisibility());
        tap(activity, R.id.btnWatch);
        // Watching grants 3 cards and shows the card again.
        assertEquals("3", PrefMethods.getScratch());
        assertEquals(View.VISIBLE, card.getVisibility());

        // The video row pays 20 coins and then rests for its cooldown.
        tap(activity, R.id.llWatchVideo);
        // 100 + won + 20: the video row pays 20 coins straight away.
        assertEquals(120 + won, pref("point"));
        assertFalse(activity.findViewById(R.id.llWatchVideo).isEnabled());
    }

    @Test
    public void scratchScreenWithNoneLeftHidesTheCard() {
        // With no cards left, the screen opens with the card hidden and the watch button shown.
        PrefMethods.editor("scratch", "0");
        Activity activity = Robolectric.buildActivity(BlackScratchCardActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.mScratchCard).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnWatch).getVisibility());
    }
}
