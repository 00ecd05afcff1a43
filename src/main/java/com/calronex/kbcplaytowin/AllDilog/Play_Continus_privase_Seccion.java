/*
 * Asks whether to resume a level at a saved question. On yes it opens Screen_main_play at that
 * question.
 */
package com.calronex.kbcplaytowin.AllDilog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.calronex.kbcplaytowin.R;
import com.calronex.kbcplaytowin.Screen_main_play;

public class Play_Continus_privase_Seccion extends Dialog implements
        View.OnClickListener {

    public Activity c;
    public Button yes, no;
    /**
     * Zero-based index of the next question, as a string. For example, "0" is shown as question 1
     * and "4" as question 5.
     */
    String que_level;
    int level;

    public Play_Continus_privase_Seccion(Activity a, String que_level, int level) {
        super(a);
        this.c = a;
        this.que_level = que_level;
        this.level = level;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ask_dilog);
        ((TextView) findViewById(R.id.message)).setText("Continue level " + level + " from question " + (Integer.parseInt(que_level) + 1) + "?");
        yes = findViewById(R.id.yes);
        no = findViewById(R.id.no);
        yes.setOnClickListener(this);
        no.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.yes:
                // Must be set before the activity starts. Screen_main_play reads lode_que in
                // onCreate, and a nonzero value keeps the saved coin total instead of clearing it.
                Screen_main_play.lode_que = Integer.parseInt(que_level);
                Intent i = new Intent(c, Screen_main_play.class);
                // Sent as a string because Screen_main_play reads it with getStringExtra.
                i.putExtra("level", String.valueOf(level));
                c.startActivity(i);
                break;
            default:
                break;
        }
        dismiss();
    }
}
