package com.calronex.kbcplaytowin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.calronex.kbcplaytowin.Network.TopFour;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import gameserver.GameServer;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * What the tests share: the game server stand-in (started once, Connection.IP pointed at it), the
 * host's part of Android (known media, starting what the app asks for), and waiting for answers.
 */
public abstract class AppHost {
    static {
        if (System.getProperty("kbc.server") == null) {
            try {
                System.setProperty("kbc.server", new GameServer("stubs/gameserver/seed.txt", 0).url());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static int users;

    @Before
    public void knownMedia() {
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Signs a new player in on the server and saves it as the app does; returns its uid. */
    static String newUser() throws Exception {
        String email = "player" + (++users) + "-" + System.nanoTime() + "@mail.test";
        JSONObject login = server("login.php", "name=Player" + users + "&email=" + email);
        app().getSharedPreferences("KBC", Context.MODE_PRIVATE).edit().putString("uid", login.getString("uid"))
                .putString("u_name", login.getString("name")).putString("u_f", login.getString("u_f")).commit();
        return login.getString("uid");
    }

    /** Calls the server directly: a GET when post is null, else a form POST. */
    static JSONObject server(String endpoint, String post) throws IOException, org.json.JSONException {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("kbc.server") + "/" + endpoint).openConnection();
        if (post != null) {
            c.setDoOutput(true);
            try (OutputStream os = c.getOutputStream()) {
                os.write(post.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream is = c.getInputStream()) {
            return new JSONObject(new String(is.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** The player as the server holds it (user_detail.php). */
    static JSONObject user(String uid) {
        try {
            return server("user_detail.php", "uid=" + uid);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static int gems(String uid) {
        return user(uid).optInt("diamond");
    }

    /** Launches the app and lets its progress bar run out. */
    static void launch() {
        Robolectric.buildActivity(Screen1_main.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    /** Fills in the sign-in screen and taps its button. */
    static void signIn(chose_opection screen, String name, String email) {
        ((EditText) screen.findViewById(R.id.edtname)).setText(name);
        ((EditText) screen.findViewById(R.id.edtemail)).setText(email);
        click(screen.findViewById(R.id.login));
    }

    /** Runs the main looper, where Volley delivers, until the condition holds (10 s at most). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts, as Android would, the activity the app asked for last; it must be of the given class. */
    static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private final List<ServiceController<TopFour>> topFours = new ArrayList<>();

    /** Starts TopFour, as Android would once home asks for it, and waits until home shows its answer. */
    void startTopFour(Screen4_User_Details home) throws InterruptedException {
        topFours.add(Robolectric.buildService(TopFour.class, new Intent()).create().startCommand(0, 1));
        waitFor(() -> home.findViewById(R.id.play).isEnabled());
    }

    @After
    public void stopTopFour() {
        for (ServiceController<TopFour> topFour : topFours) {
            topFour.destroy();
        }
    }
}
