/*
 * The overs choice: each button opens the toss (Hand3) with the int extra "over" set to 1, 3, 5
 * or 10. Back returns home.
 */
package com.dalvatro.handcricketnew;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class Hand2 extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hand2);
        choose((Button)findViewById(R.id.button), 1);
        choose((Button)findViewById(R.id.button2), 3);
        choose((Button)findViewById(R.id.button3), 5);
        choose((Button)findViewById(R.id.button4), 10);
    }

    /**
     * Binds one button to start the toss with its own overs count. overs is final so the anonymous
     * listener can capture it. For example, button3 passes over=5, and the toss reads it back as
     * the int extra "over".
     */
    private void choose(Button button, final int overs) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent were = new Intent(Hand2.this, Hand3.class);
                Bundle b = new Bundle();
                b.putInt("over", overs);
                were.putExtras(b);
                startActivity(were);
                // This screen is not left under the toss; Back from the toss starts a new Hand2,
                // as the navigation test checks.
                finish();
            }
        });
    }

    /**
     * Back starts a new home screen rather than returning to a previous activity.
     */
    @Override
    public void onBackPressed() {

        Intent were = new Intent(this, Hand1.class);
        startActivity(were);
        finish();
    }
}
