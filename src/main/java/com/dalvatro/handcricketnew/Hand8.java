/*
 * Shows the match result passed in as extras: the result text, the user's score and the opponent's
 * score. It also loads an interstitial ad that is shown as soon as it finishes loading. Its
 * buttons and the back key each open another activity and close this one.
 */
package com.dalvatro.handcricketnew;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Hand8 extends AppCompatActivity {

    InterstitialAd mInterstitialAd;
    private InterstitialAd interstitial;
    String resultText,scoreText,opponentText,note;
    int yourScore,opponentScore;
    String cgpaLabel="Your CGPA is:",scoreLabel="Your Score:",opponentLabel="Opponent Score:";
    @Override
    public void onCreate(Bundle savedInstanceState){
        // The window feature must be requested before setContentView, so these calls come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Expects "result", "yrscore" and "oscore" extras, as sent by Hand7.
        resultText = getIntent().getExtras().getString("result");
        yourScore = getIntent().getExtras().getInt("yrscore");
        opponentScore = getIntent().getExtras().getInt("oscore");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hand8);
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Create the interstitial.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.interstitial_ad_unit_id));

        // Begin loading your interstitial.
        interstitial.loadAd(adRequest);

        // Set an AdListener.
        interstitial.setAdListener(new AdListener() {
            // Shows the interstitial as soon as it has loaded.
            @Override
            public void onAdLoaded() {
                displayInterstitial();
            }
        });

        Button b1=(Button)findViewById(R.id.button);
        Button b2=(Button)findViewById(R.id.button2);
        TextView t1=(TextView)findViewById(R.id.textView7);
        t1.setText(resultText);
        TextView t2=(TextView)findViewById(R.id.textView8);
        scoreText=scoreLabel+" "+Integer.toString(yourScore);
        t2.setText(scoreText);
        TextView t3=(TextView)findViewById(R.id.textView9);
        opponentText=opponentLabel+" "+Integer.toString(opponentScore);
        t3.setText(opponentText);
        // Returns to Hand1 and closes the result screen.
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent were = new Intent(Hand8.this, Hand1.class);
                startActivity(were);
                finish();
            }
        });

        // Opens Hand2 and closes the result screen.
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent were = new Intent(Hand8.this, Hand2.class);
                startActivity(were);
                finish();
            }
        });

    }

    /**
     * Only shows the ad once it has loaded; otherwise it does nothing.
     */
    public void displayInterstitial() {

        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
    @Override
    public void onBackPressed() {

        Intent were = new Intent(this, Hand1.class);
        startActivity(were);
        finish();
    }

}
