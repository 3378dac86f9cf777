/*
 * Runs the second innings of a hand-cricket match in which the player bowls and the device bats,
 * chasing the player's earlier score. onCreate reads the overs count and the first-innings score
 * from the intent, fills the starting scoreboard and wires six number images to play. Each tap
 * sends the chosen number to play, which draws the batter's random number, counts a wicket through
 * wic when the two match or adds runs otherwise, and refreshes the scoreboard. When a wicket or
 * over limit is reached or the target is passed, play sends the verdict and both scores to Hand8
 * and finishes. All game state lives in instance fields shared by play and wic.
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

public class Hand5 extends AppCompatActivity{
    /**
     * chosenImage shows the player's pick and resultImage shows the batter's number for the
     * current ball.
     */
    ImageView k3,k4,k5,k6,chosenImage,resultImage;
    ImageView bb1,bb2,bb3,bb4,bb5,bb6;
    ImageView image1,image2,image3,image4,image5,image6;
    /**
     * repeat holds the previous random number and repeats counts how many times in a row it came
     * up again; play uses both to break long streaks.
     */
    int repeat=0;
    int repeats=0;
    int target,yourscore;
    int num,n;
    /**
     * yscore is the runs the batter still needs. It starts at target and falls with each scoring
     * ball, so it goes negative once the target is passed. ballsLeft starts at six per over.
     */
    private int yscore=0,ballsLeft=0,reqr=0;
    int minusone=-1,zero=0;
    /**
     * out is 1 only while the current ball is a wicket, which tells play to take back the runs it
     * just added; tscore is the batter's total and ballsBowled counts every tap.
     */
    int rno=0,tscore=0,out=0,ballsBowled=0,wickets=0;
    String win="You Win The Match";
    String loss="You Lost The Match";
    String die="Match is Die";
    String scoreLabel="Opponent Score:";
    String overLabel="Over:";
    String dot=".";
    /**
     * Starts equal to the overs count and is decremented by wic; the wicket dialog counts down
     * from it.
     */
    int wicketsInHand;
    String slash="/";
    int toss,nofov;
    /**
     * Text built for the scoreboard; over is reused for both the over line and the need line.
     */
    String scores,over;
    String needLabel="Opponent Need";
    String fromLabel="from";
    String ballsLabel="balls";
    /**
     * pnum is the bowler's pick from 1 to 6, and pn is the overs count from the intent, which also
     * selects the end-of-match rule.
     */
    private void play(int pnum,int pn){
        out=0;
        Random random = new Random();
        // nextInt(6) yields 0 to 5, so adding one gives a batter number from 1 to 6.
        rno = random.nextInt(6) + 1;
        reqr=yscore%ballsLeft;
        //this method is to get a num and check the condition and add the runs to team score
        if(repeat==rno){
            // On the third identical number in a row the value is nudged up by one, with 6
            // becoming 5, and a second 1 in a row becomes 4. Example: previous 3 with repeats at
            // 2, a new 3 makes repeats 3 and rno 4. repeat then stores the nudged value, so the
            // next ball is compared against it.
            repeats++;
            if(repeats==3) {
                if (repeat == 6) {
                    rno = 5;
                } else {
                    rno = rno + 1;
                }
            }
            else if((repeats==2)&&repeat==1){
                rno=4;
            }
        }
        else{
            // A different number ends the streak.
            repeats=0;
        }
        repeat=rno;

        repeat=rno;
        // Exactly one of the six blocks below matches because rno is 1 to 6. Each tap therefore
        // counts one ball and shows the batter's number, and the batter is out only when it equals
        // the bowler's pick.
        if(rno==6){
            resultImage.setImageResource(R.mipmap.ha6);
            ballsBowled++;
            if((rno==6)&&(6==pnum)) {
                    wic();
                    out = 1;
                    wickets++;
                }
            }
        if(rno==3){
            resultImage.setImageResource(R.mipmap.ha3);
            ballsBowled++;
            if((rno==3)&&(3==pnum)) {
                    wic();
                    out = 1;
                    wickets++;
                }
            }
        if(rno==4){
            resultImage.setImageResource(R.mipmap.ha4);
            ballsBowled++;
            if((rno==4)&&(4==pnum)) {
                    wic();
                    out = 1;
                    wickets++;
                }
            }
        if(rno==1){
            resultImage.setImageResource(R.mipmap.ha1);
            ballsBowled++;
            if((rno==1)&&(1==pnum)) {
                    wic();
                    out = 1;
                    wickets++;
                }
            }
        if(rno==5){
            resultImage.setImageResource(R.mipmap.ha5);
            ballsBowled++;
            if((rno==5)&&(5==pnum)) {
                    wic();
                    out = 1;
                    wickets++;
                }
            }
        if(rno==2){
            resultImage.setImageResource(R.mipmap.ha2);
            ballsBowled++;
            if((rno==2)&&(2==pnum)) {
                    wic();
                    out = 1;
                    wickets++;
                }
            }
        // All six choice images are hidden and shown again 500 ms later on the main thread.
        // Invisible views receive no clicks, so the next ball cannot be played until they return.
        image1.setVisibility(View.INVISIBLE);
        image2.setVisibility(View.INVISIBLE);
        image3.setVisibility(View.INVISIBLE);
        image4.setVisibility(View.INVISIBLE);
        image5.setVisibility(View.INVISIBLE);
        image6.setVisibility(View.INVISIBLE);
        Handler handler=new Handler();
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
        },500);


        toss=rno+pnum;
        if(pn==1) {
            if ((toss % 2) != 0) {

            }
        }
        if(pn==1) {
        if((toss%2)==0){
        }
        }
        if(pn==2) {
            if((toss%2)==0) {

            }
        }
        if(pn==2){
            if((toss%2)!=0){
            }
        }
        // The over display comes from the ball count: after 8 balls overn is 1 and overb is 2,
        // shown as "1.2".
        int overn=(ballsBowled/6);
        int overb=(ballsBowled%6);
        // Runs are applied first and reversed when out is set, so a wicket ball scores nothing.
        // Example: needing 21, the batter plays 4 against a bowled 2, giving yscore 17 and tscore
        // 4.
        yscore=yscore-rno;
        tscore=tscore+rno;
        ballsLeft=ballsLeft-1;
        if(out==1){
            yscore=yscore+rno;
            tscore=tscore-rno;
        }
        //result
        if((wickets==1)&&(pn==1)){
            Intent were=new Intent(Hand5.this,Hand8.class);
            Bundle b=new Bundle();
            if (tscore == target || tscore > target) {
                b.putString("result", loss);
            }
            if (tscore == target - 1) {
                b.putString("result", die);
            }
            if (tscore < target - 1) {
                b.putString("result",win);
            }
            // yrscore and oscore carry both innings totals to the result screen.
            b.putInt("yrscore",yourscore);
            b.putInt("oscore",tscore);
            were.putExtras(b);
            // Starting Hand8 and finishing here removes this innings from the back stack.
            startActivity(were);
            finish();
        }
        else if((overn==1)&&(pn==1)){
            Intent were=new Intent(Hand5.this,Hand8.class);
            Bundle b=new Bundle();
            if (tscore == target || tscore > target) {
                b.putString("result", loss);
            }
            if (tscore == target - 1) {
                b.putString("result", die);
            }
            if (tscore < target - 1) {
                b.putString("result",win);
            }
            b.putInt("yrscore",yourscore);
            b.putInt("oscore",tscore);
            were.putExtras(b);
            startActivity(were);
            finish();
        }
        else if((wickets==3)&&pn==3){
            Intent were=new Intent(Hand5.this,Hand8.class);
            Bundle b=new Bundle();
            if (tscore == target || tscore > target) {
                b.putString("result", loss);
            }
            if (tscore == target - 1) {
                b.putString("result", die);
            }
            if (tscore < target - 1) {
                b.putString("result",win);
            }
            b.putInt("yrscore",yourscore);
            b.putInt("oscore",tscore);
            were.putExtras(b);
            startActivity(were);
            finish();
        }
        else if((overn==3)&&(pn==3)){
            Intent were=new Intent(Hand5.this,Hand8.class);
            Bundle b=new Bundle();
            if (tscore == target || tscore > target) {
                b.putString("result", loss);
            }
            if (tscore == target - 1) {
                b.putString("result", die);
            }
            if (tscore < target - 1) {
                b.putString("result",win);
            }
            b.putInt("yrscore",yourscore);
            b.putInt("oscore",tscore);
            were.putExtras(b);
            startActivity(were);
            finish();
        }
        else if((wickets==5)&&pn==5){
            Intent were=new Intent(Hand5.this,Hand8.class);
            Bundle b=new Bundle();
            if (tscore == target || tscore > target) {
                b.putString("result", loss);
            }
            if (tscore == target - 1) {
                b.putString("result", die);
            }
            if (tscore < target - 1) {
                b.putString("result",win);
            }
            b.putInt("yrscore",yourscore);
            b.putInt("oscore",tscore);
            were.putExtras(b);
            startActivity(were);
            finish();
        }
        else if((overn==5)&&(pn==5)){
            Intent were=new Intent(Hand5.this,Hand8.class);
            Bundle b=new Bundle();
            if (tscore == target || tscore > target) {
                b.putString("result", loss);
            }
            if (tscore == target - 1) {
                b.putString("result", die);
            }
            if (tscore < target - 1) {
                b.putString("result",win);
            }
            b.putInt("yrscore",yourscore);
            b.putInt("oscore",tscore);
            were.putExtras(b);
            startActivity(were);
            finish();
        }
        else if((wickets==10)||(overn==10)){
            Intent were=new Intent(Hand5.this,Hand8.class);
            Bundle b=new Bundle();
            if (tscore == target || tscore > target) {
                b.putString("result",loss);
            }
            if (tscore == target - 1) {
                b.putString("result",die);
            }
            if (tscore < target - 1) {
                b.putString("result",win);}
            b.putInt("yrscore",yourscore);
            b.putInt("oscore",tscore);
            were.putExtras(b);
            startActivity(were);
            finish();
        }

        else if (tscore == target || tscore > target) {
                Intent were=new Intent(Hand5.this,Hand8.class);
                Bundle b=new Bundle();
                b.putString("result",loss);
                b.putInt("yrscore",yourscore);
                b.putInt("oscore",tscore);
                were.putExtras(b);
                startActivity(were);
                finish();
            }
        // The scoreboard is refreshed even after a finishing branch, because finish does not stop
        // the rest of this method.
        TextView t1=(TextView)findViewById(R.id.textView7);
        // A one-digit score gets three spaces after the label instead of one.
        if(Integer.toString(tscore).length()==1){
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
        // yscore drops below zero once the target is passed, so the displayed need is clamped at
        // 0.
        if(yscore>minusone) {
            over = needLabel + " " + Integer.toString(yscore)+ " "+ fromLabel + " " + Integer.toString(ballsLeft)+" "+ballsLabel;
        }
        else {
            over=needLabel+" "+Integer.toString(zero)+ " "+ fromLabel + " " + Integer.toString(ballsLeft)+" "+ballsLabel;
        }
        t3.setText(over);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hand5);
        AdView mAdView=(AdView)findViewById(R.id.adView2);
        AdRequest adRequest=new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        image1=(ImageView)findViewById(R.id.imageView11);
        image2=(ImageView)findViewById(R.id.imageView12);
        image3=(ImageView)findViewById(R.id.imageView13);
        image4=(ImageView)findViewById(R.id.imageView14);
        image5=(ImageView)findViewById(R.id.imageView15);
        image6=(ImageView)findViewById(R.id.imageView16);
        chosenImage=(ImageView)findViewById(R.id.imageView2);
        resultImage=(ImageView)findViewById(R.id.imageView3);
        // Expects the launching intent to carry the overs count under "over" and the player's
        // score under "score".
        Bundle b=getIntent().getExtras();
        n=b.getInt("over");
        wicketsInHand=n;
        yourscore=b.getInt("score");
        // The target is one more than the player's score, so a score of 20 means the batter needs
        // 21.
        yscore=yourscore+1;
        target=yscore;
        ballsLeft=n*6;
        //setting the computer score and over
        if(tscore==0) {
            TextView t1 = (TextView) findViewById(R.id.textView7);
            scores=scoreLabel+"   "+Integer.toString(tscore)+slash+Integer.toString(wickets);
            t1.setText(scores);
            TextView t2 = (TextView) findViewById(R.id.textView8);
            over = overLabel + " " + Integer.toString(zero) + dot + Integer.toString(zero);
            t2.setText(over);
            TextView t3 = (TextView) findViewById(R.id.textView9);
            over = needLabel + " " + Integer.toString(yscore) + " " +fromLabel + " " + Integer.toString(ballsLeft)+" "+ballsLabel;
            t3.setText(over);
        }
        // Each image passes its own number, 1 to 6, to play along with the overs count, and shows
        // that pick in chosenImage first.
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
    /**
     * Back is intercepted by a confirmation dialog instead of closing the screen. "No" is the
     * positive button and only closes the dialog. "Yes" opens Hand1 and finishes this activity,
     * discarding the match state.
     */
    public void onBackPressed(){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Hand5.this);

        alertDialogBuilder.setTitle("Back to Home");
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
                        Intent were = new Intent(Hand5.this, Hand1.class);
                        startActivity(were);
                        finish();
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
    /**
     * Decrements wicketsInHand for each wicket and, unless none remain, shows how many are left in
     * a dialog that only its OK button can dismiss.
     */
    void wic() {
        wicketsInHand = wicketsInHand - 1;
        if (wicketsInHand != 0) {
            AlertDialog.Builder builder2 = new AlertDialog.Builder(Hand5.this);
            builder2.setTitle("To Win");
            String wicket = "Take " + wicketsInHand + " more wickets to Win";
            builder2.setMessage(wicket);
            builder2.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            AlertDialog alert2 = builder2.create();
            alert2.show();
            alert2.setCancelable(false);
        }
    }
}
