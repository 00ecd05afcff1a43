/*
 * Shows a yes/no confirmation dialog using the shared ask_dilog layout. Pressing yes finishes the
 * activity that owns the dialog, and either button then closes the dialog.
 */
package com.calronex.kbcplaytowin.AllDilog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.calronex.kbcplaytowin.R;

public class ExitDilog extends Dialog implements
        View.OnClickListener {

    /**
     * The activity passed in, kept so that yes can finish it.
     */
    public Activity c;
    public Button yes, no;

    public ExitDilog(Activity a) {
        super(a);
        this.c = a;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because a window feature cannot be requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ask_dilog);
        ((TextView) findViewById(R.id.message)).setText("Do you want to exit?");
        yes = findViewById(R.id.yes);
        no = findViewById(R.id.no);
        yes.setOnClickListener(this);
        no.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only yes does extra work; every other click falls through to the dismiss below.
        switch (v.getId()) {
            case R.id.yes:
                c.finish();
                break;
            default:
                break;
        }
        dismiss();
    }
}
