/*
 * Shows only the exit layout, with no logic or navigation of its own.
 */
package com.EllaNo.Predator;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class exit extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exit);
    }
}
