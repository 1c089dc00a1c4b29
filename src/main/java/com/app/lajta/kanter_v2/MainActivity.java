/*
 * Shows a full-screen picture with a text description and steps through numbered pairs of them.
 * Swiping left or right on the image, and the onClick, onClickHeart and onClickX handlers, advance
 * a shared Administrator counter, then look up the drawable and string resources by the names it
 * builds.
 */
package com.app.lajta.kanter_v2;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

public class MainActivity extends Activity {

    TextView txt;
    ImageView imageView;
    Administrator admin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        setContentView(R.layout.activity_main);

        getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        txt= findViewById(R.id.leiras);
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/questa_grande_regular.otf");
        txt.setTypeface(font);

        admin = new Administrator();

        imageView = findViewById(R.id.kep);

        imageView.setOnTouchListener(new OnSwipeTouchListener(MainActivity.this) {
            @Override
            public void onSwipeTop() {
                // NOT USED
            }
            @Override
            public void onSwipeRight() {
                // Both horizontal swipe directions move forward; nothing steps back.
                onClick(imageView);
            }
            @Override
            public void onSwipeLeft() {
                onClick(imageView);
            }
            @Override
            public void onSwipeBottom() {
                // NOT USED
            }
        });
    }


    public void onClick(View v) {
        // The counter advances before the lookup, so from the starting value 1 the first call
        // shows entry 2; after 50 it wraps to 1.
        admin.next();
        String img = admin.getImageName();
        String description = admin.getDescriptionName();

        // getIdentifier resolves the "type/name" string within this package and returns 0 when no
        // such resource exists, in which case getDrawable throws Resources.NotFoundException.
        int imageResource = getResources().getIdentifier(img, null, getPackageName());

        Drawable image = getResources().getDrawable(imageResource);

        imageView.setImageDrawable(image);

        int descriptionId = getResources().getIdentifier(description, null, getPackageName());

        String descriptionText = getResources().getString(descriptionId);

        txt.setText(descriptionText);
    }

    /**
     * The heart and X handlers behave identically: each just advances.
     */
    public void onClickHeart(View v){
        onClick(v);
    }

    public void onClickX(View v){
        onClick(v);
    }
}
