/*
 * Plays a fixed set of audio tracks bundled as assets, lists them in a scrolling view that native
 * ads are later mixed into, and runs banner, native and interstitial ads around playback. onCreate
 * wires everything: it requests ads, starts a once-a-second timer that shows interstitials on a
 * rotating interval and spreads native ads into the list, builds the list, and prepares the first
 * track without starting it. List taps and the next/prev controls go through playSong, which
 * resets the single MediaPlayer and restarts a 100 ms progress loop on the handler. controlClick
 * and the timer share skipNextAd, so an interstitial shown after clicks makes the timer pass over
 * its next turn. onPause/onResume gate timer ads through isActive, and onDestroy stops the timer
 * and the loop and releases the player.
 */
package com.zallaren.FouadAbdulwahed;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.player.ui.NativeAdListener;
import app.player.ui.NativeAdLoadedListener;
import app.player.ui.PlayButtonListener;
import app.player.ui.SeekBarListener;
import app.player.ui.SongAdapter;
import app.player.ui.SongItem;
import app.player.ui.TimeFormatter;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Handles the three header buttons itself through onClick; the playback controls reach
 * controlClick from outside this file's own listener wiring.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    public AdLoader adLoader;
    public AdView adView;
    public InterstitialAd interstitialAd;
    public Timer timer;
    /**
     * Created on the main thread, so the Runnables it posts run on the UI thread, where views and
     * the player are touched.
     */
    public Handler handler = new Handler();
    /**
     * Holds both SongItem rows and UnifiedNativeAd entries once the timer merges them, which is
     * why the element type is Object.
     */
    public List<Object> songList = new ArrayList<>();

    /**
     * Each header button opens its own content: a share/privacy dialog, the store listing, or a
     * rating dialog.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.more:
                Dialog popupAds = new Dialog(this);
                popupAds.setContentView(R.layout.custompopupads);
                ImageView privacyluk = popupAds.findViewById(R.id.privacyluk);
                ImageView shareme = popupAds.findViewById(R.id.shareme);
                Button back = popupAds.findViewById(R.id.back);

                shareme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("text/plain");
                        share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                        share.putExtra(Intent.EXTRA_TEXT, getString(R.string.shareLinke));
                        // Wraps the send intent in a chooser so the user picks the target app
                        // every time rather than a remembered default.
                        startActivity(Intent.createChooser(share, "مشاركة"));
                    }
                });
                privacyluk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(getApplicationContext().getString(R.string.privacy)));
                        startActivity(intent);
                    }
                });
                back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupAds.cancel();
                    }
                });
                popupAds.show();
                break;
            // Tries the store app's URI first and falls back to the web address when no activity
            // can handle it.
            case R.id.moremusic:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.marketAccount))));
                } catch (ActivityNotFoundException ex) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.urlMarkerAccount))));
                }
                break;
            // The rate dialog has no cancel-on-rate step, so it stays open behind the store page
            // until the close text is tapped.
            case R.id.rate:
                Dialog popupRate = new Dialog(this);
                popupRate.setContentView(R.layout.costumpopup_rate);
                TextView noRate = popupRate.findViewById(R.id.txtclose);
                Button rate = popupRate.findViewById(R.id.okBu);
                rate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(getString(R.string.rateApp)));
                        startActivity(rateIntent);
                    }
                });
                noRate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupRate.cancel();
                    }
                });
                popupRate.show();
                break;

        }

    }



    public static final int ZERO = 0;


    public AppCompatSeekBar seekBar;
    public FloatingActionButton playButton;
    public TextView currentDurationText;
    public TextView totalDurationText;
    public MediaPlayer mediaPlayer;
    public View parentView;

    public ImageButton more;

    public TextView moreMusic;

    public ImageButton rate;

    /**
     * Shuffle and repeat are kept mutually exclusive by controlClick: turning one on turns the
     * other off and resets its tint.
     */
    public boolean shuffle = false;
    public boolean repeat = false;

    /**
     * Index into songFiles, not into songList; it wraps at both ends in controlClick.
     */
    public int songIndex = 0;

    /**
     * Counts calls to maybeShowInterstitial; the fifth call shows an ad and resets it to 0.
     */
    public int adCounter = 0;
    /**
     * Toggles between 0 and 1, so only every second controlClick reaches maybeShowInterstitial.
     */
    public int clickCount = 0;

    /**
     * Seconds counted by the timer since the last interstitial turn.
     */
    public int adTimerTicks = 0;
    public int adIntervalIndex = 0;
    /**
     * Rotating wait lengths in timer ticks (seconds); adIntervalIndex walks them in order and
     * wraps back to the first.
     */
    public int[] adIntervals = {40, 50, 30};

    /**
     * Cleared in onPause and set in onResume, so the timer only shows interstitials while the
     * activity is in the foreground.
     */
    public boolean isActive = true;
    /**
     * Set when a click-driven interstitial is shown, so the timer's next due turn is skipped
     * instead of showing a second ad soon after.
     */
    public boolean skipNextAd = false;

    public RecyclerView songRecyclerView;
    public SongAdapter adapter;
    /**
     * Ensures native ads are merged into songList at most once, even though the timer keeps
     * ticking.
     */
    public boolean songsAdded = false;
    public List<UnifiedNativeAd> nativeAds = new ArrayList<>();

    /**
     * The timer merges native ads only once this is true.
     */
    public boolean songsReady = false;
    public String[] songFiles = {
            "m1.ogg", "m2.ogg", "m3.ogg", "m4.ogg", "m5.ogg", "m6.ogg",
            "m7.ogg", "m8.ogg", "m9.ogg", "m10.ogg", "m11.ogg", "m12.ogg",
            "m13.ogg", "m14.ogg", "m15.ogg", "m16.ogg", "m17.ogg", "m18.ogg",
            "m19.ogg", "m20.ogg", "m21.ogg", "m22.ogg", "m23.ogg"};
    /**
     * Asset name of the track last loaded into the player; kept in step with songIndex.
     */
    public String currentSong = songFiles[0];

    public TimeFormatter timeFormatter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        adView = findViewById(R.id.adView);

        // The banner loads once here; no other code in this class refreshes it.
        adView.loadAd(new AdRequest.Builder().build());

        // build the native ad loader
        String adUnitId = getString(R.string.ad_unit_id);
        AdLoader.Builder loaderBuilder = new AdLoader.Builder(this, adUnitId);
        NativeAdLoadedListener nativeAdLoadedListener = new NativeAdLoadedListener(this);
        loaderBuilder.forUnifiedNativeAd(nativeAdLoadedListener);
        NativeAdListener nativeAdListener = new NativeAdListener(this);
        loaderBuilder.withAdListener(nativeAdListener);
        // build() gives null where the ads SDK fails to build the loader
        adLoader = loaderBuilder.build();

        //testing ads
        AdRequest testRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        // Requests up to five native ads; the loaded-ad listener receives each one.
        if (adLoader != null) adLoader.loadAds(testRequest, 5);
        // Prepare an interstitial ad
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial));
        // Loads the first interstitial now so it can be ready by the time the timer first reaches
        // its interval.
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // Initialize an ad timer that checks for an ad display every second
        timer = new Timer();
        // Ticks every 1000 ms after a 1000 ms delay, but posts the work to the UI thread because
        // the ad and the adapter must be touched there.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // increment the timer's tick count and show the interstitial once it passes the current interval
                        adTimerTicks++;
                        // The check is strictly greater than, so with the first interval of 40 the
                        // first turn falls on tick 41, about 41 seconds after start.
                        if (adTimerTicks > adIntervals[adIntervalIndex]) {
                            if (!skipNextAd) {
                                if (isActive) {
                                    if (interstitialAd.isLoaded()) {
                                        interstitialAd.show();
                                    } else {
                                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                                    }
                                }
                            } else skipNextAd = false;
                            adTimerTicks = 0;
                            adIntervalIndex++;
                            if (adIntervalIndex >= adIntervals.length) {
                                adIntervalIndex = 0;
                            }
                        }
                        // spread the loaded native ads over the song list once
                        if (songsReady && !songsAdded) {
                            if (nativeAds.size() > 0) {
                                // Spacing is list size over ad count plus one. With 23 songs and 5
                                // ads it is 5, so ads go to 0, 5, 10, 15 and 20, each insert
                                // shifting later rows, leaving four songs between ads and seven
                                // after the last. This spacing keeps every insert index within the
                                // list's current length.
                                int spacing = (songList.size() / nativeAds.size()) + 1;
                                int position = 0;

                                for (UnifiedNativeAd ad: nativeAds) {
                                    songList.add(position, ad);
                                    position += spacing;
                                }

                            }

                            // Runs even when no ads arrived, so the list is refreshed and
                            // songsAdded is set once songsReady turns true, whatever the ad count.
                            adapter.notifyDataSetChanged();
                            songsAdded = true;
                        }
                    }
                });
            }
        }, 1000, 1000);

        // Without reloading on close, isLoaded would stay false after the first show and later
        // turns would only log.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        OneSignal.initWithContext(this);
        OneSignal.setAppId(getString(R.string.ONESIGNAL_APP_ID));
        // The header controls are found here and route to this class's onClick.
        more = findViewById(R.id.more);
        moreMusic = findViewById(R.id.moremusic);
        rate = findViewById(R.id.rate);
        // Music App
        final TextView firstText = (TextView) findViewById(R.id.first);
        final TextView secondText = (TextView) findViewById(R.id.second);
        // Drives a marquee from two copies of the header text over 15 seconds per loop, repeating
        // without end.
        final ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(15000L);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                final float progress = (float) animation.getAnimatedValue();
                final float width = firstText.getWidth();
                final float translationX = width * progress;
                firstText.setTranslationX(translationX);
                // The second text trails the first by one full width, so as the first slides out
                // to the right the second slides in from the left, e.g. at progress 0.5 and width
                // 400 they sit at 200 and -200.
                secondText.setTranslationX(translationX - width);
            }
        });
        animator.start();
        more.setOnClickListener(this);
        moreMusic.setOnClickListener(this);
        rate.setOnClickListener(this);
        songRecyclerView = (RecyclerView) findViewById(R.id.news_rv);
        // populate the song list
        songList = new ArrayList<>();
        songList.add(new SongItem("صحيح", 0, R.drawable.aloud));
        songList.add(new SongItem("قلبي الصغير", 1, R.drawable.aloud));
        songList.add(new SongItem("أحبك", 2, R.drawable.aloud));
        songList.add(new SongItem("الزمان", 3, R.drawable.aloud));
        songList.add(new SongItem("انا لست على ما يرام", 4, R.drawable.aloud));
        songList.add(new SongItem("أتخيلك", 5, R.drawable.aloud));
        songList.add(new SongItem("الله جابك", 6, R.drawable.aloud));
        songList.add(new SongItem("أنا صوتك", 7, R.drawable.aloud));
        songList.add(new SongItem("أوصافك عجـب", 8, R.drawable.aloud));
        songList.add(new SongItem("سر المحب", 9, R.drawable.aloud));
        songList.add(new SongItem("قربـك سعيـد", 10, R.drawable.aloud));
        songList.add(new SongItem("لوّك هنــا", 11, R.drawable.aloud));
        songList.add(new SongItem("يا غرامي", 12, R.drawable.aloud));
        songList.add(new SongItem("يالبعيد", 13, R.drawable.aloud));
        songList.add(new SongItem("ياوليد يا نينو", 14, R.drawable.aloud));
        songList.add(new SongItem("كفيت ووفيت", 15, R.drawable.aloud));
        songList.add(new SongItem("اربعه وعشرين ساعه", 16, R.drawable.aloud));
        songList.add(new SongItem("إرحم مشاعرنا", 17, R.drawable.aloud));
        songList.add(new SongItem("غـن", 18, R.drawable.aloud));
        songList.add(new SongItem("حلم ولا علم", 19, R.drawable.aloud));
        songList.add(new SongItem("قلبي معـك", 20, R.drawable.aloud));
        songList.add(new SongItem("فاز بك", 21, R.drawable.aloud));
        songList.add(new SongItem("أبو قلبي", 22, R.drawable.aloud));

        // Row clicks map the tapped row back to its SongItem index and play that track; pos is a
        // position in songList, which may include ads once merged.
        adapter = new SongAdapter(this, songList, new SongAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                songIndex = ((SongItem) songList.get(pos)).index;
                currentSong = songFiles[songIndex];
                playSong(currentSong);
            }
        });

        songRecyclerView.setAdapter(adapter);
        songRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));


        // initialise media parentView and buttons
        parentView = findViewById(R.id.parent_view);
        seekBar = (AppCompatSeekBar) findViewById(R.id.seek_song_progressbar);
        playButton = (FloatingActionButton) findViewById(R.id.btn_play);
        seekBar.setProgress(0);
        // The bar works in ten-thousandths of the track, which updateProgress fills in.
        seekBar.setMax(10000);
        currentDurationText = (TextView) findViewById(R.id.tv_song_current_duration);
        totalDurationText = (TextView) findViewById(R.id.total_duration);
        // initialise MediaPlayer with the first song
        currentSong = songFiles[0];
        songIndex = 0;
        mediaPlayer = new MediaPlayer();
        // Advances automatically when a track ends by replaying the next-button path rather than
        // calling playSong directly.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Auto-advance goes through controlClick, so it counts toward the click-driven
                // interstitial. Repeat steps back one first, so next plays the same track again;
                // shuffle starts next from a random index.
                if (repeat) {
                    // With 23 tracks, index 0 becomes 22, and the next step wraps it back to 0.
                    songIndex = (songIndex + songFiles.length - 1) % songFiles.length;
                } else if (shuffle) {
                    // The next step then adds one, so the track played is the random index plus
                    // one, wrapping 22 to 0.
                    songIndex = new Random().nextInt(songFiles.length);
                }
                controlClick(findViewById(R.id.btn_next));
            }
        });
        // Prepares the first track synchronously but does not start it, so the UI opens paused
        // with its duration shown.
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            AssetFileDescriptor descriptor = getAssets().openFd(currentSong);
            long start = descriptor.getStartOffset();
            long length = descriptor.getLength();
            mediaPlayer.setDataSource(descriptor.getFileDescriptor(), start, length);
            descriptor.close();
            mediaPlayer.prepare();
            mediaPlayer.getAudioSessionId();
        } catch (Exception ioex) {
            Snackbar.make(parentView, "Cannot load audio file", Snackbar.LENGTH_SHORT).show();
        }

        timeFormatter = new TimeFormatter();

        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        playButton.setOnClickListener(new PlayButtonListener(this));
        // Shows the prepared first track's total time and 0 progress without starting the loop.
        updateProgress();
    }

    /**
     * Reposts itself only while the player is playing, so the loop ends on its own after a pause
     * or a track end; playSong starts it again.
     */
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (mediaPlayer.isPlaying()) {
                // repeat every 100 ms
                handler.postDelayed(this, 100);
            }
        }
    };

    /**
     * Reads both times from the player, shows them through TimeFormatter, and maps their ratio
     * onto the seek bar's 0 to 10000 range.
     */
    public final void updateProgress() {
        long totalDuration = mediaPlayer.getDuration();
        long currentDuration = mediaPlayer.getCurrentPosition();

        totalDurationText.setText(timeFormatter.formatTime(totalDuration));
        currentDurationText.setText(timeFormatter.formatTime(currentDuration));

        // E.g. 30000 ms played of 120000 ms gives 0.25, so progress 2500. A total of 0 makes the
        // ratio NaN, which the int cast turns into 0.
        int progress = (int) ((((double) currentDuration / (double) totalDuration)) * 10000);
        seekBar.setProgress(progress);
    }

    /**
     * Counts every call toward the interstitial before looking at which view was clicked, so
     * shuffle and repeat toggles count as much as track changes.
     */
    public void controlClick(View v) {
        // With maybeShowInterstitial needing five calls, an interstitial falls on every tenth
        // controlClick: calls 2, 4, 6 and 8 raise adCounter to 4, and call 10 shows it.
        if (clickCount > 0) {
            maybeShowInterstitial();
            clickCount = 0;
        } else {
            clickCount++;
        }


        String song;
        ImageButton button;
        switch (v.getId()) {
            case R.id.btn_next:
                // jump to next song and play it
                if (songIndex == songFiles.length - 1) {
                    songIndex = 0;
                } else {
                    songIndex++;
                }
                song = songFiles[songIndex];
                currentSong = song;
                playSong(song);
                break;
            case R.id.btn_prev:
                // jump to previous song and play it
                if (songIndex == 0) {
                    songIndex = songFiles.length - 1;
                } else {
                    songIndex--;
                }
                song = songFiles[songIndex];
                currentSong = song;
                playSong(song);
                break;
            case R.id.btn_shuffle:
                // toggle the shuffle state
                if (shuffle) {
                    shuffle = false;
                    button = (ImageButton) v;
                    toggleButtonTint(button);
                } else {
                    shuffle = true;
                    button = (ImageButton) v;
                    toggleButtonTint(button);
                    // Turning shuffle on turns repeat off and flips that button's tint back,
                    // keeping the two states exclusive.
                    if (repeat) {
                        repeat = false;
                        ImageButton other = (ImageButton) findViewById(R.id.btn_repeat);
                        toggleButtonTint(other);
                    }
                }
                break;
            case R.id.btn_repeat:
                // toggle the repeat state
                if (repeat) {
                    repeat = false;
                    button = (ImageButton) v;
                    toggleButtonTint(button);
                } else {
                    repeat = true;
                    button = (ImageButton) v;
                    toggleButtonTint(button);
                    // Same rule as above in the other direction: enabling repeat clears shuffle
                    // and its tint.
                    if (shuffle) {
                        shuffle = false;
                        button = (ImageButton) findViewById(R.id.btn_shuffle);
                        toggleButtonTint(button);
                    }
                }
                break;
            default:

                break;
        }

    }

    /**
     * Shows an interstitial on the fifth call after a reset and sets skipNextAd, even when no ad
     * is loaded, so the timer still passes its next turn.
     */
    public final void maybeShowInterstitial() {
        if (adCounter > 3) {
            skipNextAd = true;
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            adCounter = 0;
        } else {
            adCounter++;
        }
    }

    /**
     * Replaces the default back handling, so back never closes the activity directly; only the
     * dialog's exit choice calls finish.
     */
    @Override
    public void onBackPressed() {

        Dialog popupPremium = new Dialog(this);
        popupPremium.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back or an outside tap cannot dismiss it; one of its buttons must be
        // used.
        popupPremium.setCancelable(false);
        popupPremium.setContentView(R.layout.premum);
        // The button with id exit only closes the dialog and keeps the activity open, while the
        // one with id rate closes both.
        Button stay = popupPremium.findViewById(R.id.exit);
        Button exitApp = popupPremium.findViewById(R.id.rate);
        Button showApps = popupPremium.findViewById(R.id.tryItId);
        stay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupPremium.cancel();
            }
        });
        exitApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupPremium.cancel();
                finish();
            }
        });
        showApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupPremium.cancel();
                Intent viewapps = new Intent(Intent.ACTION_VIEW);
                viewapps.setData(Uri.parse("https://play.google.com/store/apps/developer?id=example_developer"));
                startActivity(viewapps);
            }
        });


        popupPremium.show();

    }

    /**
     * Cancelling the timer stops further ticks, removing the callback ends the progress loop, and
     * release frees the player; no playback call may follow.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stop the ad timer, remove progress updater runnable and release MediaPlayer instance
        timer.cancel();
        handler.removeCallbacks(progressUpdater);
        mediaPlayer.release();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home button closes the activity; any other menu item just shows its title.
        if (id == android.R.id.home) finish();
        else Snackbar.make(parentView, item.getTitle(), Snackbar.LENGTH_SHORT).show();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        isActive = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isActive = true;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Loads a track from assets into the single player, starts it, shows the pause icon and
     * restarts the progress loop; on any failure it shows a message and leaves the player reset.
     */
    public void playSong(String songFile) {
        AssetFileDescriptor descriptor;
        try {
            // stop and reset already playing track
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            descriptor = getAssets().openFd(songFile);
            // Assets sit inside the package, so the start offset locates the track within it. The
            // length then bounds it.
            long start = descriptor.getStartOffset();
            long length = descriptor.getLength();
            mediaPlayer.setDataSource(descriptor.getFileDescriptor(), start, length);
            // Closed right after setDataSource returns, since the player does not read through
            // this descriptor object afterwards.
            descriptor.close();
            // prepare blocks until the track is ready, so start can follow at once.
            mediaPlayer.prepare();
            mediaPlayer.start();
            mediaPlayer.getAudioSessionId();
            // change button icon to pause icon
            playButton.setImageResource(R.drawable.ic_pause);
            // initialise seekbar and restart the one runnable that updates it
            seekBar.setProgress(0);
            seekBar.setMax(10000);
            // Removing first keeps a single loop running; otherwise each track change would add
            // another 100 ms loop.
            handler.removeCallbacks(progressUpdater);
            handler.post(progressUpdater);
        } catch (Exception ioex) {
            Snackbar.make(parentView, "Cannot load audio file", Snackbar.LENGTH_SHORT).show();
        }
    }


    /**
     * Keeps the selected state as a view tag keyed by the button's own id: no tag means
     * unselected, so it tints yellow, tags it and returns true; otherwise it tints dark orange,
     * clears the tag and returns false.
     */
    public final boolean toggleButtonTint(ImageButton button) {
        if (button.getTag(button.getId()) == null) {
            button.setTag(button.getId(), "selected");
            button.setColorFilter(
                    getResources().getColor(R.color.colorYellow),
                    android.graphics.PorterDuff.Mode.SRC_ATOP);
            return true;
        } else {
            button.setColorFilter(
                    getResources().getColor(R.color.colorDarkOrange),
                    android.graphics.PorterDuff.Mode.SRC_ATOP);
            button.setTag(button.getId(), null);
            return false;
        }
    }


}
