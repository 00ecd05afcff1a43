/*
 * Declares an empty support-library fragment with no behavior of its own.
 */
package com.calronex.kbcplaytowin;

import android.support.v4.app.Fragment;

public class ShareImageFragment extends Fragment {
}
