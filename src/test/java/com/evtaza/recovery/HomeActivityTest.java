/*
 * Checks the home screen started from the package's launch intent. It shows a toolbar with a
 * Select all item and a nine-row file-type list with the first six ticked. Row taps toggle ticks,
 * the select and unselect menu items set all rows, and next1 moves to ScanResultActivity. A second
 * test swaps PackageBytes.packageBytes for another name, expects start-up to throw
 * IllegalStateException, then restores the value.
 */
package com.evtaza.recovery;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	/**
	 * Builds each row through getView with no convert view, so it reports the adapter's tick state
	 * rather than what is on screen.
	 */
	static boolean[] ticks(ListView list) {
		boolean[] ticks = new boolean[list.getAdapter().getCount()];
		for (int i = 0; i < ticks.length; i++) {
			ticks[i] = ((CheckBox) list.getAdapter().getView(i, null, list).findViewById(R.id.checkBox)).isChecked();
		}
		return ticks;
	}

	@Test
	public void launcherShowsTypesTogglesAndMovesOnToTheScan() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.evtaza.recovery");
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
		assertTrue(home.getSupportActionBar().isShowing());
		assertEquals("Select all", ((Toolbar) home.findViewById(android.support.v7.appcompat.R.id.action_bar)).getMenu().findItem(R.id.select_all).getTitle().toString());
		ListView list = (ListView) home.findViewById(R.id.lst_filetype);
		assertEquals("MOV", ((TextView) list.getAdapter().getView(4, null, list).findViewById(R.id.txt_type)).getText().toString());
		// Row 4 is MOV, and by default rows 0 to 5 are ticked and rows 6 to 8 are not.
		assertArrayEquals(new boolean[] {true, true, true, true, true, true, false, false, false}, ticks(list));

		ShadowLooper.idleMainLooper();
		// Taken from the attached child, which exists only after the looper ran the layout pass.
		CheckBox firstBox = (CheckBox) list.getChildAt(0).findViewById(R.id.checkBox);
		shadowOf(list).performItemClick(0);
		assertFalse(firstBox.isChecked());
		shadowOf(home).clickMenuItem(R.id.uselect_all);
		// A fresh boolean[9] is all false, matching every row unticked.
		assertArrayEquals(new boolean[9], ticks(list));
		shadowOf(home).clickMenuItem(R.id.select_all);
		for (boolean tick : ticks(list)) {
			assertTrue(tick);
		}

		shadowOf(home).clickMenuItem(R.id.next1);
		assertTrue(home.isFinishing());
		assertEquals(ScanResultActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void repackagedAppFailsItsIntegrityCheck() {
		byte[] own = PackageBytes.packageBytes;
		// A static shared by every test, so it is restored in finally even when the assertion
		// fails.
		PackageBytes.packageBytes = "com.other.app".getBytes();
		try {
			// The package-name comparison throws during setup when the stored bytes differ from
			// com.evtaza.recovery.
			assertThrows(IllegalStateException.class, () -> Robolectric.buildActivity(HomeActivity.class).setup());
		} finally {
			PackageBytes.packageBytes = own;
		}
	}
}
