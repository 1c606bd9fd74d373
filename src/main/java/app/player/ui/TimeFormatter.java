package app.player.ui;

/**
 * Text of a play time: minutes and two-digit seconds (3:07), with hours in front from one hour on
 * (1:02:03).
 */
public class TimeFormatter {
    public String formatTime(long milliseconds) {
        long seconds = milliseconds / 1000;
        if (seconds >= 3600) {
            return String.format("%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format("%d:%02d", seconds / 60, seconds % 60);
    }
}
