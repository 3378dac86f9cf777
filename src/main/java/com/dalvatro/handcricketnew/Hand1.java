/*
 * The home screen and launcher: Play opens the overs choice (Hand2), Battle opens the batting
 * battle (Hand9).
 */
package com.dalvatro.handcricketnew;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * Home screen: each button starts another screen and then finishes this one, so no screen returns
 * here with Back; Hand2 and Hand10 start a new Hand1 instead.
 */
public class Hand1 extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hand1);
        // button starts the overs choice (Hand2) and button2 the batting battle (Hand9); the
        // navigation tests tap these two ids.
        Button b1=(Button)findViewById(R.id.button);
        Button b2=(Button)findViewById(R.id.button2);
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent were = new Intent(Hand1.this, Hand2.class);
                startActivity(were);
                // Finishing removes the home screen from the back stack, so an Intent to Hand1
                // creates a fresh home screen.
                finish();
            }
        });

        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent were = new Intent(Hand1.this, Hand9.class);
                startActivity(were);
                finish();
            }
        });
    }
}
