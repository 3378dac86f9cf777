/*
 * The battle result: shows the runs, strike rate and score that Hand9 sends, and stores the score
 * as row no=1 of hcricket when there is no row yet or the new score is higher, so that the next
 * battle shows it as the score to beat.
 */
package com.dalvatro.handcricketnew;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class Hand10 extends AppCompatActivity {

    /**
     * The starting Intent must carry extras, because getExtras() is dereferenced directly; a
     * missing key reads as 0 through getInt.
     */
    int runs,strikeRate,score;
    /**
     * Each label is shown followed by a space and the number, e.g. "Runs: 10" and "Strike Rate:
     * 250".
     */
    String runsLabel="Runs:",strikeRateLabel="Strike Rate:",scoreLabel="Score:";
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hand10);
        runs = getIntent().getExtras().getInt("run");
        strikeRate = getIntent().getExtras().getInt("strike");
        score = getIntent().getExtras().getInt("score");
        TextView t1=(TextView)findViewById(R.id.textView7);
        t1.setText(runsLabel+" "+Integer.toString(runs));
        TextView t2=(TextView)findViewById(R.id.textView8);
        t2.setText(strikeRateLabel+" "+Integer.toString(strikeRate));
        TextView t3=(TextView)findViewById(R.id.textView9);
        t3.setText(scoreLabel+" "+Integer.toString(score));
        // saveScore runs in onCreate, so a recreated screen compares the same score again; an
        // equal score is never rewritten, so a second call changes nothing.
        saveScore();

        Button b1=(Button)findViewById(R.id.button);
        Button b2=(Button)findViewById(R.id.button2);
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent were = new Intent(Hand10.this, Hand1.class);
                startActivity(were);
                finish();
            }
        });

        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Again starts a new battle, which reads row no=1 and so offers the score just
                // stored as the one to beat.
                Intent were = new Intent(Hand10.this, Hand9.class);
                startActivity(were);
                finish();
            }
        });
    }

    /**
     * Keeps one best score in the row keyed no=1. It inserts the score when the row is missing,
     * and otherwise replaces it only when the new score is strictly higher. With 500 stored, 200
     * leaves 500 and 900 stores 900. Both columns are VARCHAR, so the score is written as text and
     * parsed back with parseInt. The comparison is numeric: as strings, "900" would rank above
     * "1000".
     */
    private void saveScore() {
        SQLiteDatabase db=openOrCreateDatabase("MSAHandCricketBattle", Context.MODE_PRIVATE, null);
        // Creating the table on every save lets the first result on a fresh install find it; IF
        // NOT EXISTS makes later calls no-ops.
        db.execSQL("CREATE TABLE IF NOT EXISTS hcricket(no VARCHAR,score VARCHAR);");
        Cursor c=db.rawQuery("SELECT score FROM hcricket WHERE no=?",new String[]{"1"});
        // moveToFirst is false on an empty result, which means no best score has been saved yet.
        if (!c.moveToFirst()) {
            db.execSQL("INSERT INTO hcricket VALUES(?,?);",new Object[]{"1",Integer.toString(score)});
        } else if (score > Integer.parseInt(c.getString(0))) {
            db.execSQL("UPDATE hcricket SET score=? WHERE no=?;",new Object[]{Integer.toString(score),"1"});
        }
        // The cursor is closed before its database is closed.
        c.close();
        db.close();
    }

    /**
     * Back does the same as the Home button: it starts a new home screen and finishes this one.
     */
    @Override
    public void onBackPressed() {

        Intent were = new Intent(this, Hand1.class);
        startActivity(were);
        finish();
    }
}
