/*
 * Tests how the app starts. Launch runs Screen1_main until its progress bar ends, then goes to
 * sign-in or home depending on whether a uid is saved. An offline launch keeps the internet dialog
 * up until try again finds a connection, sign-in checks and saves the player, and back on home
 * asks before leaving.
 */
package com.calronex.kbcplaytowin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends AppHost {

    @Test
    public void launchOpensSignInWithoutUidAndHomeWithOne() throws Exception {
        launch();
        // No uid is saved yet, so the launch opens sign-in; newUser then saves one, and a second
        // launch opens home.
        next(chose_opection.class);
        newUser();
        launch();
        next(Screen4_User_Details.class);
    }

    @Test
    public void offlineLaunchShowsInternetFailedUntilTryAgainFindsTheConnection() {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The mobile network info is kept so the connection can be restored later in the test.
        NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        launch();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tryagain));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Still offline, so try again leaves the dialog showing.
        assertTrue(dialog.isShowing());

        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        click(dialog.findViewById(R.id.tryagain));
        assertFalse(dialog.isShowing());
        // Once the dialog closes, idling 5 s lets the launch carry on to sign-in, as no uid is
        // saved.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        next(chose_opection.class);
    }

    private static String signUp(String name, String email) throws Exception {
        chose_opection signIn = Robolectric.buildActivity(chose_opection.class).setup().get();
        signIn(signIn, name, email);
        // Mirrors chose_opection's checks: only input that passes them leads to a request, so only
        // then does the test wait for the screen to finish and open home.
        if (!name.isEmpty() && email.contains("@")) {
            waitFor(signIn::isFinishing);
            next(Screen4_User_Details.class);
        }
        // Returns the u_f the server sent, or null when nothing has been saved.
        return app().getSharedPreferences("KBC", Context.MODE_PRIVATE).getString("u_f", null);
    }

    @Test
    public void signInChecksItsFieldsThenSavesTheUserAndOpensHome() throws Exception {
        signUp("", "new@mail.test");
        assertEquals("please enter your name", ShadowToast.getTextOfLatestToast());
        signUp("Nia", "nia.mail.test");
        assertEquals("please enter valid email", ShadowToast.getTextOfLatestToast());

        // The time in the address makes the email new to the server, so the first sign-in returns
        // "0" and signing in again with the same email returns "1".
        String email = "nia" + System.nanoTime() + "@mail.test";
        assertEquals("0", signUp("Nia", email));
        assertEquals("Nia", app().getSharedPreferences("KBC", Context.MODE_PRIVATE).getString("u_name", null));
        assertEquals("1", signUp("Nia", email));
    }

    @Test
    public void backOnHomeAsksBeforeLeaving() throws Exception {
        newUser();
        Screen4_User_Details home = Robolectric.buildActivity(Screen4_User_Details.class).setup().get();
        home.onBackPressed();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.no));
        assertFalse(home.isFinishing());
        home.onBackPressed();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        assertTrue(home.isFinishing());
    }
}
