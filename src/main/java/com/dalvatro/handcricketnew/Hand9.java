/*
 * Runs a one-player hand-cricket batting innings. Each tap on one of six number images adds that
 * number to the runs, counts a ball and calls play. play draws a random 1–6 for the computer and
 * marks the batsman out when both numbers match. It also recomputes the strike rate and score from
 * the shared runs and ball counters. On an out, the player can watch a rewarded video to continue
 * or cancel, which sends the totals without the losing ball to Hand10. onCreate opens a local
 * SQLite table and, if a row with no=1 exists, shows its stored score as a target.
 */
package com.dalvatro.handcricketnew;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.Random;

public class Hand9 extends AppCompatActivity implements RewardedVideoAdListener{
    /**
     * Set to 1 by play when the computer's number equals the player's; only onRewarded puts it
     * back to 0.
     */
    int out=0;
    int num=0;
    /**
     * Running total of every tapped number; the click handlers add to it before calling play, so
     * it already holds the current ball's runs.
     */
    int runs=0;
    int strikeRate=0;
    int battingScore=0;
    /**
     * Snapshot taken on an out and reduced by the losing ball's runs; the saved values are what
     * the Cancel path shows and passes to Hand10.
     */
    int savedRuns;
    int savedStrikeRate=0;
    int savedBattingScore=0;
    int savedBalls=0;
    /**
     * Becomes 1 once a rewarded video is shown and is never lowered here, so Hand10 receives 1 if
     * a video was shown at any point in the innings.
     */
    int flag=0;
    int storedScore;
    ImageView chosenImage;
    ImageView resultImage;
    ImageView image1, image2, image3, image4, image5, image6;
    ImageView ballView1,ballView2,ballView3,ballView4,ballView5,ballView6,keyView3,keyView4,keyView5,keyView6;
    TextView runsView, strikeRateView,scoreView;
    String runsText,strikeRateText,scoreText;
    String runsLabel= "Runs:";
    String storedScoreText2="";
    String strikeRateLabel= "Strike Rate:";
    String scoreLabel= "Score:";
    int toss;
    /**
     * Balls faced; it is incremented before each play call, so play's balls argument is at least 1
     * and the strike-rate division never divides by zero.
     */
    int ballCount;
    int score;
    String storedScoreText;
    String scores;
    private RewardedVideoAd videoad;
    Button unusedButton;
    SQLiteDatabase db;
    boolean tableEmpty;
    private void play(int num, int balls){
        Random r = new Random();
        // nextInt(6) + 1 gives 1 to 6, one value for each of the six image resources below.
        int rno=r.nextInt(6) + 1;
        // The batsman is out when the computer shows the same number
        if(rno==6) {
            // Exactly one of the six blocks runs because rno holds a single value; each shows the
            // computer's number in resultImage.
            resultImage.setImageResource(R.mipmap.ha6);
            if(rno==6 && 6==num) {
                out = 1;
            }
        }
        if(rno==3) {
            resultImage.setImageResource(R.mipmap.ha3);
            if(rno==3 && 3==num) {
                out = 1;
            }
        }
        if(rno==4) {
            resultImage.setImageResource(R.mipmap.ha4);
            if(rno==4 && 4==num) {
                out = 1;
            }        }
        if(rno==1) {
            resultImage.setImageResource(R.mipmap.ha1);
            if(rno==1 && 1==num) {
                out = 1;
            }
        }
        if(rno==5) {
            resultImage.setImageResource(R.mipmap.ha5);
            if(rno==5 && 5==num) {
                out = 1;
            }
        }
        if(rno==2) {
            resultImage.setImageResource(R.mipmap.ha2);
            if(rno==2 && 2==num) {
                out = 1;
            }
        }

        // Integer division truncates: 10 runs in 4 balls give 1000 / 4 = 250, and the score on the
        // next line is 10 × 250 = 2500.
        strikeRate=(runs*100/balls);
        battingScore=(runs*strikeRate);
        runsView = (TextView) findViewById(R.id.textView7);
        runsText = runsLabel + " " + Integer.toString(runs);
        runsView.setText(runsText);
        strikeRateView = (TextView) findViewById(R.id.textView8);
        strikeRateText = strikeRateLabel + " " + Integer.toString(strikeRate);
        strikeRateView.setText(strikeRateText);
        scoreView = (TextView) findViewById(R.id.textView9);
        scoreText = scoreLabel + " " + Integer.toString(battingScore);
        scoreView.setText(scoreText);
        // out is not cleared here; it stays 1 until onRewarded, so any later tap while it is still
        // 1 reopens this dialog.
        if(out==1){
            savedRuns=runs;
            savedStrikeRate=strikeRate;
            savedBalls=balls;
            savedBattingScore=battingScore;

            // The runs of the losing ball do not count
            savedRuns=savedRuns-num;
            // savedBalls still counts the losing ball: with runs at 14 after a 4 on ball 5,
            // savedRuns is 10, the strike rate is 1000 / 5 = 200 and the score is 2000.
            savedStrikeRate = (savedRuns * 100 / savedBalls);
            savedBattingScore = (savedRuns * savedStrikeRate);

            // Each dialog is made non-cancelable right after it is shown, so the player must pick
            // OK (watch a video) or Cancel (end the innings).
            AlertDialog.Builder builder3 = new AlertDialog.Builder(
                    Hand9.this);
            builder3.setTitle("Save Me");
            builder3.setMessage("Continue Play by Watching Video(watch full video)");
            builder3.setPositiveButton("OK",new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // If an ad is ready it plays and flag records that; play only goes on normally
                    // if onRewarded later resets out.
                    if (videoad.isLoaded()){
                        videoad.show();
                        flag=1;
                    }else{
                        AlertDialog.Builder builder4 = new AlertDialog.Builder(
                                Hand9.this);
                        builder4.setTitle("Not Available");
                        builder4.setMessage("Video not available try again later");
                        builder4.setPositiveButton("OK",new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Requests a new ad and reopens a Save Me dialog built from
                                // builder3, so the player returns to the same choice.
                                loadRewardedVideoAd();
                                AlertDialog alertagain = builder3.create();
                                alertagain.show();
                                alertagain.setCancelable(false);
                            }
                        });
                        AlertDialog alert4 = builder4.create();
                        alert4.show();
                        alert4.setCancelable(false);
                    }
                }
            });

            builder3.setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Displays the saved values, which leave out the losing ball, before handing
                    // over to Hand10.
                    runsView = (TextView) findViewById(R.id.textView7);

                    runsText = runsLabel + " " + Integer.toString(savedRuns);

                    runsView.setText(runsText);
                    strikeRateView = (TextView) findViewById(R.id.textView8);

                    strikeRateText = strikeRateLabel + " " + Integer.toString(savedStrikeRate);

                    strikeRateView.setText(strikeRateText);
                    scoreView = (TextView) findViewById(R.id.textView9);

                    scoreText = scoreLabel + " " + Integer.toString(savedBattingScore);

                    scoreView.setText(scoreText);
                    // Four separate Bundles are merged into the Intent's extras under the keys
                    // run, strike, score and Flag.
                    Intent were = new Intent(Hand9.this, Hand10.class);
                    Bundle b = new Bundle();
                    b.putInt("run", savedRuns);
                    were.putExtras(b);
                    Bundle c = new Bundle();
                    c.putInt("strike", savedStrikeRate);
                    were.putExtras(c);
                    Bundle d = new Bundle();
                    d.putInt("score", savedBattingScore);
                    were.putExtras(d);
                    Bundle e = new Bundle();
                    e.putInt("Flag", flag);
                    were.putExtras(e);
                    startActivity(were);

                    // The database opened in onCreate is closed before this activity finishes.
                    db.close();

                    finish();
                }

            });

            AlertDialog alert3 = builder3.create();
            alert3.show();
            alert3.setCancelable(false);
        }
        toss=rno+ num;

        // Invisible views take no taps, so hiding the six choices for 500 ms stops another ball
        // being played before this result is seen.
        image1.setVisibility(View.INVISIBLE);
        image2.setVisibility(View.INVISIBLE);
        image3.setVisibility(View.INVISIBLE);
        image4.setVisibility(View.INVISIBLE);
        image5.setVisibility(View.INVISIBLE);
        image6.setVisibility(View.INVISIBLE);
        new Handler().postDelayed(new Runnable() {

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

        if (balls==1 && toss%2==0){
        }
        if (balls==1 && toss%2!=0){
        }
        if (balls==2 && toss%2==0){
        }
        if (balls==2 && toss%2!=0){
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The hcricket table stores no and score as text; a row with no=1 is read below as the
        // score to beat.
        db=openOrCreateDatabase("MSAHandCricketBattle", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS hcricket(no VARCHAR,score VARCHAR);");
        android.support.v7.app.ActionBar actionBar =getSupportActionBar();
        actionBar.hide();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hand9);
        AdView mAdView = (AdView) findViewById(R.id.adView5);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        // This activity is the listener, so the rewarded-ad callbacks below drive ad reloading and
        // the out reset.
        videoad = MobileAds.getRewardedVideoAdInstance(this);
        videoad.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();

        image1 = (ImageView) findViewById(R.id.imageView11);
        image2 = (ImageView) findViewById(R.id.imageView12);
        image3 = (ImageView) findViewById(R.id.imageView13);
        image4 = (ImageView) findViewById(R.id.imageView14);
        image5 = (ImageView) findViewById(R.id.imageView15);
        image6 = (ImageView) findViewById(R.id.imageView16);
        chosenImage = (ImageView) findViewById(R.id.imageView2);
        resultImage = (ImageView) findViewById(R.id.imageView3);
        runsView = (TextView) findViewById(R.id.textView7);

        // Shows the starting totals, all zero, before any ball is played.
        runsText = runsLabel + " " + Integer.toString(runs);

        runsView.setText(runsText);

        strikeRateView = (TextView) findViewById(R.id.textView8);

        strikeRateText = strikeRateLabel + " " + Integer.toString(strikeRate);

        strikeRateView.setText(strikeRateText);
        scoreView = (TextView) findViewById(R.id.textView9);

        scoreText = scoreLabel + " " + Integer.toString(battingScore);
        scoreView.setText(scoreText);

        StringBuffer buffer = new StringBuffer();
        // Only the first row with no=1 is used; its column 1 is score and must hold a decimal
        // integer for Integer.parseInt.
        Cursor c=db.rawQuery("SELECT * FROM hcricket WHERE no=1",null);
        tableEmpty=IsTableEmpty(c);

        if(tableEmpty==false) {

            if (c.moveToFirst()) {

                storedScoreText=c.getString(1);
                storedScore=Integer.parseInt(storedScoreText);

                AlertDialog.Builder builder2 = new AlertDialog.Builder(
                        Hand9.this);
                builder2.setTitle("Beat Your Score");
                // The OK handler is empty; the dialog only shows the target before play starts.
                builder2.setMessage("Score:"+Integer.toString(storedScore));
                builder2.setIcon(R.mipmap.icons1);
                builder2.setPositiveButton("OK",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

                AlertDialog alert2 = builder2.create();
                alert2.show();
                alert2.setCancelable(false);
            }
        }
        c.close();

        // Each of the six handlers sets the player's number, counts the ball, adds the number to
        // runs and then calls play, so play sees runs including this ball.
        image1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                chosenImage.setImageResource(R.mipmap.ha1);
                num=1;
                ballCount++;
                runs+=num;
                play(num,ballCount);
            }
        });
        image2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                chosenImage.setImageResource(R.mipmap.ha2);
                num=2;
                ballCount++;
                runs+=num;
                play(num,ballCount);
            }
        });
        image3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                chosenImage.setImageResource(R.mipmap.ha3);
                num=3;
                ballCount++;
                runs+=num;
                play(num,ballCount);
            }
        });
        image4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                chosenImage.setImageResource(R.mipmap.ha4);
                num=4;
                ballCount++;
                runs+=num;
                play(num,ballCount);
            }
        });
        image5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                chosenImage.setImageResource(R.mipmap.ha5);
                num=5;
                ballCount++;
                runs+=num;
                play(num,ballCount);
            }
        });
        image6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                chosenImage.setImageResource(R.mipmap.ha6);
                num=6;
                ballCount++;
                runs+=num;
                play(num,ballCount);
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Yes is wired as the negative button and No as the positive one; Yes opens Hand1 and
        // finishes without passing any score on.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setTitle("Back To Home");

        alertDialogBuilder
                .setMessage("If you Go back this score will not be included for Leaderboard")
                .setCancelable(true)
                .setIcon(R.mipmap.icons1)
                .setNegativeButton("Yes",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        Intent were = new Intent(Hand9.this, Hand1.class);

                        startActivity(were);

                        finish();
                    }
                })
                .setPositiveButton("No",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.show();
    }

    /**
     * Builds and shows a cancelable dialog with the given title and message in one call.
     */
    private void showMessage(String title,String message)
    {
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.show();
    }
    /**
     * True when the query returned no rows; onCreate then skips the target dialog.
     */
    public boolean IsTableEmpty(Cursor cursor) {
        return cursor.getCount() <= 0;
    }
    /**
     * Requests an ad only when none is ready, so the calls from onCreate, the Not Available dialog
     * and onRewardedVideoAdClosed do not reload an ad that is already ready.
     */
    private void loadRewardedVideoAd() {
        if (!videoad.isLoaded()) {
            videoad.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",new AdRequest.Builder().build());
        }
    }
    @Override
    public void onRewardedVideoAdLoaded() {}

    @Override
    public void onRewardedVideoAdOpened() {}

    @Override
    public void onRewardedVideoStarted() {}

    /**
     * Loads the next ad after each close so that a save can be offered again on a later out.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedVideoAd();
    }
    /**
     * Clears out so the next tap plays normally; runs and ballCount keep their values, which still
     * include the losing ball.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        out=0;
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {}

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {}

    /**
     * Pause, resume and destroy are forwarded to the rewarded ad so it follows the activity's
     * lifecycle.
     */
    @Override
    protected void onPause() {
        videoad.pause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        videoad.resume(this);
        super.onResume();
    }
    @Override
    protected void onDestroy() {
        videoad.destroy(this);
        db.close();
        super.onDestroy();
    }
}
