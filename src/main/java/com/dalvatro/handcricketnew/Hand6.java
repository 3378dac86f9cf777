/*
 * Runs the first innings of a hand-cricket match in which the player bowls and a random opponent
 * bats. Each tap on one of six number images calls play, which draws the opponent's number from 1
 * to 6, counts a ball, takes a wicket when both numbers match and otherwise adds the opponent's
 * number to the score. The fields carry the innings state between taps: runs, wickets, balls and
 * wickets still to take, seeded from the over count passed in the launching intent. When a wicket
 * or over limit for that over count is reached, a dialog shows the target, and its OK button hands
 * the score and over count to Hand7.
 */
package com.dalvatro.handcricketnew;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class Hand6 extends AppCompatActivity {
    /**
     * chosenImage shows the number the player picked and resultImage the opponent's draw for the
     * same ball.
     */
    ImageView bb1,bb2,bb3,bb4,bb5,bb6,chosenImage,resultImage;
    /**
     * image1 to image6 are the tappable numbers 1 to 6 that the player bowls with.
     */
    ImageView image1,image2,image3,image4,image5,image6,k3,k4,k5,k6;
    /**
     * num is the player's latest pick; overnumber is the over count from the launching intent and
     * also sets the wicket limit.
     */
    int num,score,toss,n,overnumber;
    int zero=0;
    /**
     * repeat holds the opponent's previous draw and repeats counts how many draws in a row matched
     * it.
     */
    int repeat=0,repeats=0;
    int tscore=0,nofov;
    /**
     * out is 1 only for the ball just played; overn and overb are complete overs and balls into
     * the current over, both derived from ballsBowled; wicketsInHand counts down from overnumber.
     */
    int out=0,overb,overn,overno,ballsBowled=0,wicketsInHand,wickets=0;
    String scoreLabel="Opponent Score:",scores,overLabel="Over:",dot=".",slash="/",over;

    /**
     * Plays one ball: num is the player's pick, and the innings state in the fields is updated,
     * checked against the limits and shown in the two labels.
     */
    private void play(int num, int n){
        // Cleared first so a wicket on an earlier ball cannot cancel this ball's runs.
        out=0;
        Random rand=new Random();
        int rno=rand.nextInt(6)+1;

        // keep the opponent from throwing the same number too many times in a row
        if(repeat==rno){
            repeats=repeats+1;
            if(repeats==3){
                if(repeat==6){
                    // 6 cannot be raised within 1 to 6, so it drops to 5 instead.
                    rno=5;
                }
                else{
                    rno=rno+1;
                }
            }
        }
        else{
            repeats=0;
        }
        // The value actually used is stored, so the next draw is compared against what the player
        // saw.
        repeat=rno;

        // Since rno is 1 to 6, exactly one of the six blocks below runs; each shows the drawn
        // image, counts the ball and takes a wicket when the player's number matches.
        if(rno==6){
            resultImage.setImageResource(R.mipmap.ha6);
            ballsBowled=ballsBowled+1;
            if(rno==6&&6==num) {
                // wic keeps its own countdown, so calling it before wickets is incremented does
                // not change its message.
                wic();
                out = 1;
                wickets = wickets + 1;
            }
        }
        if(rno==3){
            resultImage.setImageResource(R.mipmap.ha3);
            ballsBowled=ballsBowled+1;
            if(rno==3&&3==num){
                wic();
                out=1;
                wickets=wickets+1;
            }
        }
        if(rno==4){
            resultImage.setImageResource(R.mipmap.ha4);
            ballsBowled=ballsBowled+1;
            if(rno==4&&4==num){
                wic();
                out=1;
                wickets=wickets+1;
            }
        }
        if(rno==1){
            resultImage.setImageResource(R.mipmap.ha1);
            ballsBowled=ballsBowled+1;
            if(rno==1&&1==num){
                wic();
                out=1;
                wickets=wickets+1;
            }
        }
        if(rno==5){
            resultImage.setImageResource(R.mipmap.ha5);
            ballsBowled=ballsBowled+1;
            if(rno==5&&5==num){
                wic();
                out=1;
                wickets=wickets+1;
            }
        }
        if(rno==2){
            resultImage.setImageResource(R.mipmap.ha2);
            ballsBowled=ballsBowled+1;
            if(rno==2&&2==num){
                wic();
                out=1;
                wickets=wickets+1;
            }
        }

        // Hidden views get no taps, so the numbers cannot be pressed again until the handler
        // restores them 500 ms later.
        image1.setVisibility(View.INVISIBLE);
        image2.setVisibility(View.INVISIBLE);
        image3.setVisibility(View.INVISIBLE);
        image4.setVisibility(View.INVISIBLE);
        image5.setVisibility(View.INVISIBLE);
        image6.setVisibility(View.INVISIBLE);
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

               image1.setVisibility(View.VISIBLE);
                image2.setVisibility(View.VISIBLE);
                image3.setVisibility(View.VISIBLE);
                image4.setVisibility(View.VISIBLE);
                image5.setVisibility(View.VISIBLE);
                image6.setVisibility(View.VISIBLE);
            }

        }, 500);


        toss=rno+num;
        if(n==1&&toss%2!=0){

        }
        if(n==1&&(toss%2)==0){

        }

        if(n==2&&(toss%2)==0){

        }

        if(n==2&&toss%2!=0){


        }
        // Example: 8 balls bowled give overn 1 and overb 2, shown as "Over: 1.2".
        overn=ballsBowled/6;
        overb=ballsBowled%6;

        // Runs are added and then taken back on a wicket, so a matched 4 adds 4 and subtracts 4,
        // leaving the score unchanged.
        tscore=tscore+rno;
        if(out==1){
            tscore=tscore-rno;
        }

        // The innings ends at 1 wicket or 6 balls for a 1-over match, 3 wickets or 18 balls for 3
        // overs, 5 wickets or 30 balls for 5 overs, and at 10 wickets or 60 balls for any count.
        if(wickets==1&&overnumber==1){
            innings();
        }
        else if(overn==1&&overnumber==1){
            innings();
        }
        else if(wickets==3&&overnumber==3){
            innings();
        }
        else if(overn==3&&overnumber==3){
            innings();
        }
        else if(wickets==5&&overnumber==5){
            innings();
        }
        else if(overn==5&&overnumber==5){
            innings();
        }
        else if(wickets==10||overn==10){
            innings();
        }

        // The labels update after the target dialog is raised, so they show the final ball behind
        // it.
        TextView t1=(TextView)findViewById(R.id.textView5);
        scores= scoreLabel+" "+Integer.toString(tscore)+slash+Integer.toString(wickets);
        t1.setText(scores);
        TextView t2=(TextView)findViewById(R.id.textView6);
        over=overLabel+" "+Integer.toString(overn)+dot+Integer.toString(overb);
        t2.setText(over);
    }



    @Override
    public  void onCreate(Bundle savedInstanceState) {
        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hand6);
        // Requests a banner ad for the ad view in the layout.
        AdView mAdView = (AdView) findViewById(R.id.adView3);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        image1=(ImageView)findViewById(R.id.imageView11);
        image2=(ImageView)findViewById(R.id.imageView12);
        image3=(ImageView)findViewById(R.id.imageView13);
        image4=(ImageView)findViewById(R.id.imageView14);
        image5=(ImageView)findViewById(R.id.imageView15);
        image6=(ImageView)findViewById(R.id.imageView16);

        chosenImage=(ImageView)findViewById(R.id.imageView2);
        resultImage=(ImageView)findViewById(R.id.imageView3);


        // tscore starts at 0 here, so the labels open as "Opponent Score: 0/0" and "Over: 0.0".
        if(tscore==0){
            TextView t1=(TextView)findViewById(R.id.textView5);
            scores= scoreLabel+" "+Integer.toString(tscore)+slash+Integer.toString(wickets);
            t1.setText(scores);
            TextView t2=(TextView)findViewById(R.id.textView6);
            over=overLabel+" "+Integer.toString(zero)+dot+Integer.toString(zero);
            t2.setText(over);

        }
        // The launching intent must carry extras; a missing "over" key reads as 0, and no extras
        // at all makes b null.
        Intent were=getIntent();
        Bundle b=were.getExtras();
        overnumber=b.getInt("over");
        // The wickets to take equal the overs chosen, matching the wicket limits checked in play.
        wicketsInHand=overnumber;

        // Each of the six listeners shows its own picture in the chosen slot and bowls that number
        // through play.
        image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chosenImage.setImageResource(R.mipmap.ha1);
                num=1;
                play(num,n);
            }
        });

        image2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                chosenImage.setImageResource(R.mipmap.ha2);
                num=2;
                play(num,n);

            }
        });

        image3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                chosenImage.setImageResource(R.mipmap.ha3);
                num=3;
                play(num,n);

            }
        });

        image4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                chosenImage.setImageResource(R.mipmap.ha4);
                num=4;
                play(num,n);

            }
        });

        image5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                chosenImage.setImageResource(R.mipmap.ha5);
                num=5;
                play(num,n);

            }
        });

        image6.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                chosenImage.setImageResource(R.mipmap.ha6);
                num=6;
                play(num,n);


            }
        });



    }

    @Override
    public void onBackPressed() {
        // Asks before leaving, since going back discards the match in progress.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        // set title
        alertDialogBuilder.setTitle("Back to Home");

        // set dialog message
        alertDialogBuilder
                .setMessage("If You Go back this match will be lost")
                .setCancelable(true)
                .setIcon(R.mipmap.icons1)
                .setPositiveButton("No", new DialogInterface.OnClickListener() {
                    // "No" only closes the dialog and leaves the match running.
                    public void onClick(DialogInterface dialog,int id) {

                        dialog.cancel();
                    }
                })

                .setNegativeButton("Yes", new DialogInterface.OnClickListener() {




                    // "Yes" opens Hand1 and finishes this activity, so back cannot return to the
                    // lost match.
                    public void onClick(DialogInterface dialog,int id) {
                        Intent were=new Intent(Hand6.this,Hand1.class);
                        startActivity(were);
                        finish();

                    }

                });


        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();
    }
    /**
     * Counts down the wickets still to take and shows how many remain; at zero no dialog is shown
     * here, since wickets then equal the over count, which is one of the innings limits checked in
     * play.
     */
    void wic(){
        wicketsInHand=wicketsInHand-1;
        if(wicketsInHand!=0){
            AlertDialog.Builder builder2 = new AlertDialog.Builder(Hand6.this);
            builder2.setTitle("To Win");
            String wicket="Take "+wicketsInHand+" more wickets to All out opponent";
            builder2.setMessage(wicket);

            builder2.setPositiveButton("OK",new DialogInterface.OnClickListener() {

                @Override

                public void onClick(DialogInterface dialog, int which) {

                }

            });

            AlertDialog alert2 = builder2.create();

            alert2.show();

            // Set after show so neither back nor an outside tap can dismiss the message.
            alert2.setCancelable(false);
        }
    }
    /**
     * Shows the target, one more than the opponent's runs: a score of 23 gives 24, with the over
     * count.
     */
    void innings(){
        int targetRuns=tscore+1;
        AlertDialog.Builder builder2 = new AlertDialog.Builder(Hand6.this);
        builder2.setTitle("To Win");
        String target="You need to Score: "+targetRuns+" Runs in "+overnumber+" overs to Win";
        builder2.setMessage(target);

        builder2.setPositiveButton("OK",new DialogInterface.OnClickListener() {

            @Override

            public void onClick(DialogInterface dialog, int which) {
                // The second innings starts only through OK, because the dialog cannot be
                // cancelled.
                startSecondInnings();

            }

        });

        AlertDialog alert2 = builder2.create();

        alert2.show();

        alert2.setCancelable(false);
    }
    /**
     * Re-checks the same limits as play, and when one holds, passes "score" and "over" to Hand7
     * and finishes this activity so back cannot reopen the first innings.
     */
    void startSecondInnings(){
        if(wickets==1&&overnumber==1){
            Intent were=new Intent(Hand6.this,Hand7.class);
            Bundle b=new Bundle();
            b.putInt("score",tscore);
            b.putInt("over",overnumber);
            were.putExtras(b);
            startActivity(were);
            finish();
        }
        else if(overn==1&&overnumber==1){
            Intent were=new Intent(Hand6.this,Hand7.class);
            Bundle b=new Bundle();
            b.putInt("score",tscore);
            b.putInt("over",overnumber);
            were.putExtras(b);
            startActivity(were);
            finish();
        }
        else if(wickets==3&&overnumber==3){
            Intent were=new Intent(Hand6.this,Hand7.class);
            Bundle b=new Bundle();
            b.putInt("score",tscore);
            b.putInt("over",overnumber);
            were.putExtras(b);
            startActivity(were);
            finish();
        }
        else if(overn==3&&overnumber==3){
            Intent were=new Intent(Hand6.this,Hand7.class);
            Bundle b=new Bundle();
            b.putInt("score",tscore);
            b.putInt("over",overnumber);
            were.putExtras(b);
            startActivity(were);
            finish();
        }
        else if(wickets==5&&overnumber==5){
            Intent were=new Intent(Hand6.this,Hand7.class);
            Bundle b=new Bundle();
            b.putInt("score",tscore);
            b.putInt("over",overnumber);
            were.putExtras(b);
            startActivity(were);
            finish();
        }
        else if(overn==5&&overnumber==5){
            Intent were=new Intent(Hand6.this,Hand7.class);
            Bundle b=new Bundle();
            b.putInt("score",tscore);
            b.putInt("over",overnumber);
            were.putExtras(b);
            startActivity(were);
            finish();
        }
        else if(wickets==10||overn==10){
            Intent were=new Intent(Hand6.this,Hand7.class);
            Bundle b=new Bundle();
            b.putInt("score",tscore);
            b.putInt("over",overnumber);
            were.putExtras(b);
            startActivity(were);
            finish();
        }
    }
}
