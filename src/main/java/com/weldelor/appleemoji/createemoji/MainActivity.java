/*
 * Home screen with two buttons that open the emoji maker and the album. On create it sets up the
 * views, sizes the button row from the screen width and initializes ads. Each resume resets a
 * from_smileys flag in preferences, and the back press is first offered to an exit ad helper.
 * openStore opens the app's store page with an app-scheme link and falls back to a web link.
 */
package com.weldelor.appleemoji.createemoji;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.madrid.lona.abc.AdSetup;
import com.madrid.lona.abc.ExitAdHelper;

public class MainActivity extends Activity implements View.OnClickListener {
    private SharedPreferences prefs;
    private LinearLayout buttonContainer;

    private void initViews() {
        findViewById(R.id.btnEmojiMacker).setOnClickListener(this);
        findViewById(R.id.btnMyEmoji).setOnClickListener(this);
        buttonContainer = findViewById(R.id.layoutContrainButton);
        // prefs is assigned here because onResume reads it, and initViews runs from onCreate,
        // which always comes before onResume.
        prefs = getSharedPreferences("name_share", MODE_PRIVATE);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initViews();
        // Button row height follows a 316:211 ratio of half the screen width
        int halfWidth = getResources().getDisplayMetrics().widthPixels / 2;
        // Multiplying before dividing keeps precision: on a 1080 px wide screen halfWidth is 540,
        // and 540*211/316 = 113940/316, which truncates to 360.
        int containerHeight = halfWidth * 211 / 316;
        ViewGroup.LayoutParams layoutParams = buttonContainer.getLayoutParams();
        // The params object is edited in place during onCreate, before the first layout pass, so
        // the new height applies when the row is first laid out.
        layoutParams.height = containerHeight;


        AdSetup.init(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnEmojiMacker:
                startActivity(new Intent(this, ActivityEmojiMaker.class));
                break;
            case R.id.btnMyEmoji:
                startActivity(new Intent(this, ActivityAlbum.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences.Editor editor = prefs.edit();
        // The flag is set to false on every resume, including the first, and apply writes it
        // asynchronously.
        editor.putBoolean("from_smileys", false);
        editor.apply();
    }


    /**
     * When openMarket is true the market: scheme is used, otherwise the amzn: scheme. If no app
     * handles that link, the matching http store page is tried.
     */
    public void openStore(boolean openMarket) {
        try {
            try {
                Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri
                        .parse((openMarket ? "market://details?id=" : "amzn://apps/android?p=")
                                + getPackageName()));
                startActivity(goToMarket);
            } catch (android.content.ActivityNotFoundException anfe) {
                Intent goToMarket = new Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse(((openMarket) ? "http://play.google.com/store/apps/details?id="
                                : "http://www.amazon.com/gp/mas/dl/android?p=")
                                + getPackageName()));
                startActivity(goToMarket);
            }
        } catch (android.content.ActivityNotFoundException anfe2) {
            Toast.makeText(this, "You don't have any app that can open this link", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Leave only when the helper did not take over the back press
        boolean adShown = ExitAdHelper.getInstance(this).tryShow();
        if (!adShown) {
            super.onBackPressed();
        }
    }
}
