/*
 * Tests Screen_main_play and its parts. One helper resets the static question index, opens a level
 * and waits for its questions; others find the right or a wrong option and read the highlighted
 * ladder row. The tests cover a level answered to the end, wrong answers and time-outs leading to
 * the video offer, fifty-fifty, resuming at a saved question, recycling a ladder row, and that
 * every sound player ends up released.
 */
package com.calronex.kbcplaytowin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calronex.kbcplaytowin.Adapter.Coin_Adapter;
import com.calronex.kbcplaytowin.BeenClass.List_coin;
import com.calronex.kbcplaytowin.Function.sound;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class PlayTest extends AppHost {

    private static Screen_main_play play(String level) throws Exception {
        // lode_que is static, so without this reset an earlier test's position would carry into
        // this one.
        Screen_main_play.lode_que = 0;
        Intent intent = new Intent(app(), Screen_main_play.class).putExtra("level", level);
        Screen_main_play play = Robolectric.buildActivity(Screen_main_play.class, intent).setup().get();
        waitFor(() -> play.questions != null);
        return play;
    }

    private static JSONObject shown(Screen_main_play play) throws Exception {
        return play.questions.getJSONObject(Screen_main_play.lode_que);
    }

    private static Button answer(Screen_main_play play, boolean right) throws Exception {
        // The answer key's position in KEYS picks the matching button; a wrong answer is the next
        // button round, so key index 3 gives option 0.
        int ans = Arrays.asList(Screen_main_play.KEYS).indexOf(shown(play).getString("ans"));
        return play.options[right ? ans : (ans + 1) % 4];
    }

    /** The ladder row drawn highlighted: number and coin in white. */
    private static String highlighted(Screen_main_play play) {
        // Idling 100 ms lets the ladder lay out its rows before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (int i = 0; i < play.coinlist.getChildCount(); i++) {
            View row = play.coinlist.getChildAt(i);
            TextView no = row.findViewById(R.id.no);
            if (no.getCurrentTextColor() == Color.WHITE) {
                // Gives "number:coin" for the white row.
                return no.getText() + ":" + ((TextView) row.findViewById(R.id.coin)).getText();
            }
        }
        // null when no row is white.
        return null;
    }

    @Test
    public void levelAnsweredRightToTheEndCompletesIt() throws Exception {
        String uid = newUser();
        Screen_main_play play = play("1");
        for (int q = 0; q < 3; q++) {
            assertEquals(shown(play).getString("que"), play.que.getText().toString());
            // The highlight follows the question: row q + 1, showing that question's coin.
            assertEquals((q + 1) + ":" + shown(play).getString("coin"), highlighted(play));
            click(answer(play, true));
        }
        Intent completed = next(Level_Completed.class).getIntent();
        // Three right answers at level 1 pay 6000 coins, and the server then holds those coins
        // with the player moved to level 2.
        assertEquals("6000", completed.getStringExtra("levelcoin"));
        assertEquals("1", completed.getStringExtra("level"));
        waitFor(() -> user(uid).optInt("coin") == 6000 && user(uid).optInt("level") == 2);
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void aRecycledLadderRowLosesTheHighlight() {
        RecyclerView.Adapter ladder = new Coin_Adapter(Arrays.asList(new List_coin("1000", 0), new List_coin("2000", 1)), app(), 0);
        // Binding one holder first to row 0 and then to row 1 imitates recycling, so the second
        // bind must undo any highlight the first one set.
        RecyclerView.ViewHolder row = ladder.createViewHolder(new LinearLayout(app()), 0);
        ladder.bindViewHolder(row, 0);
        ladder.bindViewHolder(row, 1);
        assertEquals(Color.BLACK, ((TextView) row.itemView.findViewById(R.id.no)).getCurrentTextColor());
        assertEquals(Color.BLACK, ((TextView) row.itemView.findViewById(R.id.coin)).getCurrentTextColor());
        assertNull(row.itemView.getBackground());
    }

    @Test
    public void soundsAreReleasedOncePlayedOrStopped() {
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        sound.StartSoundans(app());
        sound.StartSound_Right_Ans(app());
        // AppHost gives every media file 100 ms, so one second lets the first two sounds finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        sound.StartSoundLeaderbord(app());
        sound.stopSound(app());
        // Each of the three players, two finished and one stopped, must reach END, the released
        // state.
        assertEquals(3, players.size());
        for (MediaPlayer player : players) {
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        }
    }

    @Test
    public void wrongAnswerOffersTheVideoForTheLevel() throws Exception {
        newUser();
        Screen_main_play play = play("2");
        // A wrong option passes the level on to the video screen.
        click(answer(play, false));
        assertEquals("2", next(Watch_Video_play_continue.class).getIntent().getStringExtra("level"));
    }

    @Test
    public void timeUpOffersTheVideoToo() throws Exception {
        newUser();
        play("3");
        // 46 s of main-looper time lets the question's countdown run out with no answer given.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(46));
        assertEquals("3", next(Watch_Video_play_continue.class).getIntent().getStringExtra("level"));
    }

    @Test
    public void fiftyFiftyHidesTwoWrongAnswersOncePerLevel() throws Exception {
        newUser();
        Screen_main_play play = play("4");
        click(play.fifty);
        Button right = answer(play, true);
        int hidden = 0;
        for (Button option : play.options) {
            hidden += option.getVisibility() == View.INVISIBLE ? 1 : 0;
        }
        assertEquals(2, hidden);
        assertEquals(View.VISIBLE, right.getVisibility());

        // After the right answer the next question shows all four options again, and fifty stays
        // disabled.
        click(right);
        assertFalse(play.fifty.isEnabled());
        for (Button option : play.options) {
            assertEquals(View.VISIBLE, option.getVisibility());
        }
    }

    @Test
    public void continueDialogStartsAtTheSavedQuestion() throws Exception {
        newUser();
        // flag "0" with a saved question index of 1 makes Check_Level ask whether to continue; yes
        // opens level 2 at that question.
        Intent intent = new Intent(app(), Check_Level.class).putExtra("u_level", "2")
                .putExtra("u_q_level", "1").putExtra("flag", "0");
        Robolectric.buildActivity(Check_Level.class, intent).setup();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        Screen_main_play play = next(Screen_main_play.class);
        assertEquals("2", play.getIntent().getStringExtra("level"));
        waitFor(() -> play.questions != null);
        // The resumed game starts at question index 1, the second question.
        assertEquals(1, Screen_main_play.lode_que);
        assertEquals(shown(play).getString("que"), play.que.getText().toString());
    }
}
