package com.quaverel.hayaaneducationapp.activites;

import androidx.appcompat.app.AppCompatActivity;

public class NavigationBottom extends AppCompatActivity {
}
