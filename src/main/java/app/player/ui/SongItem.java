package app.player.ui;

/** One song row: its title, its index into MainActivity.songFiles and its picture. */
public class SongItem {
    public final String title;
    public final int index;
    public final int imageRes;

    public SongItem(String title, int index, int imageRes) {
        this.title = title;
        this.index = index;
        this.imageRes = imageRes;
    }
}
