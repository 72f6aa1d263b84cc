/*
 * Sends a report for each decoded barcode to a remote analytics endpoint. init stores the context,
 * credentials and a private SharedPreferences file, and must run before any report, because the
 * background task reads them. MWB_sendReport decrypts the raw result and picks a text or Base64
 * form. It hands that to performSending, which gathers app, device, location and session fields on
 * an AsyncTask, signs them with an HMAC-SHA1 hash and posts them through postJSONFromUrl. Failures
 * inside the background task are printed or dropped, not returned to the caller.
 */
package com.lormebex;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONException;
import org.json.JSONObject;

public class MWBAnalytics {
	/**
	 * Set by init; read on the background thread for system services, the package manager and the
	 * content resolver.
	 */
	private static Context context;
	private static SharedPreferences settings;
	// Config
	private static String apiKey = "00000";
	private static String username = "username";
	private static long DELAY = 1000;
	/**
	 * Gates the request log and the printing of send failures; the JSON response itself is logged
	 * regardless.
	 */
	private static boolean DEBUG = true;

	// Do not modify under this line
	private static String lat = "";
	/**
	 * Last known network location, kept across reports: a later lookup that returns null leaves
	 * the previous coordinates in place, and an empty lat means none was ever found.
	 */
	private static String lng = "";
	private static long lastResulTime = 0;
	private static final String baseUrl = "https://analytics.lormebex.com/afk.gif?";

	/**
	 * Must be called before MWB_sendReport; u becomes the api_user field, and p is both the
	 * signing key and part of the signed message.
	 */
	public static void init(Context c, String u, String p) {
		context = c;
		apiKey = p;
		username = u;
		settings = context
				.getSharedPreferences("MWBSettings", Context.MODE_PRIVATE);
	}

	private static void performSending(final String code,
			final String symbology, final String tag) {
		AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

				nameValuePairs.add(new BasicNameValuePair("osName", "android"));

				// Location
				LocationManager lm = (LocationManager) context
						.getSystemService(Context.LOCATION_SERVICE);
				Location l = lm
						.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
				if (l != null) {
					lat = String.valueOf(l.getLatitude());
					lng = String.valueOf(l.getLongitude());
				}

				try {
					String appName = (String) context
							.getApplicationInfo()
							.loadLabel(context.getPackageManager());
					nameValuePairs.add(new BasicNameValuePair("appName",
							URLEncoder.encode(appName, "utf-8")));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				try {
					PackageInfo info = context.getPackageManager()
							.getPackageInfo(context.getPackageName(), 0);

					String appVersion = info.versionName;

					nameValuePairs.add(new BasicNameValuePair(
							"appVersion", URLEncoder.encode(appVersion,
									"utf-8")));

				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				// Tag is optional: null or empty leaves the field out.
				if (tag != null && !tag.equals("")) {
					try {
						nameValuePairs.add(new BasicNameValuePair("tag",
								URLEncoder.encode(tag, "utf-8")));
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}

				nameValuePairs.add(new BasicNameValuePair("osVersion",
						android.os.Build.VERSION.RELEASE));

				try {
					nameValuePairs.add(new BasicNameValuePair("symbology",
							URLEncoder.encode(symbology, "utf-8")));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				try {
					nameValuePairs.add(new BasicNameValuePair("Code", URLEncoder
							.encode(code, "UTF-8")));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				if (!MWBAnalytics.lat.equals("")) {
					nameValuePairs.add(new BasicNameValuePair("lat", lat));
					nameValuePairs.add(new BasicNameValuePair("lng", lng));
				}

				// Manufacturer
				nameValuePairs.add(new BasicNameValuePair("Manufacturer", Uri
						.encode(Build.MANUFACTURER)));
				// Model
				nameValuePairs.add(new BasicNameValuePair("Model", Uri
						.encode(Build.MODEL)));

				String deviceId = Settings.System.getString(context.getContentResolver(),
						Settings.System.ANDROID_ID);
				nameValuePairs.add(new BasicNameValuePair("deviceID", deviceId));

				String sec_data = String.valueOf(System.currentTimeMillis()
						/ 1000);

				// Starts a new session when more than 600 s have passed since the stored session
				// start, not since the last report. Stored 1,000,000 ms and now 1,500,000 ms keeps
				// it (500,000 < 600,000); now 1,700,000 ms replaces it.
				if ((System.currentTimeMillis() - settings.getLong(
						"mwb_session", 0)) > 600 * 1000) {
					settings.edit()
							.putLong("mwb_session", System.currentTimeMillis())
							.commit();
				}

				// The session value is the session start in milliseconds joined to the device ID
				// by a vertical bar.
				nameValuePairs.add(new BasicNameValuePair("session", settings
						.getLong("mwb_session", 0) + "|" + deviceId));

				nameValuePairs.add(new BasicNameValuePair("api_user", username));

				try {
					// security_data is the current Unix time in seconds; security_hash is the
					// lowercase hex HMAC-SHA1 of that time followed by the API key, keyed by the
					// API key.
					nameValuePairs.add(new BasicNameValuePair("security_data",
							sec_data));
					nameValuePairs.add(new BasicNameValuePair(
							"security_hash", hmacSha1(sec_data + apiKey, apiKey)));
				} catch (InvalidKeyException e1) {
					e1.printStackTrace();
				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
				} catch (NoSuchAlgorithmException e1) {
					e1.printStackTrace();
				}

				if (DEBUG) {
					Log.i("MWBAnalyticsURL", baseUrl + "\n"
							+ nameValuePairs.toString());
				}
				try {
					// A body that is not a JSON object throws JSONException here, and it is
					// printed only when DEBUG is set.
					JSONObject json = postJSONFromUrl(baseUrl, nameValuePairs);
					Log.i("MWBAnalytics", json.toString());
				} catch (IllegalStateException e) {
					if (DEBUG) {
						e.printStackTrace();
					}
				} catch (ClientProtocolException e) {
					if (DEBUG) {
						e.printStackTrace();
					}
				} catch (JSONException e) {
					if (DEBUG) {
						e.printStackTrace();
					}
				} catch (IOException e) {
					if (DEBUG) {
						e.printStackTrace();
					}
				}
				return null;
			}
		};
		task.execute();
	}

	private static JSONObject postJSONFromUrl(String url,
			ArrayList<NameValuePair> nameValuePairs) throws JSONException,
			IllegalStateException, ClientProtocolException, IOException {
		InputStream is = null;
		String json = "";
		JSONObject jObj = null;

		// Connect within 5 s, and fail any read that waits more than 10 s for data.
		int timeoutConnection = 5000;
		int timeoutSocket = 10000;

		try {
			HttpPost httppost = new HttpPost(url); // Making HTTP request
			// Pairs travel as a form-encoded POST body, not in the query string.
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
			HttpConnectionParams.setConnectionTimeout(httpParameters,
					timeoutConnection);

			HttpClient httpclient = new DefaultHttpClient(httpParameters);
			HttpResponse response = httpclient.execute(httppost);
			HttpEntity entity = response.getEntity();
			is = entity.getContent();

			// Lines are rejoined with a newline each, which the JSON parser treats as whitespace.
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					is, "UTF-8"), 8);
			StringBuilder sb = new StringBuilder();
			String line = null;
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}
			json = sb.toString();
		} finally {
			// The stream is closed even when reading fails; a close failure is printed and not
			// rethrown.
			if (is != null) {
				try {
					is.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		// try parse the string to a JSON object
		jObj = new JSONObject(json);
		return jObj;
	}

	public static void MWB_sendReport(String s, String symbology, String tag) {
		byte[] resultBytes = MWDecrypt.DecryptResult(s, "");
		// A null decryption result sends nothing.
		if (resultBytes != null) {
			String value = "";
			byte[] reportData = resultBytes;
			// UTF-8 is tried first; the fallback maps each byte to a char one at a time.
			try {
				value = new String(reportData, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				for (int i = 0; i < reportData.length; i++) {
					value += (char) reportData[i];
				}
				e.printStackTrace();
			}

			// An empty decoded value is not reported.
			if (!value.equals("")) {
				// For PDF417 only, any byte above 128 or below 32, such as newline 10, replaces
				// the text with unwrapped Base64 of the raw bytes; bytes 32 through 128 keep the
				// text form.
				if (symbology.equals("PDF417")) {
					boolean hasNotAsciiBytes = false;
					for (int i = 0; i < resultBytes.length; i++) {
						if ((resultBytes[i] & 0xff) > 128
								|| (resultBytes[i] & 0xff) < 32) {
							hasNotAsciiBytes = true;
						}
					}
					if (hasNotAsciiBytes) {
						value = Base64
								.encodeToString(resultBytes, Base64.NO_WRAP);
					}
				}
				performSending(value, symbology, tag);
			}

		}
	}

	private static final char[] hexArray = "0123456789abcdef".toCharArray();

	/**
	 * Key and message are turned into bytes with the platform default charset.
	 */
	private static String hmacSha1(String value, String key)
			throws UnsupportedEncodingException, NoSuchAlgorithmException,
			InvalidKeyException {
		String type = "HmacSHA1";
		SecretKeySpec secret = new SecretKeySpec(key.getBytes(), type);
		Mac mac = Mac.getInstance(type);
		mac.init(secret);
		byte[] bytes = mac.doFinal(value.getBytes());
		return bytesToHex(bytes);
	}

	/**
	 * Each byte becomes two lowercase hex digits, high nibble first: 0xAF gives v = 175, 175 >>> 4
	 * = 10 → 'a', 175 & 0x0F = 15 → 'f'. A 20-byte SHA-1 MAC therefore yields 40 characters.
	 */
	private static String bytesToHex(byte[] bytes) {
		char[] hexChars = new char[bytes.length * 2];
		int v;
		for (int j = 0; j < bytes.length; j++) {
			v = bytes[j] & 0xFF;
			hexChars[j * 2] = hexArray[v >>> 4];
			hexChars[j * 2 + 1] = hexArray[v & 0x0F];
		}
		return new String(hexChars);
	}
}
