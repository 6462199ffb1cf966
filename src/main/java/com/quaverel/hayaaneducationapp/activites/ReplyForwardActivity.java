/*
 * Reads the message, receiver id, username and call type from the starting intent and shows the
 * message. Reply picks the personal chat only for the exact call type "PERSIONAL"; any other value
 * goes to the group chat. Forward sends everything except the receiver id. Both buttons finish
 * this screen after starting the next one, so Back skips it.
 */
package com.quaverel.hayaaneducationapp.activites;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quaverel.hayaaneducationapp.R;

/**
 * Opened by a long-pressed chat message. Reply goes back to the chat it came from ("COMMAN" the
 * group chat, "PERSIONAL" the personal chat) with the same extras, so that chat quotes the
 * message; Forward opens the friend list with the message.
 */
public class ReplyForwardActivity extends AppCompatActivity {
    TextView tvmessege;
    Button btnreply, btnforward;
    /**
     * All four come from the starting intent and are null when their extra is absent.
     */
    String messege, receiverid, username, calltype;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_forward);
        tvmessege = findViewById(R.id.tv_messege);
        btnreply = findViewById(R.id.btn_reply);
        btnforward = findViewById(R.id.btn_forward);
        messege = getIntent().getStringExtra("messege");
        receiverid = getIntent().getStringExtra("receiverid");
        username = getIntent().getStringExtra("username");
        calltype = getIntent().getStringExtra("CALLTYPE");
        tvmessege.setText(messege);

        btnreply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The starting intent must carry "CALLTYPE", because equals is called on it here.
                Intent intent = new Intent(ReplyForwardActivity.this,
                        calltype.equals("PERSIONAL") ? ChatPersonalActivity.class : CommonChatActivity.class);
                intent.putExtra("messege", messege);
                // Passed along even when replying in the group chat, where it may be null.
                intent.putExtra("receiverid", receiverid);
                intent.putExtra("username", username);
                intent.putExtra("CALLTYPE", calltype);
                startActivity(intent);
                finish();
            }
        });

        btnforward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The receiver id is left out, so the forward list gets only the message, username
                // and call type.
                Intent intent = new Intent(ReplyForwardActivity.this, ForwardlistActivity.class);
                intent.putExtra("messege", messege);
                intent.putExtra("username", username);
                intent.putExtra("CALLTYPE", calltype);
                startActivity(intent);
                finish();
            }
        });
    }
}
