package com.evtaza.recovery;

public class PackageBytes {
	public static byte[] packageBytes = "com.evtaza.recovery".getBytes();
}
