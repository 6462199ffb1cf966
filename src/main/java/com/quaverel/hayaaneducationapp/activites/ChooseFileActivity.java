package com.quaverel.hayaaneducationapp.activites;

import androidx.appcompat.app.AppCompatActivity;

public class ChooseFileActivity extends AppCompatActivity {
}
