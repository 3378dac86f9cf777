/*
 * Plays one-over matches under Robolectric and checks each reaches the Hand8 result. In one the
 * player bats first (Hand4, then Hand5); in the other the computer bats first (Hand6, then Hand7).
 * First innings always pick 6 and second innings always pick 2. Other tests check that a wicket on
 * the last ball ends an innings exactly once, and that each ball either adds the batting side's
 * number or, when the numbers match, takes a wicket.
 */
package com.dalvatro.handcricketnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MatchTest extends Screens {
    @Test
    public void playerBatsFirstThenBowlsToTheResult() {
        // One over gives the innings six balls.
        Hand4 batting = start(Hand4.class, intent(Hand4.class).putExtra("over", 1));
        int balls = firstInnings(batting);
        int[] score = numbers(batting, R.id.textView5);
        // score is [runs, wickets] read from the score text; the innings must have ended on its
        // one wicket or after the sixth ball.
        assertTrue(score[1] == 1 || balls == 6);
        // The target is one more than the first-innings runs.
        assertEquals("You need to take: 1 Wickets before Opponent score " + (score[0] + 1) + " runs",
                message(dialog()));
        press("OK");

        Hand5 bowling = follow(batting, Hand5.class);
        assertEquals("Opponent Need " + (score[0] + 1) + " from 6 balls", text(bowling, R.id.textView9));
        Intent result = secondInnings(bowling);
        // assertResult takes the player's score first; here the player batted first, so the
        // first-innings runs are the player's.
        assertResult(result, score[0], numbers(bowling, R.id.textView7)[0]);
    }

    @Test
    public void computerBatsFirstThenPlayerChasesToTheResult() {
        Hand6 bowling = start(Hand6.class, intent(Hand6.class).putExtra("over", 1));
        int balls = firstInnings(bowling);
        int[] score = numbers(bowling, R.id.textView5);
        assertTrue(score[1] == 1 || balls == 6);
        assertEquals("You need to Score: " + (score[0] + 1) + " Runs in 1 overs to Win", message(dialog()));
        press("OK");

        Hand7 chasing = follow(bowling, Hand7.class);
        assertEquals("Need " + (score[0] + 1) + " from 6 balls", text(chasing, R.id.textView9));
        Intent result = secondInnings(chasing);
        // Here the player chases, so the second-innings runs are the player's and the
        // first-innings runs are the opponent's.
        assertResult(result, numbers(chasing, R.id.textView7)[0], score[0]);
    }

    /** Plays a one-over innings until its "To Win" dialog shows; returns the balls played. */
    private static int firstInnings(Activity innings) {
        int balls = 0;
        while (dialog() == null) {
            // More than six balls in a one-over innings fails instead of looping.
            assertTrue(balls < 6);
            click(innings, R.id.imageView16);
            balls++;
        }
        assertEquals("To Win", title(dialog()));
        return balls;
    }

    /**
     * Taps 2 each ball until a started Intent appears, for at most six balls. The chase may end
     * early, and the started screen must be Hand8.
     */
    private static Intent secondInnings(Activity innings) {
        Intent result = null;
        for (int ball = 0; result == null && ball < 6; ball++) {
            click(innings, R.id.imageView12);
            result = next(innings);
        }
        assertNotNull(result);
        assertEquals(Hand8.class.getName(), result.getComponent().getClassName());
        return result;
    }

    /**
     * When a one-over innings' sixth ball takes its only wicket, the innings ends once: the first
     * innings shows one "To Win" dialog, and each innings starts the next screen once.
     */
    @Test
    public void aWicketOnTheLastBallEndsTheInningsOnce() {
        // The first innings shows one open dialog before moving on, and the second innings shows
        // none.
        lastBallWicket(Hand4.class, R.id.textView5, 1, Hand5.class);
        lastBallWicket(Hand6.class, R.id.textView5, 1, Hand7.class);
        lastBallWicket(Hand5.class, R.id.textView7, 0, Hand8.class);
        lastBallWicket(Hand7.class, R.id.textView7, 0, Hand8.class);
    }

    /**
     * Replays fresh innings, up to 500 tries, until one reaches six balls with its only wicket
     * falling on the last. Once that happens it checks the count of open dialogs and that exactly
     * one next screen was started.
     */
    private static void lastBallWicket(Class<? extends Activity> type, int scoreView, int dialogs,
            Class<? extends Activity> next) {
        for (int innings = 0; ; innings++) {
            assertTrue(type.getSimpleName(), innings < 500);
            Activity screen = start(type, intent(type).putExtra("over", 1).putExtra("score", 1000));
            int balls = 0;
            // A first innings stops on its dialog; a second innings stops when the screen finishes
            // after starting Hand8.
            while (dialog() == null && !screen.isFinishing()) {
                assertTrue(type.getSimpleName(), balls < 6);
                click(screen, R.id.imageView16);
                balls++;
            }
            // With one over and one wicket, six balls and one wicket down means the wicket fell on
            // the sixth ball, which is the case under test.
            if (balls == 6 && numbers(screen, scoreView)[1] == 1) {
                // Counting every open dialog catches a "To Win" dialog that was shown twice.
                assertEquals(type.getSimpleName(), dialogs,
                        ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
                if (dialogs == 1) {
                    press("OK");
                }
                assertEquals(next.getName(), next(screen).getComponent().getClassName());
                // next() consumes each started Intent, so a second non-null Intent would mean the
                // next screen was started twice.
                assertNull(type.getSimpleName(), next(screen));
                return;
            }
            // Leftovers from a rejected try are cleared so the next try's dialog() and next() see
            // only its own.
            if (dialog() != null) {
                dialog().dismiss();
            }
            shadowOf(screen).clearNextStartedActivities();
        }
    }

    /**
     * A higher score wins and an equal one gives "Match is Die"; for example, 12 against 12 is a
     * tie and 13 against 12 is a win.
     */
    private static void assertResult(Intent result, int yours, int opponents) {
        String expected = yours > opponents ? "You Win The Match"
                : yours == opponents ? "Match is Die" : "You Lost The Match";
        Hand8 screen = start(Hand8.class, result);
        assertEquals(expected, text(screen, R.id.textView7));
        assertEquals("Your Score: " + yours, text(screen, R.id.textView8));
        assertEquals("Opponent Score: " + opponents, text(screen, R.id.textView9));
    }

    /**
     * A ball adds the batting side's number (the player's in Hand4 and Hand7, the computer's in
     * Hand5 and Hand6) unless both numbers match, which takes a wicket and adds nothing.
     */
    @Test
    public void aBallScoresUnlessTheNumbersMatch() {
        check(Hand4.class, R.id.textView5, true);
        check(Hand5.class, R.id.textView7, false);
        check(Hand6.class, R.id.textView5, false);
        check(Hand7.class, R.id.textView7, true);
    }

    /**
     * Taps picks 1 to 6 in turn until both a wicket and a scoring ball have been seen, up to 300
     * balls. It starts a fresh ten-over innings every 30 balls.
     */
    private static void check(Class<? extends Activity> type, int scoreView, boolean playerBats) {
        boolean wicketSeen = false;
        boolean runsSeen = false;
        Activity innings = null;
        for (int ball = 0; !(wicketSeen && runsSeen); ball++) {
            assertTrue(type.getSimpleName(), ball < 300);
            if (ball % 30 == 0) {
                innings = start(type, intent(type).putExtra("over", 10).putExtra("score", 1000));
            }
            int[] before = numbers(innings, scoreView);
            int chosen = ball % 6 + 1;
            click(innings, new int[] {R.id.imageView11, R.id.imageView12, R.id.imageView13,
                    R.id.imageView14, R.id.imageView15, R.id.imageView16}[chosen - 1]);
            // The computer's number is read after the tap, from the image it now shows.
            int computers = number(innings, R.id.imageView3);
            int[] after = numbers(innings, scoreView);
            if (computers == chosen) {
                wicketSeen = true;
                assertEquals(type.getSimpleName(), before[0], after[0]);
                assertEquals(type.getSimpleName(), before[1] + 1, after[1]);
            } else {
                runsSeen = true;
                // The runs added come from the batting side. In Hand5, a pick of 3 against a
                // computer 5 adds 5; in Hand4 it adds 3.
                assertEquals(type.getSimpleName(), before[0] + (playerBats ? chosen : computers), after[0]);
                assertEquals(type.getSimpleName(), before[1], after[1]);
            }
        }
    }
}
