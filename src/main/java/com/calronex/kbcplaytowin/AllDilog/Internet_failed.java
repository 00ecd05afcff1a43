/*
 * Shows a title-less dialog with one retry button. A click checks connectivity through
 * Connection.isConnectingToInternet with the host activity and shows a waiting toast when offline,
 * and the dialog is dismissed after the click in either case.
 */
package com.calronex.kbcplaytowin.AllDilog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.calronex.kbcplaytowin.Network.Connection;
import com.calronex.kbcplaytowin.R;

public class Internet_failed extends Dialog implements
        View.OnClickListener {

    public Activity c;
    public Dialog d;
    public Button yes, no;

    public Internet_failed(Activity a) {
        super(a);
        this.c = a;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or Android throws when the title
        // bar is removed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);


        setContentView(R.layout.internet_failed);
        yes = findViewById(R.id.tryagain);
        yes.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tryagain:
                if (Connection.isConnectingToInternet(c)) {
                    dismiss();
                } else {
                    Toast.makeText(c, "Please wait internet connection checked.....", Toast.LENGTH_SHORT).show();
                }

                break;
            default:
                break;
        }
        // Runs after the switch for every click, so the dialog closes even when the connectivity
        // check above fails.
        dismiss();
    }

}
