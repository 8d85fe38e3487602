/*
 * Plays the video stream named by the MOVIE extra in an EasyVideoPlayer that autoplays, loops and
 * goes full screen, with a title and a description panel laid over it. The title shows at start
 * and hides itself after 5 seconds. Frame taps, the remote's centre key and Back toggle these
 * overlays against the player's own controls. Media keys seek, pause, resume and stop playback
 * through the same player field. A short centre press toggles the controls on key-up, while a long
 * press toggles the description panel instead.
 */
package com.quadeDor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.easyvideoplayer.EasyVideoCallback;
import com.afollestad.easyvideoplayer.EasyVideoPlayer;

public class Player_cnx extends AppCompatActivity implements EasyVideoCallback {

    /**
     * tape starts at 1; onClickVideoFrame sets it to 2 only briefly and restores 1 before
     * returning.
     */
    int  x=0,tape=1;
    private EasyVideoPlayer player;

    public LinearLayout linearLayout_description ;
    public TextView movie_name,movie_description;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.player_cnx);
        movie_name = findViewById(R.id.movie_name);
        movie_description = findViewById(R.id.movie_description);
        linearLayout_description = findViewById(R.id.linearLayout_description);

        Intent data_channel_play = getIntent();
        String VOD_movie = data_channel_play.getExtras().getString("MOVIE");
        String VOD_name = data_channel_play.getExtras().getString("NAME");
        String VOD_desc= data_channel_play.getExtras().getString("DESC");

        player = findViewById(R.id.player2);
        player.setCallback(this);
        // Uri.parse takes the MOVIE extra as given; the intent must carry extras, or getExtras()
        // returns null and the reads above throw.
        player.setSource(Uri.parse(VOD_movie));
        player.setAutoPlay(true);
        player.setLoop(true);
        player.setAutoFullscreen(true);
        movie_name.setText(VOD_name);
        movie_description.setText(VOD_desc);
        // Hides the title 5000 ms after the screen opens; the runnable runs on the UI thread
        // through the view's handler.
        movie_name.postDelayed(new Runnable() {
            @Override
            public void run() {
                movie_name.setVisibility(View.GONE);
            }
        },5000);

    }
    @Override
    public void onPause() {
        super.onPause();
        // Pausing when the activity leaves the foreground keeps the stream from playing unseen.
        player.pause();
    }


    @Override
    public void onPreparing(EasyVideoPlayer player) {

    }

    @Override
    public void onPrepared(EasyVideoPlayer player) {

    }

    @Override
    public void onBuffering(int percent) {

    }

    @Override
    public void onError(EasyVideoPlayer player, Exception e) {

    }

    @Override
    public void onCompletion(EasyVideoPlayer player) {

    }

    @Override
    public void onRetry(EasyVideoPlayer player, Uri source) {

    }

    @Override
    public void onSubmit(EasyVideoPlayer player, Uri source) {

    }

    @Override
    public void onClickVideoFrame(EasyVideoPlayer player) {
        // tape enters as 1 on every call, because the branch below always ends by setting it back
        // to 1, so this block keeps it at 1.
        if(tape==2){
                tape=2;
        }else{
            tape=1;
        }

        // So when the title is already visible, a tap only hides the description panel.
        if(tape==1){
            linearLayout_description.setVisibility(View.GONE);
        }
            // When the title is hidden, a tap shows it for another 5 seconds and also shows the
            // description panel, because tape is 2 when the check below runs.
            if (movie_name.getVisibility() == View.GONE) {
                movie_name.setVisibility(View.VISIBLE);
                if(tape==1){
                    tape=2;
                }else {
                    tape=2;
                }

                    // Each tap posts its own timer, so an earlier pending one can hide a title
                    // that was shown again within its 5 seconds.
                    movie_name.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            movie_name.setVisibility(View.GONE);
                        }
                    }, 5000);
                if (tape==2){

                    linearLayout_description.setVisibility(View.VISIBLE);
                    tape=1;
                }else {
                    linearLayout_description.setVisibility(View.GONE);
                }


        }

    }

    @Override
    public void onStarted(EasyVideoPlayer player) {

    }

    @Override
    public void onPaused(EasyVideoPlayer player) {
        player.pause();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean eventProcessed = false;
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER)
        {
            // startTracking lets the framework time this press, so holding the key calls
            // onKeyLongPress.
            event.startTracking();
            eventProcessed = true;
        }else if (keyCode==KeyEvent.KEYCODE_MEDIA_FAST_FORWARD) {
            // Seeks move 100 ms per press; rewinding stops at the start of the stream.
            player.seekTo(player.getCurrentPosition()+100);
            eventProcessed = true;
        }else if(keyCode==KeyEvent.KEYCODE_MEDIA_REWIND){
            // Math.max clamps the target at 0: at 60 ms, a rewind seeks to 0 rather than -40.
            player.seekTo(Math.max(player.getCurrentPosition()-100, 0));
            eventProcessed = true;
        }else if(keyCode==KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE){
            // This key pauses a playing stream and resumes a paused one.
            if(player.isPlaying()){
                player.pause();
            }else{
                player.start();
            }

            eventProcessed = true;
        }else if(keyCode==KeyEvent.KEYCODE_MEDIA_STOP){
            player.stop();

            eventProcessed = true;
        }else if(keyCode==KeyEvent.KEYCODE_BACK){
            // Back dismisses one overlay per press, the title first and then the description, and
            // leaves the player only once both are hidden.
            if (movie_name.getVisibility() == View.VISIBLE) {
                movie_name.setVisibility(View.GONE);
            }else if (linearLayout_description.getVisibility()==View.VISIBLE) {
                linearLayout_description.setVisibility(View.GONE);
            }else{
                onBackPressed();
            }

            eventProcessed = true;
        }

        return  eventProcessed;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean eventProcessed = false;
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER && event.isCanceled())
        {
            // The key-up that ends a long press is canceled: onKeyLongPress has already acted.
            eventProcessed = true;
        }else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER)
        {

            // A short press toggles the player controls; showing them hides both overlays, and
            // hiding them brings back only the title.
            player.toggleControls();
            if(player.isControlsShown()){
               movie_name.setVisibility(View.GONE);
                linearLayout_description.setVisibility(View.GONE);
            }else{
                movie_name.setVisibility(View.VISIBLE);
            }

            eventProcessed = true;
        }else{
            // Keys other than the centre key fall through to the default key-up handling.
            eventProcessed = super.onKeyUp(keyCode, event);
        }
        return  eventProcessed;
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        boolean eventProcessed = false;
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER)
        {
            // A long press swaps the description panel, hiding it if visible and showing it if
            // hidden; the title is hidden in both cases.
            eventProcessed = true;
            if (linearLayout_description.getVisibility()==View.VISIBLE){
                linearLayout_description.setVisibility(View.GONE);
                movie_name.setVisibility(View.GONE);
            }else{
                movie_name.setVisibility(View.GONE);
                linearLayout_description.setVisibility(View.VISIBLE);
            }
        }else{
            eventProcessed = super.onKeyLongPress(keyCode, event);
        }
        return  eventProcessed;
    }

}
