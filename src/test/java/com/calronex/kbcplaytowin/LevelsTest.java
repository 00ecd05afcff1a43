/*
 * Tests Check_Level. A helper sets the player's level and coins on the server, opens the screen
 * with matching extras and waits until the server's reply shows on it. The tests then check the
 * buttons' drawables, the previous-level toast and the gem cost of starting a level.
 */
package com.calronex.kbcplaytowin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LevelsTest extends AppHost {

    private static Check_Level levels(String uid, int level) throws Exception {
        server("update_level.php", "uid=" + uid + "&level=" + level + "&que_level=0&coin=300");
        Intent intent = new Intent(app(), Check_Level.class).putExtra("u_level", "" + level)
                .putExtra("u_q_level", "0").putExtra("flag", "1");
        Check_Level levels = Robolectric.buildActivity(Check_Level.class, intent).setup().get();
        // Waiting for the level text lets the server reply land before the checks read coins and
        // gems.
        waitFor(() -> levels.ulevel.getText().toString().equals("" + level));
        return levels;
    }

    @Test
    public void levelsFollowTheServerAndStartingOneTakesItsGems() throws Exception {
        String uid = newUser();
        Check_Level levels = levels(uid, 3);
        assertEquals("300", levels.ucon.getText().toString());
        assertEquals("5", levels.udimon.getText().toString());
        // Level 3 has its own drawable, while 4 and 14 use the u_ ones; tapping 4 then gets the
        // previous-level toast.
        assertEquals(R.drawable.level_three, shadowOf(levels.btn3.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.u_level_four, shadowOf(levels.btn4.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.u_level_fourteen, shadowOf(levels.btn14.getBackground()).getCreatedFromResId());

        click(levels.btn4);
        assertEquals("please Completed previous level", ShadowToast.getTextOfLatestToast());
        click(levels.btn3);
        assertEquals("3", next(Screen_main_play.class).getIntent().getStringExtra("level"));
        // Starting level 3 costs one gem, so the server count goes from 5 to 4.
        waitFor(() -> gems(uid) == 4);
    }

    @Test
    public void highLevelsNeedTwoGems() throws Exception {
        String uid = newUser();
        // Taking 4 of the 5 gems leaves one, short of the two that level 6 costs, so the lessdimon
        // toast shows instead.
        server("gems.php?uid=" + uid + "&gems=4", null);
        click(levels(uid, 7).btn6);
        assertEquals(app().getString(R.string.lessdimon), ShadowToast.getTextOfLatestToast());
    }
}
