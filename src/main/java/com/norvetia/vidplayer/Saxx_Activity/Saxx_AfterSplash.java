/*
 * Shows a start button that opens the main screen, and turns the back key into a jump to the exit
 * screen.
 */
package com.norvetia.vidplayer.Saxx_Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norvetia.vidplayer.R;

public class Saxx_AfterSplash extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.saxx_after_splash);
        findViewById(R.id.start).setOnClickListener(view -> startActivity(new Intent(this, Saxx_MainActivity.class)));
    }

    @Override
    public void onBackPressed() {
        // Back never calls super, so this screen is not finished and stays under the exit screen.
        startActivity(new Intent(this, Saxx_BackActivity.class));
    }
}
