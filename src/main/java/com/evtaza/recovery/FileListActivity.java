package com.evtaza.recovery;

import java.util.Arrays;

/**
 * Holds the app to its own package name (PackageBytes): a repackaged app stops here.
 * Nothing starts it as a screen.
 */
public class FileListActivity {

	public static void checkIntegrity() {
		String runningPackage = FileListActivity.class.getPackage().getName();
		if (!Arrays.equals(PackageBytes.packageBytes, runningPackage.getBytes())) {
			throw new IllegalStateException("Integrity check failed: the app runs as " + runningPackage);
		}
	}

	public static void verifyState() {
		checkIntegrity();
	}
}
