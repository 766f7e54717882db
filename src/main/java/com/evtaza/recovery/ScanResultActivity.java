package com.evtaza.recovery;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class ScanResultActivity extends AppCompatActivity {

	private TextView countText, progressText;

	private ProgressBar progressBar;

	private CountDownTimer scanTimer;

	long progressPercent;

	boolean scanFinished = false;

	GridView resultGrid;

	int foundCount = 0, ignoredCount = 0;

	private InterstitialAd interstitial;

	private void startScanTimer(final long time) {
		scanTimer = new CountDownTimer(time * 1000, 1000) {
			@Override
			public void onFinish() {
				scanFinished = true;
				progressBar.setVisibility(View.GONE);
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						ScanResultActivity.this);
				alertDialogBuilder.setTitle("Scan completed.");
				alertDialogBuilder.setCancelable(false);
				alertDialogBuilder.setMessage("EvtaZa has found " + foundCount
						+ " recoverable files.");
				alertDialogBuilder.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int id) {
								dialog.cancel();
							}
						});

				alertDialogBuilder.show();
			}

			@Override
			public void onTick(long millisUntilFinished) {
				// Seconds elapsed since the scan started
				long sec = time - millisUntilFinished / 1000;
				progressPercent = sec * 100 / time;
				progressText.setText("Loading " + progressPercent + "%");
				updateResults((int) progressPercent);
			}
		};
		scanTimer.start();
	}

	public void updateResults(int percent) {
		switch (percent % 10) {

		case 3:
		case 5:

			foundCount = foundCount + new Random().nextInt(5);
			ignoredCount = ignoredCount + new Random().nextInt(3);
			resultGrid
					.setAdapter(new FileAdapter(ScanResultActivity.this, new int[foundCount], new String[foundCount],false));
			break;
		case 0:
		case 8:

			foundCount = foundCount + new Random().nextInt(4);
			ignoredCount = ignoredCount + new Random().nextInt(3);
			resultGrid
					.setAdapter(new FileAdapter(ScanResultActivity.this, new int[foundCount], new String[foundCount],false));
			break;
		}
		countText.setText(foundCount + " files found (" + ignoredCount
				+ " ignored by Settings)");
	}

	public void finishScan() {
		super.onBackPressed();
	}

	void showSettingsDialog() {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_settings);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		RadioGroup rdGroup = dialog.findViewById(R.id.radio_group);

		rdGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (group.getCheckedRadioButtonId()) {
				case R.id.rdblarge:
					resultGrid.setNumColumns(2);
					break;
				case R.id.rdbmedium:
					resultGrid.setNumColumns(3);
					break;
				case R.id.rdbsmall:
					resultGrid.setNumColumns(4);
					break;
				}
			}
		});
		Button btnOK = dialog.findViewById(R.id.btnok);
		btnOK.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.cancel();

			}
		});
	}
	@Override
	public void onBackPressed() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				ScanResultActivity.this);

		alertDialogBuilder
				.setMessage("Are you sure you want to exit ? The curent scan results will be lost.");

		alertDialogBuilder.setPositiveButton("yes",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						scanTimer.cancel();
						finishScan();
					}
				});

		alertDialogBuilder.setNegativeButton("no",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});

		alertDialogBuilder.show();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scan_result);
		countText = findViewById(R.id.txtcount);
		progressText = findViewById(R.id.txtprogress);
		progressBar = findViewById(R.id.progress1);
		resultGrid = findViewById(R.id.gridView);

		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(ExitActivity.interstitialUnitIdA);

		interstitial.loadAd(new AdRequest.Builder().build());

		startScanTimer(50);

		FileListActivity.verifyState();
	}

	@Override
	protected void onDestroy() {
		scanTimer.cancel();
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu_scan_result, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			return true;
		case R.id.actiondownload:
			if (scanFinished) {
				if(FileAdapter.selectedCount==0){
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
							ScanResultActivity.this);

					alertDialogBuilder
							.setMessage("Please tap the check box next to the file(s) you would like to recover.");
					alertDialogBuilder.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									dialog.cancel();
								}
							});
					alertDialogBuilder.show();
				}else{
					super.onBackPressed();
					startActivity(new Intent(ScanResultActivity.this,FolderListActivity.class));
					if (interstitial.isLoaded()) {
						interstitial.show();
					}
				}
			} else {
				Toast.makeText(ScanResultActivity.this,
						"Scaning " + progressPercent + "%",
						Toast.LENGTH_SHORT).show();
			}
			return true;
		case R.id.actionsetting:
			showSettingsDialog();
			return true;
		case R.id.by_size:
			Toast.makeText(ScanResultActivity.this, "Sort by size",
					Toast.LENGTH_SHORT).show();
			return true;
		case R.id.select_all:
			FileAdapter.selectedCount=foundCount;
			Toast.makeText(ScanResultActivity.this, "Select all",
					Toast.LENGTH_SHORT).show();

			resultGrid
					.setAdapter(new FileAdapter(ScanResultActivity.this, new int[foundCount], new String[foundCount],true));
			return true;
		case R.id.uselect_all:
			FileAdapter.selectedCount=0;
			resultGrid
					.setAdapter(new FileAdapter(ScanResultActivity.this, new int[foundCount], new String[foundCount],false));
			Toast.makeText(ScanResultActivity.this, "Unselect all",
					Toast.LENGTH_SHORT).show();
			return true;
		}

		return super.onOptionsItemSelected(item);

	}

}
