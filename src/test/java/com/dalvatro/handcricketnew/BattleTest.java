/*
 * Plays the batting battle under Robolectric and checks the running totals ball by ball until an
 * out. It then goes through the Save Me and Cancel dialogs, checks the figures handed to the
 * result screen, and checks that the next battle offers the saved score to beat. A second test
 * starts the result screen with chosen scores and checks which best the following battle reports.
 */
package com.dalvatro.handcricketnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BattleTest extends Screens {
    /**
     * Indexed by number minus one: imageView11 picks 1 and imageView16 picks 6.
     */
    private static final int[] CHOICES = {R.id.imageView11, R.id.imageView12, R.id.imageView13,
            R.id.imageView14, R.id.imageView15, R.id.imageView16};

    /**
     * Each ball adds its number to the runs, the strike rate is runs * 100 / balls and the score
     * runs * strike rate; an out offers Save Me, which the ads stand-in cannot fill, and Cancel
     * hands on the totals without the losing ball, which the next battle shows as the score to beat.
     */
    @Test
    public void anOutOffersSaveMeAndCancelSavesTheTotalsToBeat() {
        Hand9 battle = start(Hand9.class, intent(Hand9.class));
        assertNull(dialog());
        int runs = 0;
        int balls = 0;
        int chosen = 0;
        while (dialog() == null) {
            // The 300-ball bound makes a battle that never ends fail instead of hanging.
            assertTrue(balls < 300);
            // Picks cycle 1 to 6 and repeat; for example, balls=7 picks 2.
            chosen = balls % 6 + 1;
            click(battle, CHOICES[chosen - 1]);
            balls++;
            runs += chosen;
            assertEquals("Runs: " + runs, text(battle, R.id.textView7));
            // Integer division: after picks 1, 2 and 3 (runs 6, balls 3) the strike rate is
            // 600/3=200 and the score is 6*200=1200.
            assertEquals("Strike Rate: " + runs * 100 / balls, text(battle, R.id.textView8));
            assertEquals("Score: " + runs * (runs * 100 / balls), text(battle, R.id.textView9));
        }
        // An out is a ball where the computer shows the same number as the pick, so imageView3
        // must show the last chosen number.
        assertEquals(chosen, number(battle, R.id.imageView3));
        assertEquals("Save Me", title(dialog()));
        // The expected "Not Available" dialog relies on no rewarded video being loaded; its OK
        // returns to Save Me.
        press("OK");
        assertEquals("Not Available", title(dialog()));
        press("OK");
        assertEquals("Save Me", title(dialog()));
        press("Cancel");

        // The losing ball's runs were added to the running total but are not saved, while the ball
        // count still includes that ball. With picks 1 to 4 and the out on 4, the screen showed 10
        // runs over 4 balls, and the saved figures are runs 6, strike rate 600/4=150 and score
        // 900.
        int savedRuns = runs - chosen;
        int savedStrikeRate = savedRuns * 100 / balls;
        Hand10 result = follow(battle, Hand10.class);
        assertEquals(0, result.getIntent().getIntExtra("Flag", -1));
        assertEquals("Runs: " + savedRuns, text(result, R.id.textView7));
        assertEquals("Strike Rate: " + savedStrikeRate, text(result, R.id.textView8));
        assertEquals("Score: " + savedRuns * savedStrikeRate, text(result, R.id.textView9));

        click(result, R.id.button2);
        follow(result, Hand9.class);
        assertEquals("Beat Your Score", title(dialog()));
        // The dialog message has no space after "Score:", unlike the result screen's text.
        assertEquals("Score:" + savedRuns * savedStrikeRate, message(dialog()));
    }

    @Test
    public void onlyAHigherScoreReplacesTheBest() {
        // Each pair is {score sent, best expected}. The rows share one database within the test,
        // so their order matters: 500 is stored, 200 leaves 500, and 900 replaces it.
        for (int[] scoreAndBest : new int[][] {{500, 500}, {200, 500}, {900, 900}}) {
            Intent result = intent(Hand10.class).putExtra("run", 1).putExtra("strike", 1)
                    .putExtra("score", scoreAndBest[0]);
            start(Hand10.class, result);
            start(Hand9.class, intent(Hand9.class));
            assertEquals("Score:" + scoreAndBest[1], message(dialog()));
            // Closing the dialog lets the next round's dialog() find only the new battle's dialog.
            press("OK");
        }
    }
}
