package com.zallaren.FouadAbdulwahed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.player.ui.SongItem;
import app.player.ui.TimeFormatter;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.onesignal.OneSignal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    ActivityController<MainActivity> controller;
    MainActivity a;

    @Before
    public void launch() {
        // Every source reports 10000 ms with no preparation delay, so a track ends after 10 s of
        // idled time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        a = controller.get();
    }

    @After
    public void stopTimer() {
        // The timer runs on its own thread and outlives the test unless cancelled; tests that
        // build another activity cancel the old one and leave the last to this.
        a.timer.cancel();
        // inventory is static in the stub, so a lowered value would carry into later tests.
        AdLoader.inventory = 5;
    }

    void idle(long ms) {
        // Advances the main looper's clock by ms and runs every task due within it, such as the
        // 100 ms progress updater.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Waits for the next tick of the activity's real-time 1 s timer and runs it on the main looper. */
    void tick() throws InterruptedException {
        // Runs what is already queued first, so the looper turns busy below only once the timer
        // thread posts.
        idle(0);
        while (shadowOf(Looper.getMainLooper()).isIdle()) Thread.sleep(10);
        idle(0);
    }

    /** How many times the current time is rewritten while the main looper runs for ms. */
    int timeUpdatesIn(long ms) {
        // An array because the anonymous watcher may change a captured array's content but not a
        // captured local int.
        int[] updates = {0};
        a.currentDurationText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            public void afterTextChanged(Editable s) { updates[0]++; }
        });
        idle(ms);
        return updates[0];
    }

    void tap(int id) {
        a.findViewById(id).performClick();
    }

    TextView row(int position) {
        RecyclerView.Adapter adapter = a.adapter;
        // Binds a fresh holder outside the list's layout, so any position can be read even when it
        // is off screen.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(a.songRecyclerView, 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView.findViewById(R.id.title);
    }

    int resOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    long interstitialsShown() {
        // Log lines accumulate over the test, so this is a running total.
        return ShadowLog.getLogsForTag("Ads").stream().filter(l -> l.msg.equals("interstitial shown")).count();
    }

    String started() {
        // Takes the next started intent off Robolectric's queue, so each call sees the following
        // one.
        return shadowOf(a).getNextStartedActivity().getDataString();
    }

    String snackbar() {
        idle(500);
        return ((TextView) a.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    void pressBack() {
        // Both halves are sent because the back key acts on the up that follows a tracked down.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    View inDialog(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    @Test
    public void startShowsSongsTimesBannerAndSlidingText() {
        assertNotNull(a.findViewById(R.id.parent_view));
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(l -> l.msg.equals("banner requested")));
        // 23 songs and no ads yet: loaded ads join the list only on a timer tick, which has not
        // run.
        assertEquals(23, a.adapter.getItemCount());
        assertEquals("صحيح", row(0).getText());
        assertEquals("أبو قلبي", row(22).getText());
        View songRow = (View) row(22).getParent();
        assertEquals(R.drawable.aloud, resOf(songRow.findViewById(R.id.image)));
        assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(a.mediaPlayer).getState());
        assertEquals("0:10", a.totalDurationText.getText());
        assertEquals("0:00", a.currentDurationText.getText());
        idle(500);
        View first = a.findViewById(R.id.first);
        // The first text has slid right and the second trails it by exactly one width, keeping the
        // two in one strip.
        assertTrue(first.getTranslationX() > 0);
        assertEquals(first.getTranslationX() - first.getWidth(), a.findViewById(R.id.second).getTranslationX(), 0.01);
    }

    @Test
    public void playPausesAndResumesWhereItStoppedOnOneUpdater() {
        tap(R.id.btn_play);
        assertTrue(a.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_pause, resOf(a.playButton));
        idle(2000);
        tap(R.id.btn_play);
        assertFalse(a.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_play, resOf(a.playButton));
        // Idling a further second must not move this, and play must resume from it.
        int stoppedAt = a.mediaPlayer.getCurrentPosition();
        idle(1000);
        tap(R.id.btn_play);
        assertTrue(a.mediaPlayer.isPlaying());
        assertEquals(stoppedAt, a.mediaPlayer.getCurrentPosition());
        tap(R.id.btn_play);
        tap(R.id.btn_play);
        // One 100 ms updater rewrites the time about 10 times a second, 11 allowing for a
        // boundary; an updater left over from the pause and play would push this toward 20.
        assertTrue(timeUpdatesIn(1000) <= 11);
    }

    @Test
    public void progressFollowsThePlayerEvery100MsOnOneUpdater() {
        tap(R.id.btn_play);
        idle(2500);
        // About 2500 ms; whole seconds are cut off, giving 0:02, not 0:03.
        assertEquals("0:02", a.currentDurationText.getText());
        assertEquals("0:10", a.totalDurationText.getText());
        // Progress runs to 10000 over a 10000 ms track, so it tracks the position in ms to within
        // one update step.
        assertEquals(a.mediaPlayer.getCurrentPosition(), a.seekBar.getProgress(), 100);
        tap(R.id.btn_next);
        assertTrue(timeUpdatesIn(1000) <= 11);
    }

    @Test
    public void draggingTheSeekBarMovesPlayback() {
        // Set from code, so fromUser is false and no seek happens.
        a.seekBar.setProgress(9000);
        idle(0);
        assertEquals(0, a.mediaPlayer.getCurrentPosition());
        // Midway between the paddings, which the touch turns into progress 5000 and a seek to 5000
        // × 10000 / 10000 = 5000 ms.
        float x = a.seekBar.getPaddingLeft() + (a.seekBar.getWidth() - a.seekBar.getPaddingLeft() - a.seekBar.getPaddingRight()) * 0.5f;
        long now = SystemClock.uptimeMillis();
        a.seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
        a.seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 5, 0));
        idle(0);
        assertEquals(5000, a.mediaPlayer.getCurrentPosition());
        // Refreshed by onSeekComplete once the player reports the seek done.
        assertEquals("0:05", a.currentDurationText.getText());
        assertEquals(5000, a.seekBar.getProgress());
    }

    @Test
    public void nextAndPreviousWrapAndAFinishedTrackGoesOnRepeatsOrShuffles() {
        // Previous from song 0 wraps to index 22, whose file is m23.ogg since file numbers start
        // at 1.
        tap(R.id.btn_prev);
        assertEquals(22, a.songIndex);
        assertEquals("m23.ogg", a.currentSong);
        assertTrue(a.mediaPlayer.isPlaying());
        tap(R.id.btn_next);
        assertEquals(0, a.songIndex);
        tap(R.id.btn_next);
        assertEquals("m2.ogg", a.currentSong);
        // 10100 ms lets the 10 s track end; with neither mode on, play goes on from index 1 to 2.
        idle(10100);
        assertEquals(2, a.songIndex);
        assertTrue(a.mediaPlayer.isPlaying());
        tap(R.id.btn_repeat);
        idle(10100);
        assertEquals(2, a.songIndex);
        assertTrue(a.mediaPlayer.isPlaying());
        tap(R.id.btn_shuffle);
        boolean jumped = false;
        for (int track = 0; track < 5; track++) {
            int before = a.songIndex;
            idle(10100);
            // Shuffle shows once a finished track is followed by anything but the next index,
            // wrapping at 23.
            jumped |= a.songIndex != (before + 1) % 23;
        }
        assertTrue(jumped);
    }

    @Test
    public void shuffleAndRepeatExcludeEachOtherWithTheirTints() {
        ImageButton shuffle = a.findViewById(R.id.btn_shuffle);
        ImageButton repeat = a.findViewById(R.id.btn_repeat);
        // Yellow marks a mode as on and dark orange as off.
        PorterDuffColorFilter on = new PorterDuffColorFilter(a.getColor(R.color.colorYellow), PorterDuff.Mode.SRC_ATOP);
        PorterDuffColorFilter off = new PorterDuffColorFilter(a.getColor(R.color.colorDarkOrange), PorterDuff.Mode.SRC_ATOP);
        tap(R.id.btn_shuffle);
        assertTrue(a.shuffle);
        assertEquals(on, shuffle.getColorFilter());
        tap(R.id.btn_repeat);
        assertTrue(a.repeat);
        assertFalse(a.shuffle);
        assertEquals(on, repeat.getColorFilter());
        assertEquals(off, shuffle.getColorFilter());
        tap(R.id.btn_shuffle);
        assertFalse(a.repeat);
        assertEquals(off, repeat.getColorFilter());
        tap(R.id.btn_shuffle);
        assertFalse(a.shuffle);
        assertEquals(off, shuffle.getColorFilter());
    }

    @Test
    public void tappingASongRowPlaysItAndAnAdRowNothing() throws InterruptedException {
        idle(100);
        a.songRecyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(2, a.songIndex);
        assertEquals("m3.ogg", a.currentSong);
        assertTrue(a.mediaPlayer.isPlaying());
        tap(R.id.btn_play);
        // The tick mixes the loaded ads in, after which position 0 is an ad row.
        tick();
        idle(100);
        a.songRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Nothing restarts and the index stays 2, since ad rows carry no click listener.
        assertFalse(a.mediaPlayer.isPlaying());
        assertEquals(2, a.songIndex);
    }

    @Test
    public void loadedNativeAdsAreMixedIntoTheListOnce() throws InterruptedException {
        assertEquals(5, a.nativeAds.size());
        tick();
        // The second tick checks the ads go in only once: 23 songs plus 5 ads make 28.
        tick();
        assertEquals(28, a.songList.size());
        for (int position : new int[] {0, 5, 10, 15, 20}) {
            // Ad i, counted from 0, sits at position 5 × i.
            assertEquals(a.nativeAds.get(position / 5), a.songList.get(position));
        }
        // Position 5 holds the second ad, whose stub headline is Ad 2.
        assertEquals("Ad · Ad 2", row(5).getText());
        assertEquals("صحيح", row(1).getText());
    }

    @Test
    public void afterAFailedNativeLoadTheListTakesTheAdsThatCame() throws InterruptedException {
        // The launched activity's timer is stopped before a is replaced.
        a.timer.cancel();
        // The stub delivers two ads, then reports a failure with loading false, so songsReady is
        // set.
        AdLoader.inventory = 2;
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        tick();
        // 23 songs plus the 2 ads that came.
        assertEquals(25, a.songList.size());
        assertTrue(a.songList.get(12) instanceof UnifiedNativeAd);
        a.timer.cancel();
        // With none in stock the failure comes at once, and the list is still taken, with no ads,
        // as 23 rows.
        AdLoader.inventory = 0;
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        tick();
        assertTrue(a.songsAdded);
        assertEquals(23, a.songList.size());
    }

    @Test
    public void timedInterstitialsFollow40Then50Then30SecondsAndSkipOneAfterAClickDrivenAd() throws InterruptedException {
        // Starting at 40 makes the first, 40 s interval due on the next tick.
        a.adTimerTicks = 40;
        tick();
        assertEquals(1, interstitialsShown());
        // From 49 the 50 s interval is not due on the next tick but is on the one after.
        a.adTimerTicks = 49;
        tick();
        assertEquals(1, interstitialsShown());
        tick();
        assertEquals(2, interstitialsShown());
        a.adTimerTicks = 30;
        tick();
        assertEquals(3, interstitialsShown());
        // After the 30 s interval the index wraps back to the first of the three.
        assertEquals(0, a.adIntervalIndex);
        // A due ad with skipNextAd set is not shown, but the flag is cleared and the interval
        // index still moves on.
        a.skipNextAd = true;
        a.adTimerTicks = 40;
        tick();
        assertEquals(3, interstitialsShown());
        assertFalse(a.skipNextAd);
        assertEquals(1, a.adIntervalIndex);
    }

    @Test
    public void everyTenthControlClickShowsTheInterstitialAndClosingItLoadsTheNext() {
        for (int click = 1; click <= 20; click++) {
            tap(click % 2 == 0 ? R.id.btn_shuffle : R.id.btn_next);
            // Integer division: no ad for clicks 1 to 9, one from click 10, two at 20.
            assertEquals(click / 10, interstitialsShown());
        }
        // The stub closes a shown ad at once and closing loads the next, so one is ready again.
        assertTrue(a.interstitialAd.isLoaded());
        // A click-driven ad marks the next timed ad to be skipped.
        assertTrue(a.skipNextAd);
    }

    @Test
    public void moreDialogSharesOpensPrivacyAndCloses() {
        tap(R.id.more);
        Dialog dialog = ShadowDialog.getLatestDialog();
        inDialog(R.id.shareme).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(a.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(a.getString(R.string.shareLinke), share.getStringExtra(Intent.EXTRA_TEXT));
        inDialog(R.id.privacyluk).performClick();
        assertEquals(a.getString(R.string.privacy), started());
        inDialog(R.id.back).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void moreMusicOpensTheStoreOrElseTheWebPage() {
        tap(R.id.moremusic);
        assertEquals(a.getString(R.string.marketAccount), started());
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(a.getString(R.string.urlMarkerAccount)));
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        // Starting an intent that no activity resolves now throws; only the web intent resolves,
        // so the second tap falls back to the web page.
        shadowOf(a.getApplication()).checkActivities(true);
        tap(R.id.moremusic);
        assertEquals(a.getString(R.string.urlMarkerAccount), started());
    }

    @Test
    public void rateDialogOpensTheStoreAndCloses() {
        tap(R.id.rate);
        Dialog dialog = ShadowDialog.getLatestDialog();
        inDialog(R.id.okBu).performClick();
        assertEquals(a.getString(R.string.rateApp), started());
        inDialog(R.id.txtclose).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backOpensTheExitDialog() {
        pressBack();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Exit only closes the dialog; its rate button below closes it and finishes the activity.
        inDialog(R.id.exit).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(a.isFinishing());
        pressBack();
        inDialog(R.id.tryItId).performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=example_developer", started());
        pressBack();
        dialog = ShadowDialog.getLatestDialog();
        inDialog(R.id.rate).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(a.isFinishing());
    }

    @Test
    public void optionsHomeFinishesAndAnotherItemShowsItsTitle() {
        a.onOptionsItemSelected(new RoboMenuItem(R.id.more).setTitle("Settings"));
        assertEquals("Settings", snackbar());
        assertFalse(a.isFinishing());
        a.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(a.isFinishing());
    }

    @Test
    public void pushServiceStartsWithTheAppId() {
        assertEquals(a, OneSignal.context);
        assertEquals(a.getString(R.string.ONESIGNAL_APP_ID), OneSignal.appId);
    }

    @Test
    public void pausedShowsNoTimedAdAndCloseStopsThePlayer() throws InterruptedException {
        controller.pause();
        // A timed ad that comes due while paused is not shown.
        a.adTimerTicks = 40;
        tick();
        assertEquals(0, interstitialsShown());
        controller.resume();
        a.adTimerTicks = 50;
        tick();
        assertEquals(1, interstitialsShown());
        tap(R.id.btn_play);
        controller.pause().stop().destroy();
        // Teardown removes the progress updater and releases the player, which Robolectric records
        // as END.
        assertFalse(a.handler.hasCallbacks(a.progressUpdater));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(a.mediaPlayer).getState());
        idle(0);
        int ticks = a.adTimerTicks;
        // More than one timer period of real time passes; an unchanged counter shows the timer
        // stopped with the activity.
        Thread.sleep(1500);
        idle(0);
        assertEquals(ticks, a.adTimerTicks);
    }

    @Test
    public void aTrackThatCannotLoadShowsAMessage() {
        a.playSong("missing.ogg");
        assertEquals("Cannot load audio file", snackbar());
    }

    @Test
    public void timeFormatterPadsSecondsAndAddsHoursFromOneHour() {
        TimeFormatter formatter = new TimeFormatter();
        assertEquals("3:07", formatter.formatTime(187000));
        // 3599999 ms is 3599 whole seconds, one short of an hour, so no hours field; 3723000 ms is
        // 1 h 2 min 3 s.
        assertEquals("59:59", formatter.formatTime(3599999));
        assertEquals("1:02:03", formatter.formatTime(3723000));
    }
}
