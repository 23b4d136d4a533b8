/*
 * Inflates the about layout first, because findViewById finds no version view until then, and then
 * shows the build's version name.
 */
package com.lorlano.ali.kanz;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the app's name and its version.
 */
public class About extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		((TextView) findViewById(R.id.version)).setText(BuildConfig.VERSION_NAME);
	}
}
