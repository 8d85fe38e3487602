/*
 * Collects an activation code once and passes it to Enter along with device identifiers. On first
 * run, the typed code is saved under ACTIVECODE_SHARE in the private MyPrefs preferences before
 * Enter starts. On later runs, onCreate finds the saved code and forwards to Enter at once, so the
 * form is never shown. The OK button and the remote's centre key run the same submit steps, and
 * Back leaves for the home screen.
 */
package com.quadeDor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class Login extends Activity {


    Button button_login_ok;
    Button button_login_cancel;
    EditText edittext_login;
    SharedPreferences preferences;
    String model_under;
    SharedPreferences.Editor editor;
    /**
     * Holds the saved code read in onCreate; null means no code has been stored yet.
     */
    String get_active="";
    TextView textview_enter_code;


    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.login);
        textview_enter_code = findViewById(R.id.textView_enter_code);
        edittext_login = findViewById(R.id.editText_login);
        button_login_ok = findViewById(R.id.button_login_ok);
        button_login_cancel = findViewById(R.id.button_login_cancel);
        // A stored code makes get_active non-null, which sends control to the forward at the end
        // of onCreate instead of waiting for input.
        get_active = preferences.getString("ACTIVECODE_SHARE",null);
        // replaceAll treats the space as a regex matching every space, so a model such as "Pixel 4
        // XL" becomes "Pixel_4_XL".
        model_under = android.os.Build.MODEL.replaceAll(" ","_");
        button_login_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               edittext_login.setText("");
            }
        });
        button_login_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Empty input only shows a toast; a single character is enough to pass.
                if (edittext_login.length() >=1) {
                    WifiManager manager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    WifiInfo info = manager.getConnectionInfo();
                    String UID = info.getMacAddress();
                    String android_id = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                            Settings.Secure.ANDROID_ID);
                    String ACTIVECODE = edittext_login.getText().toString();
                    // Saving happens only while nothing is stored. Once a code exists, onCreate
                    // has already forwarded and finished, so this is the first-run path.
                    if(get_active == null) {
                        editor = preferences.edit();
                        editor.putString("ACTIVECODE_SHARE", ACTIVECODE);
                        editor.putString("UID_SHARE", UID);
                        // commit writes synchronously, so the code and UID are stored before Enter
                        // starts and this activity finishes.
                        editor.commit();
                        // Enter receives the code, the Wi-Fi MAC address as UID, ANDROID_ID as
                        // SERIAL and the underscored model name.
                        Intent i = new Intent(getBaseContext(), Enter.class);
                        i.putExtra("ACTIVECODE", ACTIVECODE);
                        i.putExtra("UID", UID);
                        i.putExtra("SERIAL", android_id);
                        i.putExtra("MODEL", model_under);
                        startActivity(i);
                        finish();
                    }
                } else {
                    Toast.makeText(getBaseContext(), "No data was entred", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Runs after the listeners are attached. Finishing here closes the form before it is ever
        // displayed, and the saved code, not any typed text, is what gets passed on.
        if(get_active != null){

            String android_id = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            WifiManager manager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = manager.getConnectionInfo();
            String UID = info.getMacAddress();
            Intent ai = new Intent(getBaseContext(), Enter.class);
            ai.putExtra("ACTIVECODE",get_active);
            ai.putExtra("UID", UID);
            ai.putExtra("SERIAL", android_id);
            ai.putExtra("MODEL", model_under);
            startActivity(ai);
            finish();
        }
    }
    /**
     * Handles remote keys: the centre key repeats the OK button's submit steps, so the two must be
     * changed together. Back goes to the home screen rather than to an earlier screen.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean eventProcessed = false;
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER)
        {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            if (edittext_login.length() >=1) {
                WifiManager manager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo info = manager.getConnectionInfo();
                String UID = info.getMacAddress();
                String android_id = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                String ACTIVECODE = edittext_login.getText().toString();
                if(get_active == null) {
                    editor = preferences.edit();
                    editor.putString("ACTIVECODE_SHARE", ACTIVECODE);
                    editor.putString("UID_SHARE", UID);
                    editor.commit();
                    Intent i = new Intent(getBaseContext(), Enter.class);
                    i.putExtra("ACTIVECODE", ACTIVECODE);
                    i.putExtra("UID", UID);
                    i.putExtra("SERIAL", android_id);
                    i.putExtra("MODEL", model_under);
                    startActivity(i);
                    finish();
                }
            } else {
                Toast.makeText(getBaseContext(), "No data was entred", Toast.LENGTH_LONG).show();
            }

            // The centre key counts as consumed whether or not the submit went through.
            eventProcessed = true;
        }else if (keyCode == KeyEvent.KEYCODE_BACK){
            // The home intent sends the user to the launcher, and finishAffinity closes this
            // activity and those below it in the task that share its affinity.
            Intent i = new Intent(Intent.ACTION_MAIN);
            i.addCategory(Intent.CATEGORY_HOME);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finishAffinity();
            eventProcessed = true;
        }

        // Any other key returns false without calling super, so it is reported as unhandled.
        return eventProcessed;
    }
}
