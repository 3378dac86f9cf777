/*
 * Plays three-over tosses on Hand3 until all four outcomes have been seen: the player winning and
 * taking Batting or Bowling, and the opponent choosing either. Each round alternates the Odd and
 * Even call, taps 3, and works out the winner from the parity of 3 plus the computer's number. It
 * then checks which innings screen starts and that over=3 is passed on.
 */
package com.dalvatro.handcricketnew;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.app.AlertDialog;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TossTest extends Screens {
    /** Plays tosses until both choices after a win and both opponent's choices after a loss were seen. */
    @Test
    public void theCallAndTheNumbersDecideWhoBatsAndTheOversCarryOn() {
        Set<String> seen = new HashSet<>();
        // The round limit stops the test from looping; the final assertion fails if any outcome
        // was never seen.
        for (int round = 0; seen.size() < 4 && round < 300; round++) {
            Hand3 toss = start(Hand3.class, intent(Hand3.class).putExtra("over", 3));
            boolean callsOdd = round % 2 == 0;
            press(callsOdd ? "Odd" : "Even");
            // imageView13 is the player's 3, which imageView2 must then show.
            click(toss, R.id.imageView13);
            assertEquals(3, number(toss, R.id.imageView2));
            // For example, a computer 4 gives 7, which is odd, so an Odd call wins.
            boolean odd = (3 + number(toss, R.id.imageView3)) % 2 != 0;
            AlertDialog outcome = dialog();
            Class<?> opens;
            String path;
            if (odd == callsOdd) {
                assertEquals("You Win The Toss", title(outcome));
                // The first win picks Batting and later wins pick Bowling, so both are covered.
                path = seen.contains("Batting") ? "Bowling" : "Batting";
                press(path);
                opens = path.equals("Batting") ? Hand4.class : Hand6.class;
            } else {
                assertEquals("You Lost The Toss", title(outcome));
                path = message(outcome);
                press("OK");
                // Only "Opponent choose to Batting first" sends the player to bowl (Hand6); any
                // other message leads to batting (Hand4).
                opens = path.equals("Opponent choose to Batting first") ? Hand6.class : Hand4.class;
            }
            Intent started = next(toss);
            assertEquals(opens.getName(), started.getComponent().getClassName());
            assertEquals(3, started.getIntExtra("over", 0));
            // The four keys are Batting, Bowling and the two opponent messages.
            seen.add(path);
        }
        assertEquals(4, seen.size());
    }
}
