/*
 * Tests the leaderboard, which fills from the server, and Edit_profile, which checks the mobile
 * number and address, reports a failed request, and on success saves both on the server and goes
 * home.
 */
package com.calronex.kbcplaytowin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.net.InetSocketAddress;
import java.net.ProxySelector;
import java.net.ServerSocket;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends AppHost {

    @Test
    public void leaderboardShowsTheTopPlayers() throws Exception {
        leaderboard board = Robolectric.buildActivity(leaderboard.class).setup().get();
        // Waiting for the first name lets the server's reply fill the board.
        waitFor(() -> board.n1.getText().toString().equals("Asha"));
        assertEquals("52000", board.p1.getText().toString());
        assertEquals("Ravi", board.n2.getText().toString());
    }

    @Test
    public void editProfileChecksMobileAndAddressThenSaves() throws Exception {
        String uid = newUser();
        Edit_profile edit = Robolectric.buildActivity(Edit_profile.class).setup().get();
        // Nine digits is rejected as a mobile number; "Road" is then rejected as an address.
        edit.edtmobile.setText("987654321");
        edit.edtaddress.setText("12 Park Road");
        click(edit.submit);
        assertEquals("please enter valid mobile no", ShadowToast.getTextOfLatestToast());
        edit.edtmobile.setText("9876543210");
        edit.edtaddress.setText("Road");
        click(edit.submit);
        assertEquals("please enter valid address", ShadowToast.getTextOfLatestToast());

        edit.edtaddress.setText("12 Park Road");
        ProxySelector direct = ProxySelector.getDefault();
        try (ServerSocket closed = new ServerSocket(0)) {
            // Every connection goes through a proxy that isn't there: the server can't be reached.
            ProxySelector.setDefault(ProxySelector.of(new InetSocketAddress("127.0.0.1", closed.getLocalPort())));
            // The socket is closed here rather than by the try block, so that nothing listens on
            // the port when submit connects.
            closed.close();
            click(edit.submit);
            waitFor(() -> "please try again ".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Restored even if the wait fails, so later tests can reach the server.
            ProxySelector.setDefault(direct);
        }
        // A failed save keeps the form open; the same input then goes through once the proxy is
        // gone.
        assertFalse(edit.isFinishing());
        click(edit.submit);
        waitFor(edit::isFinishing);
        next(Screen4_User_Details.class);
        JSONObject user = user(uid);
        assertEquals("9876543210", user.getString("contact"));
        assertEquals("12 Park Road", user.getString("address"));
    }
}
