/*
 * Exercises the scan screen through the main looper's virtual clock. It checks progress text at
 * fixed times, the completion dialog and found count, and the download menu's three outcomes. It
 * also covers ticks across recycled cells and new scans, the timer stopping on destroy, the
 * settings dialog's columns, select and unselect all, the exit question and the long-press
 * preview. Each test starts a fresh activity with FileAdapter.selectedCount reset to 0, since that
 * static count outlives activities.
 */
package com.evtaza.recovery;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScanResultActivityTest {
	ActivityController<ScanResultActivity> controller;
	ScanResultActivity scan;
	GridView grid;

	@Before
	public void startScan() {
		// Cleared before each test because ticks made by an earlier test would otherwise carry
		// over into the count.
		FileAdapter.selectedCount = 0;
		controller = Robolectric.buildActivity(ScanResultActivity.class).setup();
		scan = controller.get();
		grid = (GridView) scan.findViewById(R.id.gridView);
	}

	/**
	 * Advances virtual time 51 seconds, which the tests rely on to carry the scan to 100% and its
	 * completion dialog.
	 */
	void finishScan() {
		ShadowLooper.idleMainLooper(51, TimeUnit.SECONDS);
	}

	String text(int id) {
		return ((TextView) scan.findViewById(id)).getText().toString();
	}

	/**
	 * Reads the standard message view of an alert dialog.
	 */
	static String message(Dialog dialog) {
		return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
	}

	@Test
	public void scanClimbsToCompletionAndReportsTheFilesFound() {
		// Ten virtual seconds in, the progress text reads "Loading 22%"; finishScan then brings it
		// to 100% and hides the progress bar.
		ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
		assertEquals("Loading 22%", text(R.id.txtprogress));
		finishScan();
		assertEquals("Loading 100%", text(R.id.txtprogress));
		assertEquals(View.GONE, scan.findViewById(R.id.progress1).getVisibility());
		// The grid's adapter count is the number expected in both the count line and the
		// completion dialog.
		int found = grid.getAdapter().getCount();
		assertTrue(text(R.id.txtcount).startsWith(found + " files found ("));
		Dialog done = ShadowDialog.getLatestDialog();
		assertEquals("Scan completed.", ((TextView) done.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
		assertEquals("EvtaZa has found " + found + " recoverable files.", message(done));
	}

	@Test
	public void downloadWaitsForTheScanThenForATickedFile() {
		// Five seconds in, download only shows a toast with the current percentage, "Scaning 12%",
		// and moves on nowhere.
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		shadowOf(scan).clickMenuItem(R.id.actiondownload);
		assertEquals("Scaning 12%", ShadowToast.getTextOfLatestToast());

		finishScan();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// After the completion dialog is closed, download with nothing ticked shows the prompt and
		// starts no screen.
		shadowOf(scan).clickMenuItem(R.id.actiondownload);
		assertTrue(message(ShadowDialog.getLatestDialog()).startsWith("Please tap the check box"));
		assertNull(shadowOf(scan).getNextStartedActivity());

		// One cell tap ticks it and raises the count to 1; download then finishes the scan and
		// opens FolderListActivity.
		grid.getChildAt(0).performClick();
		assertEquals(1, FileAdapter.selectedCount);
		shadowOf(scan).clickMenuItem(R.id.actiondownload);
		assertTrue(scan.isFinishing());
		assertEquals(FolderListActivity.class.getName(),
				shadowOf(scan).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aNewScanStartsWithNothingTicked() {
		finishScan();
		grid.getChildAt(0).performClick();
		// A second scan activity after a tick in the first still prompts on download, so ticks do
		// not carry into a new scan.
		scan = Robolectric.buildActivity(ScanResultActivity.class).setup().get();
		finishScan();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(scan).clickMenuItem(R.id.actiondownload);
		assertTrue(message(ShadowDialog.getLatestDialog()).startsWith("Please tap the check box"));
		assertNull(shadowOf(scan).getNextStartedActivity());
	}

	@Test
	public void aRecycledCellKeepsTheTicksAndTheCount() {
		finishScan();
		View cell = grid.getChildAt(0);
		cell.performClick();
		// Rebinding the ticked cell to position 1 and back to 0 must keep the tick with position 0
		// and leave the count at 1, so binding does not count ticks again.
		grid.getAdapter().getView(1, cell, grid);
		assertEquals(1, FileAdapter.selectedCount);
		grid.getAdapter().getView(0, cell, grid);
		assertTrue(((CheckBox) cell.findViewById(R.id.checkBox)).isChecked());
		assertEquals(1, FileAdapter.selectedCount);
	}

	@Test
	public void aDestroyedScanStopsItsTimer() {
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		// Destroyed five seconds into the scan; no dialog after 51 more seconds shows the timer no
		// longer fires.
		controller.pause().stop().destroy();
		finishScan();
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void settingsRadioButtonsSetTheGridColumns() {
		finishScan();
		shadowOf(scan).clickMenuItem(R.id.actionsetting);
		Dialog settings = ShadowDialog.getLatestDialog();
		settings.findViewById(R.id.rdbsmall).performClick();
		// Lets posted work run before the column count is read: small gives 4 columns, large gives
		// 2.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(4, grid.getNumColumns());
		settings.findViewById(R.id.rdblarge).performClick();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(2, grid.getNumColumns());
		settings.findViewById(R.id.btnok).performClick();
		assertFalse(settings.isShowing());
	}

	@Test
	public void selectAllTicksEveryFoundFile() {
		finishScan();
		shadowOf(scan).clickMenuItem(R.id.select_all);
		assertEquals(grid.getAdapter().getCount(), FileAdapter.selectedCount);
		// Lets the grid rebind its shown cells so the first box reflects select all.
		ShadowLooper.idleMainLooper();
		assertTrue(((CheckBox) grid.getChildAt(0).findViewById(R.id.checkBox)).isChecked());
		shadowOf(scan).clickMenuItem(R.id.uselect_all);
		assertEquals(0, FileAdapter.selectedCount);
	}

	@Test
	public void backAsksBeforeLeavingTheScan() {
		// The toolbar home item asks before leaving; the negative button closes the question and
		// keeps the screen.
		shadowOf(scan).clickMenuItem(android.R.id.home);
		AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(message(question).startsWith("Are you sure you want to exit ?"));
		question.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(question.isShowing());
		assertFalse(scan.isFinishing());

		// Back asks the same question; the positive button finishes the screen, and the progress
		// bar stays visible afterwards, so the scan never completes.
		scan.onBackPressed();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(scan.isFinishing());
		finishScan();
		assertEquals(View.VISIBLE, scan.findViewById(R.id.progress1).getVisibility());
	}

	@Test
	public void longPressOnAFoundFileShowsItsPreview() {
		finishScan();
		View cell = grid.getChildAt(0);
		String size = ((TextView) cell.findViewById(R.id.txtsize)).getText().toString();
		// A long press shows a toast and a preview whose text starts with the cell's size;
		// img_close removes the preview after a second of virtual time.
		cell.performLongClick();
		assertEquals("Preview video (Version Pro)", ShadowToast.getTextOfLatestToast());
		assertTrue(text(R.id.txt_preview).startsWith("File size : " + size));
		scan.findViewById(R.id.img_close).performClick();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertNull(scan.findViewById(R.id.txt_preview));
	}
}
