/*
 * Plays the player's batting innings of hand cricket. Each tap on a number tile calls play(),
 * which rolls a random 1–6 bowler number and shows it. A match is an out, handled by wic();
 * otherwise the tapped number is added as runs. play() also counts balls into overs, refreshes the
 * score and over labels, and checks the end-of-innings limits derived from maxOvers. When a limit
 * is reached, innings() shows the target. Its OK button calls startSecondInnings(), which sends
 * the score and overs to Hand5. Fields are shared across taps and hold the whole innings state.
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

public class Hand4 extends AppCompatActivity {
    ImageView image1;
    ImageView chosenImage;
    ImageView resultImage;
    ImageView image2;
    ImageView image3;
    ImageView image4;
    ImageView image5;
    ImageView image6;
    int overs;
    int selectedNumber;
    int tossCall;
    int tossTotal;
    int opponentChoice;
    /**
     * Per-ball flag set to 1 when the current ball is an out; play() resets it at its start.
     */
    int isOut;
    /**
     * Counts every ball, outs included; oversDone and ballsInOver are both derived from it.
     */
    int ballsBowled;
    int ballsInOver;
    int oversDone;
    int wicketsLost;
    int totalScore;
    /**
     * The previous roll and how many times in a row it has repeated, used to shift long runs of
     * the same number.
     */
    int lastRoll;
    int repeatCount;
    /**
     * Overs limit taken from the "over" extra; for 1, 3 and 5 the same value is also the wicket
     * limit in play().
     */
    int maxOvers;
    String scoreLabel;
    String overLabel;
    String dotSeparator;
    String slashSeparator;
    String scoreText;
    String overText;
    int nofov;
    int overno;
    int score;
    /**
     * Starts equal to maxOvers and is decremented by wic() on each out; used only in the wicket
     * dialog text.
     */
    int wicketsInHand;
    int zero=0;
    /**
     * Sets the starting innings state: no runs, balls or wickets. lastRoll 0 can never equal a 1–6
     * roll, so the first ball never counts as a repeat.
     */
    public Hand4() {
        repeatCount = 0;
        lastRoll = 0;
        totalScore = 0;
        isOut = 0;
        ballsBowled = 0;
        wicketsLost = 0;
        scoreLabel = "Your Score:";
        overLabel = "Over:";
        dotSeparator = ".";
        slashSeparator = "/";
    }
    private  void play(int selectedNumber,int tossCall)
    {   isOut=0;
        Random number=new Random();
        int rno=number.nextInt(6)+1;
            // The streak grows when the roll repeats the last one and resets otherwise. The fifth
            // identical roll in a row (repeatCount reaching 4) is shifted: 6 becomes 5, any other
            // value goes up by 1. For example, 3,3,3,3,3 shows the fifth ball as 4. The shifted
            // value is what is stored, shown and compared for an out.
            if (lastRoll == rno) {
                repeatCount++;
                if (repeatCount == 4) {
                    if (lastRoll == 6)
                        rno = 5;
                    else
                        rno++;

                }
            } else
                repeatCount= 0;
            lastRoll = rno;
        // Each branch shows the roll's image and counts the ball. If the roll equals the tapped
        // number, the batter is out: wic() runs and the out is counted. Example: tap 6 and roll 6
        // is a wicket; tap 6 and roll 2 is not.
        if(rno==6)
        {
            resultImage.setImageResource(R.mipmap.ha6);
            ++ballsBowled;
            if (rno==6 && 6==selectedNumber) {
                wic();
                isOut=1;
                wicketsLost++;
            }
        }

        if(rno==3)
        {
            resultImage.setImageResource(R.mipmap.ha3);
            ++ballsBowled;
            if (rno==3 && 3==selectedNumber) {
                wic();
                isOut=1;
                ++wicketsLost;
            }
        }

        if(rno==4)
        {
            resultImage.setImageResource(R.mipmap.ha4);
            ++ballsBowled;
            if (rno==4 && 4==selectedNumber) {
                wic();
                isOut=1;
                ++wicketsLost;
            }
        }

        if(rno==1)
        {
            resultImage.setImageResource(R.mipmap.ha1);
            ++ballsBowled;
            if (rno==1 && 1==selectedNumber) {
                wic();
                isOut=1;
                ++wicketsLost;
            }
        }

        if(rno==5)
        {
            resultImage.setImageResource(R.mipmap.ha5);
            ++ballsBowled;
            if (rno==5 && 5==selectedNumber) {
                wic();
                isOut=1;
                ++wicketsLost;
            }
        }

        if(rno==2)
        {
            resultImage.setImageResource(R.mipmap.ha2);
            ++ballsBowled;
            if (rno==2 && 2==selectedNumber) {
                wic();
                isOut=1;
                ++wicketsLost;
            }
        }
        // Hides all six tiles and restores them 500 ms later on the main thread, so taps in that
        // window cannot bowl extra balls.
        image1.setVisibility(View.INVISIBLE);
        image2.setVisibility(View.INVISIBLE);
        image3.setVisibility(View.INVISIBLE);
        image4.setVisibility(View.INVISIBLE);
        image5.setVisibility(View.INVISIBLE);
        image6.setVisibility(View.INVISIBLE);
        new Handler().postDelayed(
        new Runnable() {
            public void run() {
                image1.setVisibility(View.VISIBLE);
                image2.setVisibility(View.VISIBLE);
                image3.setVisibility(View.VISIBLE);
                image4.setVisibility(View.VISIBLE);
                image5.setVisibility(View.VISIBLE);
                image6.setVisibility(View.VISIBLE);
            }
        },500);
        tossTotal=rno+selectedNumber;
        if((tossCall==1 && tossTotal%2!=0)||(tossCall==1 && tossTotal%2==0) || (tossCall==2 && tossTotal%2==0) || (tossCall==2 && tossTotal%2!=0))
        {

        }
        // Converts the ball count to overs.balls notation. Example: 14 balls gives oversDone 2 and
        // ballsInOver 2, shown as "Over: 2.2".
        oversDone = ballsBowled / 6;
        ballsInOver = ballsBowled % 6;
        // Runs are added first and taken back on an out, so a dismissal ball adds nothing.
        // Example: a score of 10, tap 4, roll 4 keeps 10.
        totalScore += selectedNumber;
        if (isOut == 1 )
            totalScore = totalScore - selectedNumber;
        // The innings ends for maxOvers 1, 3 or 5 when either wickets or completed overs reach
        // that number. Any other value ends it at 10 wickets or 10 overs. Example: maxOvers 3 ends
        // after 18 balls (oversDone 3) or the third out.
        if (wicketsLost ==1 && maxOvers==1)
        {
            innings();
        }

        else if (oversDone ==1 && maxOvers==1)
        {
            innings();
        }
        else if (wicketsLost ==3 && maxOvers==3)
        {
            innings();
        }

        else if (oversDone ==3 && maxOvers==3)
        {
            innings();
        }
        else if (wicketsLost ==5 && maxOvers==5)
        {
            innings();
        }

        else if (oversDone ==5 && maxOvers==5)
        {
            innings();
        }
        else if (wicketsLost ==10 || oversDone ==10)
        {
            innings();
        }

        // Labels are refreshed even after innings() is called, because its dialog does not block.
        // The final score therefore stays visible behind the target dialog.
        TextView t1=(TextView) findViewById(R.id.textView5);
        scoreText=scoreLabel+" "+Integer.toString(totalScore)+slashSeparator+Integer.toString(wicketsLost);
        t1.setText(scoreText);
        TextView t2=(TextView) findViewById(R.id.textView6);
        overText=overLabel+" "+Integer.toString(oversDone)+dotSeparator+Integer.toString(ballsInOver);
        t2.setText(overText);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hand4);
        // Requests a banner ad into the layout's AdView using a default AdRequest.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        image1 = (ImageView) findViewById(R.id.imageView11);
        image2 = (ImageView) findViewById(R.id.imageView12);
        image3 = (ImageView) findViewById(R.id.imageView13);
        image4 = (ImageView) findViewById(R.id.imageView14);
        image5 = (ImageView) findViewById(R.id.imageView15);
        image6 = (ImageView) findViewById(R.id.imageView16);
        chosenImage = (ImageView) findViewById(R.id.imageView2);
        resultImage = (ImageView) findViewById(R.id.imageView3);
        // On a fresh instance the constructor leaves totalScore at 0, so the labels start as "Your
        // Score: 0/0" and "Over: 0.0".
        if(totalScore==0)
        {
            TextView t1 = (TextView) findViewById(R.id.textView5);
            scoreText = scoreLabel + " " + Integer.toString(totalScore) + slashSeparator + Integer.toString(wicketsLost);
            t1.setText(scoreText);
            TextView t2 = (TextView) findViewById(R.id.textView6);
            overText = overLabel + " " + Integer.toString(zero) + dotSeparator + Integer.toString(zero);
            t2.setText(overText);
        }
        // Same precondition as the toss screen: the intent must carry extras, and a missing "over"
        // gives 0. With 0 none of the 1/3/5 limits apply, only the 10 wickets or 10 overs rule.
        maxOvers=getIntent().getExtras().getInt("over");
        wicketsInHand=maxOvers;
        // Each tile shows its image, records the tapped number and bowls one ball via play().
        // tossCall is never set here and stays 0.
        image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chosenImage.setImageResource(R.mipmap.ha1);
                selectedNumber = 1;
                play(selectedNumber,tossCall);
            }
        });
        image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chosenImage.setImageResource(R.mipmap.ha2);
                selectedNumber = 2;
                play(selectedNumber,tossCall);
            }
        });
        image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chosenImage.setImageResource(R.mipmap.ha3);
                selectedNumber = 3;
                play(selectedNumber,tossCall);
            }
        });
        image4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chosenImage.setImageResource(R.mipmap.ha4);
                selectedNumber = 4;
                play(selectedNumber,tossCall);
            }
        });
        image5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chosenImage.setImageResource(R.mipmap.ha5);
                selectedNumber = 5;
                play(selectedNumber,tossCall);
            }
        });
        image6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chosenImage.setImageResource(R.mipmap.ha6);
                selectedNumber = 6;
                play(selectedNumber,tossCall);
            }
        });
    }
    @Override
    public void onBackPressed() {

        // Asks before leaving mid-match. The positive button is labelled No and just closes the
        // dialog; the negative button, Yes, returns to Hand1 and discards this innings.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Back to Home");
        alertDialogBuilder
                .setMessage("If You Go back this match will be lost")
                .setCancelable(true)
                .setIcon(R.mipmap.icons1)
                .setPositiveButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        dialog.cancel();
                    }
                })

                .setNegativeButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        Intent were = new Intent(Hand4.this, Hand1.class);
                        startActivity(were);
                        finish();
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

    }



    /**
     * Records one out. Example: with maxOvers 3, the first out leaves 2 and shows "You have 2
     * wickets in hand". When the count reaches 0 no wicket dialog appears, and the innings limit
     * in play() takes over.
     */
    void wic()
    {
        wicketsInHand--;
        if(wicketsInHand!=0)
        {
            AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
            builder2.setTitle("Wicket");
            String wicket="You have "+wicketsInHand+" wickets in hand";
            builder2.setMessage(wicket);
            builder2.setPositiveButton(
                    "OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });

            AlertDialog alert2 = builder2.create();
            alert2.show();
            alert2.setCancelable(false);
        }
    }

    /**
     * The target is one more than the runs scored. Example: 27 runs gives 28 to win, shown with
     * maxOvers as the wickets to take. The dialog is non-cancelable, so OK is the only way onward.
     */
    void innings()
    {
        int targetRuns=totalScore+1;
        AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
        builder2.setTitle("To Win");
        String target="You need to take: "+maxOvers+" Wickets before Opponent score "+targetRuns+" runs";
        builder2.setMessage(target);
        builder2.setPositiveButton(
                "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        startSecondInnings();
                    }
                });
        AlertDialog alert2 = builder2.create();
        alert2 .show();
        alert2.setCancelable(false);
    }

    /**
     * Re-tests the same end conditions as play() and only then opens Hand5 with "score" and
     * "over", finishing this screen. If no condition holds, it does nothing.
     */
    void startSecondInnings()
    {
        if (wicketsLost ==1 && maxOvers==1)
        {
            Intent were=new Intent(this, Hand5.class);
            Bundle b=new Bundle();
            b.putInt("score",totalScore);
            b.putInt("over",maxOvers);
            were.putExtras(b);
            startActivity(were);
            finish();
        }
        else if (oversDone ==1 && maxOvers==1)
        {
            Intent were=new Intent(this, Hand5.class);
            Bundle b=new Bundle();
            b.putInt("score",totalScore);
            b.putInt("over",maxOvers);
            were.putExtras(b);
            startActivity(were);
            finish();
        }
        else if (wicketsLost ==3 && maxOvers==3)
        {
            Intent were=new Intent(this, Hand5.class);
            Bundle b=new Bundle();
            b.putInt("score",totalScore);
            b.putInt("over",maxOvers);
            were.putExtras(b);
            startActivity(were);
            finish();
        }

        else if (oversDone ==3 && maxOvers==3)
        {
            Intent were=new Intent(this, Hand5.class);
            Bundle b=new Bundle();
            b.putInt("score",totalScore);
            b.putInt("over",maxOvers);
            were.putExtras(b);
            startActivity(were);
            finish();
        }
        else if (wicketsLost ==5 && maxOvers==5)
        {
            Intent were=new Intent(this, Hand5.class);
            Bundle b=new Bundle();
            b.putInt("score",totalScore);
            b.putInt("over",maxOvers);
            were.putExtras(b);
            startActivity(were);
            finish();
        }

        else if (oversDone ==5 && maxOvers==5)
        {
            Intent were=new Intent(this, Hand5.class);
            Bundle b=new Bundle();
            b.putInt("score",totalScore);
            b.putInt("over",maxOvers);
            were.putExtras(b);
            startActivity(were);
            finish();
        }
        else if (wicketsLost ==10 || oversDone ==10)
        {
            Intent were=new Intent(this, Hand5.class);
            Bundle b=new Bundle();
            b.putInt("score",totalScore);
            b.putInt("over",maxOvers);
            were.putExtras(b);
            startActivity(were);
            finish();
        }
    }
}
