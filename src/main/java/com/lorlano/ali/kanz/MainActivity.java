/*
 * Wires a click listener onto the list in the main layout; no code here sets an adapter, so the
 * rows come from the layout, and each tap starts the page screen.
 */
package com.lorlano.ali.kanz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: lists the 28 pages; choosing entry i opens Content with "vk" = i.
 */
public class MainActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		ListView list = findViewById(R.id.list);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent myIntent = new Intent(MainActivity.this, Content.class);
				// The position is zero-based: tapping row 4 sends vk 4, which the page screen
				// turns into du/5.htm, as the launcher test checks.
				myIntent.putExtra("vk", position);
				startActivity(myIntent);
			}
		});
	}
}
