package com.calronex.kbcplaytowin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
        Robolectric.buildActivity(Screen1_main.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        chose_opection signIn = next(chose_opection.class);
        ((EditText) signIn.findViewById(R.id.edtname)).setText(System.getProperty("player.name", "Player"));
        ((EditText) signIn.findViewById(R.id.edtemail)).setText(System.getProperty("player.email", "player@mail.test"));
        show(signIn);
        click(signIn.findViewById(R.id.login));
        waitFor(signIn::isFinishing);

        Screen4_User_Details home = next(Screen4_User_Details.class);
        startTopFour();
        waitFor(() -> home.findViewById(R.id.play).isEnabled());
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
