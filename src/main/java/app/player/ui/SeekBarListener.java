package app.player.ui;

import android.media.MediaPlayer;
import android.widget.SeekBar;

import com.zallaren.FouadAbdulwahed.MainActivity;

/**
 * The seek bar: a change made by the user moves playback to progress / 10000 of the track; once the
 * player has moved there, the times and bar show the new position.
 */
public class SeekBarListener implements SeekBar.OnSeekBarChangeListener, MediaPlayer.OnSeekCompleteListener {
    private final MainActivity activity;

    public SeekBarListener(MainActivity activity) {
        this.activity = activity;
        activity.mediaPlayer.setOnSeekCompleteListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            activity.mediaPlayer.seekTo((int) ((long) progress * activity.mediaPlayer.getDuration() / 10000));
        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mediaPlayer) {
        activity.updateProgress();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
