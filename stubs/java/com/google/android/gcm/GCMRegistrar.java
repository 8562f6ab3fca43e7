package com.google.android.gcm;

// SKELETON
public final class GCMRegistrar {
	public static void checkDevice(android.content.Context c) {}
	public static void checkManifest(android.content.Context c) {}
	public static String getRegistrationId(android.content.Context c) { return ""; }
	public static void register(android.content.Context c, String... senderIds) {}
}
