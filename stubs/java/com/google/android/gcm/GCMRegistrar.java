/*
 * Unlike the real GCM library, checkDevice here checks nothing, and register makes a random UUID
 * locally and broadcasts it at once instead of asking the GCM service for an ID.
 */
package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * GCM クライアントライブラリ（com.google.android.gcm.GCMRegistrar）の代役。
 * 本物のライブラリは配布されていないので、アプリが呼ぶメンバーだけを持つ。
 * register はプッシュサービス側の役目をする：新しい登録IDを割り当て、
 * com.google.android.c2dm.intent.REGISTRATION ブロードキャスト（registration_id）でアプリに届ける。
 */
public final class GCMRegistrar {
	//!< 登録IDを保存するプリファレンス
	private static final String PREFERENCES_NAME = "com.google.android.gcm";
	private static final String PROPERTY_REG_ID = "regId";

	private GCMRegistrar() {
	}

	/** 端末チェック（代役では確かめることがないので何もしない） */
	public static void checkDevice(Context csContext) {
	}

	/** マニフェストチェック：登録IDを届ける REGISTRATION のレシーバーがアプリになければ IllegalStateException */
	public static void checkManifest(Context csContext) {
		Intent csIntent = new Intent("com.google.android.c2dm.intent.REGISTRATION").setPackage(csContext.getPackageName());
		if (csContext.getPackageManager().queryBroadcastReceivers(csIntent, 0).isEmpty()) {
			throw new IllegalStateException("No receiver for " + csIntent.getAction());
		}
	}

	/** 割り当て済みの登録ID（まだなければ ""） */
	public static String getRegistrationId(Context csContext) {
		return GetPreferences(csContext).getString(PROPERTY_REG_ID, "");
	}

	/** 登録要求：新しい登録IDを割り当て、REGISTRATION ブロードキャストでアプリに届ける */
	public static void register(Context csContext, String... senderIds) {
		String strRegID = UUID.randomUUID().toString();
		GetPreferences(csContext).edit().putString(PROPERTY_REG_ID, strRegID).commit();

		Intent csIntent = new Intent("com.google.android.c2dm.intent.REGISTRATION");
		csIntent.setPackage(csContext.getPackageName());
		csIntent.putExtra("registration_id", strRegID);
		csContext.sendBroadcast(csIntent);
	}

	private static SharedPreferences GetPreferences(Context csContext) {
		return csContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
	}
}
