package com.calronex.kbcplaytowin;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (README): launches the app as Android would, against the game server stand-in,
 * follows the launch, signs a new player in, and prints what each screen shows. Run it with
 * mvn -B test -Dtest=PlayerStart [-Dplayer.name=... -Dplayer.email=...].
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerStart extends AppHost {

    @Test
    public void start() throws Exception {
        launch();
        chose_opection signIn = next(chose_opection.class);
        signIn(signIn, System.getProperty("player.name", "Player"), System.getProperty("player.email", "player@mail.test"));
        show(signIn);
        waitFor(signIn::isFinishing);

        Screen4_User_Details home = next(Screen4_User_Details.class);
        startTopFour(home);
        show(home);
    }

    private static void show(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        show(screen.getWindow().getDecorView());
    }

    private static void show(View view) {
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
            System.out.println("  " + id + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                show(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
