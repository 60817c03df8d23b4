package com.EllaNo.Predator;

import android.os.Bundle;

import b.b.c.j;

/**
 * Shows only the exit layout and has no logic of its own.
 */
public class exit extends j {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exit);
    }
}
