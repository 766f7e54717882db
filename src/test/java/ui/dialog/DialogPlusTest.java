/*
 * Tests DialogPlus on a live HomeActivity. listDialog builds a two-item list dialog, "a" and "b",
 * whose show, cancel and dismiss listeners append to events, so each test asserts the exact order
 * of callbacks. One test checks that item clicks report positions counted past the header. The
 * other checks that a back key press and a tap on a centred dialog's overlay each cancel and then
 * dismiss while the activity keeps running.
 */
package ui.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evtaza.recovery.HomeActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DialogPlusTest {
	/**
	 * JUnit makes a new instance per test, so each test gets its own host activity and an empty
	 * events list.
	 */
	final HomeActivity host = Robolectric.buildActivity(HomeActivity.class).setup().get();
	final List<String> events = new ArrayList<>();

	DialogPlusBuilder listDialog() {
		return DialogPlus.newBuilder(host)
				.setContentHolder(new ListDialogView())
				.setAdapter(new ArrayAdapter<>(host, android.R.layout.simple_list_item_1, new String[] {"a", "b"}))
				.setOnShowListener(new OnShowListener() {
					@Override
					public void onShow(DialogPlus dialog) {
						events.add("show");
					}
				})
				.setOnCancelListener(new OnCancelListener() {
					@Override
					public void onCancel(DialogPlus dialog) {
						events.add("cancel");
					}
				})
				.setOnDismissListener(new OnDismissListener() {
					@Override
					public void onDismiss(DialogPlus dialog) {
						events.add("dismiss");
					}
				});
	}

	@Test
	public void listItemClickIsReportedPastTheHeader() {
		DialogPlus dialog = listDialog().setHeader(new TextView(host))
				.setOnItemViewClickListener(new OnItemViewClickListener() {
					@Override
					public void onItemViewClick(DialogPlus dialog, Object item, View view, int position) {
						events.add(item + "@" + position);
					}
				}).create();
		dialog.show();
		ShadowLooper.idleMainLooper();
		// With a header at list position 0, list position 2 is expected to arrive as item "b" at
		// position 1.
		shadowOf((ListView) host.findViewById(IdRes.dialogplus_list)).performItemClick(2);
		assertEquals(List.of("show", "b@1"), events);
	}

	@Test
	public void backKeyAndOverlayTapCancelAndDismiss() {
		DialogPlus dialog = listDialog().create();
		dialog.show();
		ShadowLooper.idleMainLooper();
		// Both down and up are sent, but cancel runs only on up, so "cancel" is recorded once.
		host.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		host.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// One virtual second lets the exit animation end and the posted removal run, which fires
		// the dismiss listener.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertFalse(dialog.isShowing());
		assertNull(host.findViewById(IdRes.dialogplus_list));
		assertFalse(host.isFinishing());
		assertEquals(List.of("show", "cancel", "dismiss"), events);

		// A new dialog from a new builder, with centre gravity and its fade animations; events
		// keeps accumulating from the first part.
		dialog = listDialog().setGravity(Gravity.CENTER).create();
		dialog.show();
		ShadowLooper.idleMainLooper();
		// A down event on the overlay container cancels just as the back key did.
		host.findViewById(IdRes.dialogplus_content_container)
				.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertFalse(dialog.isShowing());
		assertEquals(List.of("show", "cancel", "dismiss", "show", "cancel", "dismiss"), events);
	}
}
