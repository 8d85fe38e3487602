/*
 * Plays a bundled intro video full screen and, when it ends, sends the user on according to
 * connectivity. If CheckNetwork.isInternetAvailable reports a connection it opens Login; otherwise
 * it stops playback, shows a short toast and opens No_cnx. Either way the intro then finishes
 * itself, so Back cannot return to it.
 */
package com.quadeDor;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;
import android.widget.VideoView;

public class Intro extends Activity {
    String videopath;
    VideoView videov;
    DataBaseHelper mydatabase;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mydatabase = new DataBaseHelper(this);
        // Window features must be requested before setContentView, which is why the title bar is
        // dropped first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.intro);
        videov = findViewById(R.id.videoView);
        // These z-order calls put the video surface above the rest of the window, so the layout
        // does not cover it.
        videov.setZOrderMediaOverlay(true);
        videov.setZOrderOnTop(true);
        // raw resource id of the intro video
        videopath = "android.resource://" + getPackageName() + "/" + R.raw.intro;
        videov.setVideoURI(Uri.parse(videopath));
        videov.start();
        videov.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
            public void onCompletion(MediaPlayer mp) {
                if(CheckNetwork.isInternetAvailable(Intro.this)){
                    Intent i = new Intent(getBaseContext(),Login.class);
                    startActivity(i);
                    finish();
                }
                else {
                    videov.stopPlayback();
                    Toast.makeText(Intro.this,"No Internet Connection",Toast.LENGTH_SHORT).show();
                    Intent i = new Intent(getBaseContext(),No_cnx.class);
                    startActivity(i);
                    finish();
                }
            }
        });
    }
}
