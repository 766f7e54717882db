/*
 * Shows a status line built from the static FileAdapter.selectedCount, and makes the toolbar's
 * home button behave like the back button.
 */
package com.evtaza.recovery;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.TextView;

public class StatusActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_status);
		TextView txtStatus = findViewById(R.id.txt_status);
		// The count is read once here, so a later change to selectedCount leaves the text
		// unchanged; with a count of 4 it reads "Recovering 4 files...".
		txtStatus.setText("Recovering " + FileAdapter.selectedCount + " files...");
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
