/*
 * Tests the home screen, Screen4_User_Details, against the server that AppHost starts. Each test
 * signs in a new player, opens home and lets TopFour answer before tapping, because play stays
 * disabled until then. The tests check the values home shows, where play and logout lead, the gem
 * changes that free gems and promocodes make on the server, the shared rank, and that starting
 * TopFour twice keeps a single polling chain.
 */
package com.calronex.kbcplaytowin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.calronex.kbcplaytowin.Network.TopFour;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppHost {

    private Screen4_User_Details home() throws Exception {
        Screen4_User_Details home = Robolectric.buildActivity(Screen4_User_Details.class).setup().get();
        // Before TopFour has answered, play must still be off; startTopFour then waits for it to
        // turn on.
        assertFalse(home.findViewById(R.id.play).isEnabled());
        startTopFour(home);
        return home;
    }

    private static String text(Screen4_User_Details home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void topFourFillsHomeAndPlayOpensTheLevels() throws Exception {
        String uid = newUser();
        Screen4_User_Details home = home();
        // A fresh player starts with 0 coins and 5 gems, and the top names come from the server's
        // data.
        assertEquals("0", text(home, R.id.coin));
        assertEquals("5", text(home, R.id.gems));
        assertEquals("Asha", text(home, R.id.top1));
        assertEquals("Ravi", text(home, R.id.top2));
        assertEquals(user(uid).getString("player4"), text(home, R.id.user_level));
        // The online report is logged under "Online User" and counts as done once its reply holds
        // "Sucess".
        waitFor(() -> ShadowLog.getLogsForTag("Online User").stream().anyMatch(log -> log.msg.contains("Sucess")));

        click(home.findViewById(R.id.play));
        Intent levels = next(Check_Level.class).getIntent();
        // A new player at level 1 reaches the levels screen with u_level "1" and flag "1".
        assertEquals("1", levels.getStringExtra("u_level"));
        assertEquals("1", levels.getStringExtra("flag"));
    }

    @Test
    public void playWithoutGemsAsksToGetFreeGems() throws Exception {
        String uid = newUser();
        // Taking the 5 gems a new player holds leaves none, so play shows the gems toast instead
        // of opening the levels.
        server("gems.php?uid=" + uid + "&gems=5", null);
        click(home().findViewById(R.id.play));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("sorry you don't have Enough gems"));
    }

    @Test
    public void freeGemsVideoAddsGemsOnTheServer() throws Exception {
        String uid = newUser();
        click(home().findViewById(R.id.freegems));
        // The video's reward raises the server count from 5 to 7.
        waitFor(() -> gems(uid) == 7);
    }

    @Test
    public void promocodeAddsItsGemsOnce() throws Exception {
        String uid = newUser();
        Screen4_User_Details home = home();
        click(home.findViewById(R.id.promocode));
        // Submitting an empty code is refused with a toast.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        assertEquals("Please Enter Promocode", ShadowToast.getTextOfLatestToast());

        // The same code is entered twice: the first use adds 5 gems and the second is turned away,
        // so the server ends at 5 + 5 = 10.
        for (String answer : new String[]{"5 gems added to your account", "Promocode already used"}) {
            click(home.findViewById(R.id.promocode));
            ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.pcode)).setText("WELCOME5");
            click(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
            waitFor(() -> answer.equals(ShadowToast.getTextOfLatestToast()));
        }
        assertEquals(10, gems(uid));
    }

    @Test
    public void logoutClearsThePreferencesAndOpensSignIn() throws Exception {
        newUser();
        click(home().findViewById(R.id.logout));
        // Logout empties the whole preference file, uid included, so a later launch goes to
        // sign-in.
        assertTrue(app().getSharedPreferences("KBC", Context.MODE_PRIVATE).getAll().isEmpty());
        next(chose_opection.class);
    }

    @Test
    public void shareButtonSharesTheRankTopFourGave() throws Exception {
        String uid = newUser();
        click(home().findViewById(R.id.fb_sharefacebook));
        String rank = user(uid).getString("player4");
        // The logged text carries the server's player4 rank followed by two lowercase letters, and
        // the success toast must follow.
        assertTrue(ShadowLog.getLogsForTag("ShareButton").get(0).msg.matches("share #My_RANK_Is_" + rank + "[a-z]{2}_KBCPLAYTOWIN"));
        assertEquals("Successfully posted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void topFourStartedAgainKeepsOnePollingChain() throws Exception {
        newUser();
        ServiceController<TopFour> topFour = Robolectric.buildService(TopFour.class, new Intent()).create()
                .startCommand(0, 1).startCommand(0, 2);
        try {
            // One answer for each start, then one for the single chain's first cycle 3 s later.
            waitFor(() -> topFourAnswers() >= 3);
            // A further second of waiting would let a fourth answer in if the second start had
            // begun its own chain; exactly 3 shows that it did not.
            Thread.sleep(1000);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(3, topFourAnswers());
        } finally {
            topFour.destroy();
        }
    }

    private static int topFourAnswers() {
        return ShadowLog.getLogsForTag("REsponce top 4 Service").size();
    }
}
