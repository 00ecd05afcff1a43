/*
 * Robolectric tests that drive the level-completed, wrong-answer and watch-video screens by
 * clicking their views, then check which screen opens next, the extras it carries and the new
 * user's gem count. Each activity is started with an Intent holding the extras that screen reads.
 * Gem totals are polled with waitFor rather than asserted once.
 */
package com.calronex.kbcplaytowin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.calronex.kbcplaytowin.AllDilog.GesmDilogWrongAns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VideoTest extends AppHost {

    /**
     * Extras are passed as strings, so the coin views are expected to show "6000" exactly as
     * given, at level "1".
     */
    private static Intent result(Class<?> screen) {
        return new Intent(app(), screen).putExtra("levelcoin", "6000").putExtra("level", "1");
    }

    @Test
    public void levelCompletedShowsCoinsAndItsVideoGivesGemsAndTheNextLevel() throws Exception {
        String uid = newUser();
        Level_Completed done = Robolectric.buildActivity(Level_Completed.class, result(Level_Completed.class)).setup().get();
        assertEquals("6000", done.coin.getText().toString());
        click(done.back);
        next(Screen4_User_Details.class);

        // A second Level_Completed is built for the continue path, because the first one was left
        // through back.
        done = Robolectric.buildActivity(Level_Completed.class, result(Level_Completed.class)).setup().get();
        click(done.continus);
        // Continue opens a dialog, and tapping its yes view leads to level "2" and the gem total
        // awaited below.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        assertEquals("2", next(Screen_main_play.class).getIntent().getStringExtra("level"));
        waitFor(() -> gems(uid) == 10);
    }

    @Test
    public void wrongAnswerVideoGivesAGemAndReplaysTheLevel() throws Exception {
        String uid = newUser();
        Intent intent = new Intent(app(), Watch_Video_play_continue.class).putExtra("level", "4");
        Watch_Video_play_continue watch = Robolectric.buildActivity(Watch_Video_play_continue.class, intent).setup().get();
        click(watch.video);
        assertEquals("4", next(Screen_main_play.class).getIntent().getStringExtra("level"));
        waitFor(() -> gems(uid) == 6);

        // getlevelcoin is static, so setting it before the activity is built decides the coins
        // Wrong_Ans shows after back.
        Screen_main_play.getlevelcoin = 3000;
        watch = Robolectric.buildActivity(Watch_Video_play_continue.class, intent).setup().get();
        click(watch.back);
        assertEquals("3000", next(Wrong_Ans.class).coin.getText().toString());
    }

    @Test
    public void wrongAnsContinueOffersTheVideo() {
        Wrong_Ans wrong = Robolectric.buildActivity(Wrong_Ans.class, result(Wrong_Ans.class)).setup().get();
        assertEquals("6000", wrong.coin.getText().toString());
        click(wrong.continus);
        // Only the dialog's type is checked here; nothing inside it is clicked.
        assertTrue(ShadowDialog.getLatestDialog() instanceof GesmDilogWrongAns);
    }
}
