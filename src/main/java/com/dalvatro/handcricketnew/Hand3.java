/*
 * Runs the odd-or-even toss that decides who bats first. On creation a non-cancelable dialog
 * records the player's call in tossCall. Each tap on one of six number tiles runs play(), which
 * rolls a random 1–6 for the opponent, adds it to the tapped number and tests the sum's parity
 * against the call. A winner picks Batting (Hand4) or Bowling (Hand6). A loser gets a random
 * opponent choice that routes to the opposite screen. The "over" extra received at start is passed
 * on unchanged in every case.
 */
package com.dalvatro.handcricketnew;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import java.util.Random;

public class Hand3 extends AppCompatActivity {
    ImageView image1;
    ImageView chosenImage;
    ImageView resultImage;
    ImageView image2;
    ImageView image3;
    ImageView image4;
    ImageView image5;
    ImageView image6;
    int selectedNumber;
    /**
     * 1 means the player called Odd and 2 means Even, set by the opening dialog; while it is still
     * 0, play() matches neither the win nor the loss branch, so no dialog or navigation follows.
     */
    int tossCall;
    /**
     * Sum of the player's number and the opponent roll, in the range 2..12; only its parity is
     * used.
     */
    int tossTotal;
    int overs;
    int opponentChoice;
    /**
     * nextInt(2)+1 yields 1 or 2 with equal odds: 1 means the opponent bats first and 2 means it
     * bowls first.
     */
    public int drawOpponentChoice() {
        Random r = new Random();
        return r.nextInt(2)+1;
    }
    private  void play(int selectedNumber,int tossCall)
    {
        int rno;
        Random number=new Random();
        // nextInt(6)+1 gives 1..6, one value for each ha1..ha6 image shown in resultImage.
        rno=number.nextInt(6)+1;
        if(rno==6)
        {
            resultImage.setImageResource(R.mipmap.ha6);
        }
        if(rno==3)
        {
            resultImage.setImageResource(R.mipmap.ha3);
        }
        if(rno==4)
        {
            resultImage.setImageResource(R.mipmap.ha4);
        }
        if(rno==1)
        {
            resultImage.setImageResource(R.mipmap.ha1);
        }
        if(rno==5)
        {
            resultImage.setImageResource(R.mipmap.ha5);
        }
        if(rno==2)
        {
            resultImage.setImageResource(R.mipmap.ha2);
        }
        // Example: the player taps 2 and the roll is 5, so tossTotal is 7, which is odd.
        tossTotal=rno+selectedNumber;
        // The player wins when the parity matches the call: Odd (1) with an odd total, or Even (2)
        // with an even total. With the example above, a call of Odd wins.
        if((tossCall==1 && tossTotal%2!=0)||(tossCall==2 && tossTotal%2==0))
        {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
            builder1.setIcon(R.mipmap.icons1);
            builder1.setTitle("You Win The Toss");
            builder1.setMessage("Batting or Bowling?");
            // The positive button picks Bowling and opens Hand6; the negative button picks Batting
            // and opens Hand4. Both finish this screen so back does not return to the toss.
            builder1.setPositiveButton(
                    "Bowling",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Intent were=new Intent(Hand3.this,Hand6.class);
                            Bundle c=new Bundle();
                            c.putInt("over",overs);
                            were.putExtras(c);
                            startActivity(were);
                            finish();
                        }
                    });
            builder1.setNegativeButton(
                    "Batting",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Intent were = new Intent(Hand3.this, Hand4.class);
                            Bundle b = new Bundle();
                            b.putInt("over", overs);
                            were.putExtras(b);
                            startActivity(were);
                            finish();
                        }
                    });
            AlertDialog alert1 = builder1.create();
            alert1.show();
            // Once non-cancelable, back or an outside touch cannot dismiss the dialog, so one of
            // its buttons must be chosen.
            alert1.setCancelable(false);
        }
        // Exact complement of the win test, so for a call of 1 or 2 exactly one of the two
        // branches runs per tap.
        if((tossCall==1 && tossTotal%2==0)||(tossCall==2 && tossTotal%2!=0))
        {
            opponentChoice = drawOpponentChoice();
            // Opponent bats first, so the player bowls and goes to Hand6, the same screen as
            // choosing Bowling after a win.
            if (opponentChoice == 1) {
                AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
                builder2.setIcon(R.mipmap.icons1);
                builder2.setTitle("You Lost The Toss");
                builder2.setMessage("Opponent choose to Batting first");
                builder2.setPositiveButton(
                        "OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                Intent were = new Intent(Hand3.this, Hand6.class);
                                Bundle b = new Bundle();
                                b.putInt("over", overs);
                                were.putExtras(b);
                                startActivity(were);
                                finish();
                            }
                        });
                AlertDialog alert2 = builder2.create();
                alert2.show();
                alert2.setCancelable(false);
            }
            // Opponent bowls first, so the player bats and goes to Hand4, the same screen as
            // choosing Batting after a win.
            if(opponentChoice==2)
            {

                    AlertDialog.Builder builder3 = new AlertDialog.Builder(this);
                    builder3.setTitle("You Lost The Toss");
                    builder3.setIcon(R.mipmap.icons1);
                    builder3.setMessage("Opponent choose to Bowling First");
                    builder3.setPositiveButton(
                            "OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent were = new Intent(Hand3.this, Hand4.class);
                                    Bundle b = new Bundle();
                                    b.putInt("over", overs);
                                    were.putExtras(b);
                                    startActivity(were);
                                    finish();
                                }
                            });
                    AlertDialog alert3 = builder3.create();
                    alert3.show();
                    alert3.setCancelable(false);
            }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hand3);
        image1 = (ImageView) findViewById(R.id.imageView11);
        image2 = (ImageView) findViewById(R.id.imageView12);
        image3 = (ImageView) findViewById(R.id.imageView13);
        image4 = (ImageView) findViewById(R.id.imageView14);
        image5 = (ImageView) findViewById(R.id.imageView15);
        image6 = (ImageView) findViewById(R.id.imageView16);
        chosenImage = (ImageView) findViewById(R.id.imageView2);
        resultImage = (ImageView) findViewById(R.id.imageView3);
        // Requires the launching intent to carry an extras bundle; Bundle.getInt yields 0 if the
        // "over" key is absent.
        overs = getIntent().getExtras().getInt("over");
        // Each tile shows its hand image in chosenImage, stores its number and runs one toss
        // round. Another tap before a dialog choice runs a fresh round.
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
        // The toss call is asked first. The positive button is Even (tossCall 2) and the negative
        // is Odd (tossCall 1).
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Odd or Even for Toss");
        builder.setMessage("Odd or Even?");
        builder.setIcon(R.mipmap.icons1);
        builder.setPositiveButton("Even", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                tossCall = 2;
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("Odd", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                tossCall = 1;
                dialog.dismiss();

            }
        });

        AlertDialog alert = builder.create();
        alert.show();
        // Non-cancelable, so the dialog can only close through Even or Odd, which ensures a call
        // is recorded.
        alert.setCancelable(false);
    }
    @Override
    public  void onBackPressed()
    {
        // Back returns to Hand2 and finishes this activity rather than popping to whatever lies
        // below it.
        Intent were=new Intent(this,Hand2.class);
        startActivity(were);
        finish();
    }
}
