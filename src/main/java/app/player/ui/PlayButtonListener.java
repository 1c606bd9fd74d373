package app.player.ui;

import android.view.View;

import com.zallaren.FouadAbdulwahed.MainActivity;
import com.zallaren.FouadAbdulwahed.R;

/**
 * The play button: pauses a playing track, otherwise starts the prepared or paused one from where it
 * stands and restarts the one progress updater, since its chain stops at a pause.
 */
public class PlayButtonListener implements View.OnClickListener {
    private final MainActivity activity;

    public PlayButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.mediaPlayer.isPlaying()) {
            activity.mediaPlayer.pause();
            activity.playButton.setImageResource(R.drawable.ic_play);
        } else {
            activity.mediaPlayer.start();
            activity.playButton.setImageResource(R.drawable.ic_pause);
            activity.handler.removeCallbacks(activity.progressUpdater);
            activity.handler.post(activity.progressUpdater);
        }
    }
}
