/*
 * Checks screen-to-screen navigation under Robolectric by starting a screen, tapping a button or
 * Back, and following the started Intent. It covers the home buttons, the four overs choices
 * leading to the toss, Back from the toss and the overs choice, and the buttons and Back on both
 * result screens. It also covers the confirm-before-home dialog on each game screen.
 */
package com.dalvatro.handcricketnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest extends Screens {
    @Test
    public void homePlayOpensOversChoiceAndBattleOpensBattle() {
        Application app = RuntimeEnvironment.getApplication();
        // Hand1 is started with the package's launch Intent, as the launcher would start it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Hand1 home = start(Hand1.class, launch);
        click(home, R.id.button);
        follow(home, Hand2.class);
        assertTrue(home.isFinishing());

        home = start(Hand1.class, launch);
        click(home, R.id.button2);
        follow(home, Hand9.class);
    }

    @Test
    public void eachOversChoiceOpensTheTossWithItsOvers() {
        int[] buttons = {R.id.button, R.id.button2, R.id.button3, R.id.button4};
        int[] overs = {1, 3, 5, 10};
        for (int i = 0; i < buttons.length; i++) {
            Hand2 choice = start(Hand2.class, intent(Hand2.class));
            click(choice, buttons[i]);
            Hand3 toss = follow(choice, Hand3.class);
            assertEquals(overs[i], toss.getIntent().getIntExtra("over", 0));
            // The toss opens straight into its Odd or Even choice.
            assertEquals("Select Odd or Even for Toss", title(dialog()));
        }
    }

    @Test
    public void backFromTossAndOversChoice() {
        Hand3 toss = start(Hand3.class, intent(Hand3.class).putExtra("over", 3));
        back(toss);
        Hand2 choice = follow(toss, Hand2.class);
        back(choice);
        follow(choice, Hand1.class);
    }

    @Test
    public void resultScreenButtonsAndBack() {
        // The result screen's three texts are built from the extras result, yrscore and oscore.
        Intent result = intent(Hand8.class).putExtra("result", "Match is Die")
                .putExtra("yrscore", 20).putExtra("oscore", 20);
        Hand8 screen = start(Hand8.class, result);
        assertEquals("Match is Die", text(screen, R.id.textView7));
        assertEquals("Your Score: 20", text(screen, R.id.textView8));
        assertEquals("Opponent Score: 20", text(screen, R.id.textView9));
        click(screen, R.id.button);
        follow(screen, Hand1.class);

        screen = start(Hand8.class, result);
        // button2 plays again from the overs choice (Hand2).
        click(screen, R.id.button2);
        follow(screen, Hand2.class);

        screen = start(Hand8.class, result);
        back(screen);
        follow(screen, Hand1.class);
    }

    @Test
    public void battleResultButtonsAndBack() {
        Intent result = intent(Hand10.class).putExtra("run", 10).putExtra("strike", 250)
                .putExtra("score", 2500).putExtra("Flag", 0);
        Hand10 screen = start(Hand10.class, result);
        click(screen, R.id.button);
        follow(screen, Hand1.class);

        screen = start(Hand10.class, result);
        click(screen, R.id.button2);
        follow(screen, Hand9.class);

        screen = start(Hand10.class, result);
        back(screen);
        follow(screen, Hand1.class);
    }

    @Test
    public void backToHomeAsksFirstInEveryGame() {
        // Every game screen gets over=1 and score=5, so the same extras start all five.
        for (Class<? extends Activity> type : java.util.List.of(Hand4.class, Hand5.class, Hand6.class, Hand7.class, Hand9.class)) {
            Activity game = start(type, intent(type).putExtra("over", 1).putExtra("score", 5));
            back(game);
            AlertDialog asked = dialog();
            // The title is compared in lower case so its capitalisation may differ between
            // screens.
            assertEquals("back to home", title(asked).toLowerCase());
            press("No");
            assertFalse(asked.isShowing());
            // No only closes the dialog: nothing is started and the screen stays open.
            assertNull(next(game));
            assertFalse(game.isFinishing());

            back(game);
            press("Yes");
            follow(game, Hand1.class);
            assertTrue(game.isFinishing());
        }
    }
}
