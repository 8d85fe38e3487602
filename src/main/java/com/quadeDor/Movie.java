/*
 * Shows a detail page for one movie, built from the extras it was launched with. The title and
 * description go through Farsi.Convert into the text views, and Picasso loads the IMG URL into the
 * poster. The play button passes the stream URL, title and description to Player_cnx and closes
 * this page.
 */
package com.quadeDor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

public class Movie extends Activity {
Button btn_play;
    ImageView logo;
    TextView name,desc;
    /**
     * These extras are kept in static fields, so they are shared by every Movie instance. They
     * stay set after this activity finishes, until the next onCreate overwrites them.
     */
    static String ACTIVECODE_2;
    static String UID_2;
    static String SERIAL_2;
    static String MODEL_2;
    static String MOVIE_2;
    static String NAME_2;
    static String DESC_2;
    static String IMG_2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.movie);
        name = findViewById(R.id.textView_image_name);
        desc = findViewById(R.id.textView_description_edit);
        logo = findViewById(R.id.imageView_image_name);

        Intent data_channel_play = getIntent();
        // Each read assumes the launching intent carries extras; if getExtras() returns null, this
        // line throws a NullPointerException.
        ACTIVECODE_2 = data_channel_play.getExtras().getString("ACTIVECODE");
        UID_2 = data_channel_play.getExtras().getString("UID");
        SERIAL_2 = data_channel_play.getExtras().getString("SERIAL");
        MODEL_2 = data_channel_play.getExtras().getString("MODEL");
        MOVIE_2 = data_channel_play.getExtras().getString("MOVIE");
        NAME_2 = data_channel_play.getExtras().getString("NAME");
        DESC_2 = data_channel_play.getExtras().getString("DESCRIPTION");
        IMG_2 = data_channel_play.getExtras().getString("IMG");
        name.setText(Farsi.Convert(NAME_2));
        desc.setText(Farsi.Convert(DESC_2));
        Picasso.with(getBaseContext()).load(IMG_2).into(logo);
        btn_play = findViewById(R.id.play_button);
        btn_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent go_play = new Intent(Movie.this,Player_cnx.class);
                go_play.putExtra("MOVIE",MOVIE_2);
                go_play.putExtra("NAME",NAME_2);
                // The description arrives under DESCRIPTION but is sent on as DESC, the key
                // Player_cnx reads. Only the displayed text goes through Farsi.Convert; the raw
                // strings are what get forwarded.
                go_play.putExtra("DESC",DESC_2);
                startActivity(go_play);
                finish();
            }
        });
    }
}
