/*
 * Drives the folder list and the save step. Tapping row 2 of a six-row list ticks only that row,
 * which is labelled DCIM. The savein menu item then finishes the screen and starts StatusActivity,
 * whose text carries the count left in FileAdapter.selectedCount.
 */
package com.evtaza.recovery;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FolderListActivityTest {

	@Test
	public void tappedFolderIsTickedAndSaveInShowsTheStatus() {
		FolderListActivity folders = Robolectric.buildActivity(FolderListActivity.class).setup().get();
		ListView list = (ListView) folders.findViewById(R.id.lst_view);
		// Lets the list lay out its rows before the shadow click, which needs attached children.
		ShadowLooper.idleMainLooper();
		shadowOf(list).performItemClick(2);
		assertEquals(6, list.getAdapter().getCount());
		for (int i = 0; i < 6; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(i == 2, ((CheckBox) row.findViewById(R.id.ckb)).isChecked());
		}
		assertEquals("DCIM", ((TextView) list.getAdapter().getView(2, null, list).findViewById(R.id.txtfile)).getText().toString());

		// Set directly because the count is a static shared with StatusActivity; 4 should appear
		// as "4 files".
		FileAdapter.selectedCount = 4;
		shadowOf(folders).clickMenuItem(R.id.savein);
		assertTrue(folders.isFinishing());
		Intent next = shadowOf(folders).getNextStartedActivity();
		assertEquals(StatusActivity.class.getName(), next.getComponent().getClassName());
		// Built from the intent the list screen started, as the system would launch it.
		StatusActivity status = Robolectric.buildActivity(StatusActivity.class, next).setup().get();
		assertTrue(((TextView) status.findViewById(R.id.txt_status)).getText().toString().contains("4 files"));
	}
}
