package com.quaverel.hayaaneducationapp.activites;

import androidx.appcompat.app.AppCompatActivity;

public class ReplyForwardActivity extends AppCompatActivity {
}
