package com.quaverel.hayaaneducationapp.activites;

import androidx.appcompat.app.AppCompatActivity;

public class QuizActivtiy extends AppCompatActivity {
}
