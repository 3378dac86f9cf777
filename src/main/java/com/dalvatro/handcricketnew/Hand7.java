/*
 * Runs the user's chase against the opponent's total in a hand-cricket match and hands the final
 * scores to Hand8. onCreate reads the overs and the opponent score, shows the starting labels, and
 * wires the six number images to play(). Each tap is one ball. play() draws the computer's number,
 * counts runs and wickets, checks whether the match is over, and refreshes the score, over and
 * required-run labels. wic() and play() share the wicket counters. All match state lives in fields
 * that persist across taps.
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

public class Hand7 extends AppCompatActivity {
    int rno,toss,num,score;
    /**
     * repeat holds the computer's previous number and repeats counts how many draws in a row have
     * matched it; play() uses both to break up long runs of one number.
     */
    int repeat=0,repeats=0;
    /**
     * Runs still needed per remaining ball, recomputed at the start of each ball to bias the
     * computer's draw.
     */
    double reqr=0;
    int minusone=-1,zero=0;
    ImageView image1,image2,image3,image4,image5,image6;
    ImageView k3,k4,k5,k6,chosenImage,resultImage,bb1,bb2,bb3,bb4,bb5,bb6;
    String over,scores;
    /**
     * Starts equal to the overs count, so a 3-over match gives 3 wickets; wic() counts it down.
     */
    int overs,wicketsInHand;
    /**
     * yscore is runs still needed, tscore is runs scored, target is opponent score plus one, and
     * ballsLeft counts down from overs*6.
     */
    int tscore=0,out=0,ballsBowled=0,wickets=0,ballsLeft,yscore=0,target,opposcore,nofov;
    String win="You Win The Match",loss="You Lost The Match",die="Match is Die",scoreLabel="Your Score:",overLabel="Over:",dot=".",slash="/";
    String needLabel="Need",fromLabel="from",ballsLabel="balls";
    /**
     * Plays one ball with num as the user's pick. The draw is biased toward the required rate, a
     * wicket falls when both numbers match, and the method then either ends the match, warns at an
     * over's end, or updates the labels.
     */
    private void play(int num,int overs){
        out=0;
        Random r=new Random();
        rno=r.nextInt(6)+1;
        // With 9 needed from 2 balls, reqr is 4.5.
        reqr=(double)yscore/ballsLeft;
        // A draw at or above the required rate stands. A lower draw is raised to the top of the
        // band reqr falls in: with reqr 4.5 a 2 becomes 5. An exact integer rate such as 4.0, or a
        // rate above 6, matches no band and the draw is left unchanged.
        if(rno>reqr||rno==reqr){
            nofov=2;
        }
        else {
            if(reqr<6&&reqr>5){
                rno=6;
            }
            if(reqr<5&&reqr>4){
                rno=5;
            }
            if(reqr<4&&reqr>3){
                rno=4;
            }
            if(reqr<3&&reqr>2){
                rno=3;
            }
        }
        // Five identical draws in a row push the fifth up by one, or to 5 if it was 6. Three 1s in
        // a row turn the third into 4. repeats is reset only when the value changes.
        if(repeat==rno){
            ++repeats;
            if(repeats==4)
            {
                if(repeat==6){
                    rno=5;
                }
                else {
                    rno = rno + 1;
                }
            }
            else if (repeats==2&&repeat==1) {
                rno=4;
            }
        }
        else
        {
            repeats=0;
        }
        repeat=rno;
        // Each value shows its image and counts a ball. If it equals the user's pick, it also
        // takes a wicket.
        if (rno == 6) {
            resultImage.setImageResource(R.mipmap.ha6);
            ballsBowled=ballsBowled+1;
            if(rno==6&&6==num){
                wic();
                out=1;
                wickets=wickets+1;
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
        // Hiding the choice images for 500 ms keeps them from taking taps, because invisible views
        // get no touches, so one ball cannot be played twice at once.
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
                image2.setVisibility(View.VISIBLE);image3.setVisibility(View.VISIBLE);
                image4.setVisibility(View.VISIBLE);image5.setVisibility(View.VISIBLE);
                image6.setVisibility(View.VISIBLE);
            }
        }, 500);
        toss=rno+num;
        if(overs==1&&toss%2!=0) {

        }

        if (overs==1&&toss%2==0){

        }
        if (overs==2&&toss%2==0){

        }
        if (overs==2&&toss%2!=0) {

        }
        // With 13 balls bowled, overn is 2 completed overs and overb is 1 ball into the third.
        int overn=ballsBowled/6;
        int overb=ballsBowled%6;
        // The user's number is scored as runs. This happens before the out check, which takes the
        // runs back.
        yscore=yscore-num;
        tscore=tscore+num;
        ballsLeft=ballsLeft-1;
        // A wicket ball scores nothing, so the runs just added are removed.
        if(out==1){
            yscore=yscore+num;
            tscore=tscore-num;
        }
        // A match ends when wickets equal the overs count or those overs are bowled, for 1, 3 or 5
        // overs. Any other overs value falls through to the 10-wicket or 10-over check.
        if (wickets==1&&overs==1){
            Intent were = new Intent(Hand7.this, Hand8.class);
            Bundle b = new Bundle();
            // The result is a win at or above target, a tie ("die") when level with the opponent's
            // score (target-1), and a loss below that. Both scores go to Hand8.
            if (tscore==target||tscore>target){
                b.putString("result",win);
            }
            if (tscore==target-1){
                b.putString("result",die);
            }
            if (tscore<target-1){
                b.putString("result",loss);
            }
            b.putInt("yrscore",tscore);
            b.putInt("oscore",opposcore);
            were.putExtras(b);
            startActivity(were);
            finish();
        }
        else if (overn==1&&overs==1){
            Intent were = new Intent(Hand7.this, Hand8.class);
            Bundle b = new Bundle();
            if (tscore==target||tscore>target){
                b.putString("result",win);
            }
            if (tscore==target-1){
                b.putString("result",die);
            }
            if (tscore<target-1){
                b.putString("result",loss);
            }
            b.putInt("yrscore",tscore);
            b.putInt("oscore",opposcore);
            were.putExtras(b);
            startActivity(were);
            finish();
        }
        //game end="3over"
        else if (wickets==3&&overs==3){
            Intent were = new Intent(Hand7.this, Hand8.class);
            Bundle b = new Bundle();
            if (tscore==target||tscore>target){
                b.putString("result",win);
            }
            if (tscore==target-1){
                b.putString("result",die);
            }
            if (tscore<target-1){
                b.putString("result",loss);
            }
            b.putInt("yrscore",tscore);
            b.putInt("oscore",opposcore);
            were.putExtras(b);
            startActivity(were);
            finish();
        }
        else if (overn==3&&overs==3){
            Intent were = new Intent(Hand7.this, Hand8.class);
            Bundle b = new Bundle();
            if (tscore==target||tscore>target){
                b.putString("result",win);
            }
            if (tscore==target-1){
                b.putString("result",die);
            }
            if (tscore<target-1){
                b.putString("result",loss);
            }
            b.putInt("yrscore",tscore);
            b.putInt("oscore",opposcore);
            were.putExtras(b);
            startActivity(were);
            finish();
        }

        else if (wickets==5&&overs==5){
            Intent were = new Intent(Hand7.this, Hand8.class);
            Bundle b = new Bundle();
            if (tscore==target||tscore>target){
                b.putString("result",win);
            }
            if (tscore==target-1){
                b.putString("result",die);
            }
            if (tscore<target-1){
                b.putString("result",loss);
            }
            b.putInt("yrscore",tscore);
            b.putInt("oscore",opposcore);
            were.putExtras(b);
            startActivity(were);
            finish();
        }
        else if (overn==5&&overs==5){
            Intent were = new Intent(Hand7.this, Hand8.class);
            Bundle b = new Bundle();
            if (tscore==target||tscore>target){
                b.putString("result",win);
            }
            if (tscore==target-1){
                b.putString("result",die);
            }
            if (tscore<target-1){
                b.putString("result",loss);
            }
            b.putInt("yrscore",tscore);
            b.putInt("oscore",opposcore);
            were.putExtras(b);
            startActivity(were);
            finish();
        }
        else if (wickets==10||overn==10){
            Intent were = new Intent(Hand7.this, Hand8.class);
            Bundle b = new Bundle();
            if (tscore==target||tscore>target){
                b.putString("result",win);
            }
            if (tscore==target-1){
                b.putString("result",die);
            }
            if (tscore<target-1){
                b.putString("result",loss);
            }
            b.putInt("yrscore",tscore);
            b.putInt("oscore",opposcore);
            were.putExtras(b);
            startActivity(were);
            finish();
        }
        else if (tscore==target||tscore>target){
            Intent were = new Intent(Hand7.this, Hand8.class);
            Bundle b = new Bundle();
            b.putString("result",win);
            b.putInt("yrscore",tscore);
            b.putInt("oscore",opposcore);
            were.putExtras(b);
            startActivity(were);
            finish();
        }
        else if(overb==0){
            int runsNeeded=target-tscore;
            if(runsNeeded!=0){
                int oversLeft=overs-overn;
                AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
                builder2.setTitle("To Win");
                String wicket = "Score " + runsNeeded + " runs in " + oversLeft + " over to Win";
                builder2.setMessage(wicket);
                // add a button
                builder2.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        /* do nothing */
                    }
                });
                AlertDialog alert2 = builder2.create();
                alert2.show();
                alert2.setCancelable(false);
            }
        }

        TextView t1=(TextView)findViewById(R.id.textView7);
        // A single-digit score gets three spaces instead of one, so the label keeps the same width
        // as for a two-digit score.
        if(Integer.toString(tscore).length()==1) {
            scores=scoreLabel+"   "+Integer.toString(tscore)+slash+Integer.toString(wickets);
        }
        else{
            scores=scoreLabel+" "+Integer.toString(tscore)+slash+Integer.toString(wickets);
        }
        t1.setText(scores);
        TextView t2=(TextView)findViewById(R.id.textView8);
        over=overLabel+" "+Integer.toString(overn)+dot+Integer.toString(overb);
        t2.setText(over);
        TextView t3=(TextView)findViewById(R.id.textView9);
        // Once the target is passed yscore goes negative, so the label shows 0 needed instead.
        if (yscore>minusone){
            over=needLabel+" "+Integer.toString(yscore)+" "+fromLabel+" "+Integer.toString(ballsLeft)+" "+ballsLabel;

        }
        else{
            over=needLabel+" "+Integer.toString(zero)+" "+fromLabel+" "+Integer.toString(ballsLeft)+" "+ballsLabel;
        }
        t3.setText(over);

    }
    @Override
    public void onCreate(Bundle savedInstanceState){
        final ActionBar actionBar = getSupportActionBar();
        actionBar.hide();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hand7);
        AdView mAdView = (AdView) findViewById(R.id.adView4);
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
        // Expects the extras "over" and "score" from the launching activity.
        Bundle b = getIntent().getExtras();
        overs = b.getInt("over");
        wicketsInHand=overs;
        opposcore = b.getInt("score");
        // The target is one more than the opponent's score. With opponent 20 the user needs 21.
        yscore=opposcore+1;
        target=yscore;
        ballsLeft= overs*6;
        // tscore is still 0 on creation, so this always draws the opening 0/0 score, over 0.0, and
        // the full required runs and balls.
        if(tscore==0){
            TextView t1=(TextView)findViewById(R.id.textView7);
            scores=scoreLabel+"   "+Integer.toString(tscore)+slash+Integer.toString(wickets);
            t1.setText(scores);
            TextView t2=(TextView)findViewById(R.id.textView8);
            over=overLabel+" "+Integer.toString(zero)+dot+Integer.toString(zero);
            t2.setText(over);
            TextView t3=(TextView)findViewById(R.id.textView9);
            over=needLabel+" "+Integer.toString(yscore)+" "+fromLabel+" "+Integer.toString(ballsLeft)+" "+ballsLabel;
            t3.setText(over);
        }
        // Each image shows the user's pick in chosenImage and plays one ball with that number,
        // from 1 to 6.
        image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chosenImage.setImageResource(R.mipmap.ha1);
                num = 1;
                play(num,overs);
            }
        });
        image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chosenImage.setImageResource(R.mipmap.ha2);
                num=2;
                play(num,overs);
            }
        });
        image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chosenImage.setImageResource(R.mipmap.ha3);
                num=3;
                play(num,overs);
            }
        });
        image4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chosenImage.setImageResource(R.mipmap.ha4);
                num=4;
                play(num,overs);
            }
        });
        image5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chosenImage.setImageResource(R.mipmap.ha5);
                num=5;
                play(num,overs);
            }
        });
        image6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chosenImage.setImageResource(R.mipmap.ha6);
                num=6;
                play(num,overs);
            }
        });


    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // set title
        alertDialogBuilder.setTitle("Back to Home");
        // set dialog message
        alertDialogBuilder
                .setMessage("If You Go back this match will be lost")
                .setCancelable(true)
                .setIcon(R.mipmap.icons1)
                .setPositiveButton("No",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        // if this button is clicked, just close
                        // the dialog box and do nothing
                        dialog.cancel();
                    }
                })
                .setNegativeButton("Yes",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        // if this button is clicked, close
                        // current activity
                        Intent were = new Intent(Hand7.this, Hand1.class);
                        startActivity(were);
                        finish();
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
    /**
     * Takes one wicket from wicketsInHand and tells the user how many are left. play() counts the
     * same wicket separately in its own wickets counter.
     */
    void wic(){
        wicketsInHand=wicketsInHand-1;
        // No dialog on the last wicket, because play() ends the match on that same ball.
        if ( wicketsInHand != 0) {
            AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
            builder2.setTitle("Wicket");
            String wicket = "You have " + wicketsInHand + " wickets in hand";
            builder2.setMessage(wicket);
            // add a button
            builder2.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    /* do nothing */
                }
            });
            AlertDialog alert2 = builder2.create();
            alert2.show();
            alert2.setCancelable(false);
        }
    }
}
