/*
 * Video player screen inherited whole from SimplifyVideoActivity; onAppKill just delegates upward.
 */
package com.lannemex.mm;

import com.brimetia.exosimplify.ui.SimplifyVideoActivity;

public class VideoPlayerActivity extends SimplifyVideoActivity {
    @Override
    public void onAppKill() {
        super.onAppKill();
    }
}
