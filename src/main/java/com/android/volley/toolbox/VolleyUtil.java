/*
 * Sends POST requests and turns each reply into JSON for a callback. Form posts expect a JSON
 * object and JSON-body posts expect a JSON array; a reply that does not parse, or a transport
 * error, goes to onFailed as text. Both requests pass through send, which first checks
 * connectivity and, when offline, only posts message 10 to the caller's Handler without calling
 * any callback. Otherwise send lazily creates one request queue shared by every instance and adds
 * the request with caching off.
 */
package com.android.volley.toolbox;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求工具：表单请求返回 JSONObject，JSON 请求返回 JSONArray
 */
public class VolleyUtil {

	/**
	 * Static, so every VolleyUtil instance shares one queue; it is created on the first request
	 * sent while a network is connected.
	 */
	private static RequestQueue requestQueue;
	private final Context context;
	private final Handler handler;

	public interface VolleyJsonCallback {
		void onSuccess(JSONObject jsonObject);

		void onFailed(String result);
	}

	public interface VolleyJsonArrayCallback {
		void onSuccess(JSONArray jsonArray);

		void onFailed(String result);
	}

	public VolleyUtil(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	/**
	 * Posts params as a form and answers the JSON object the server returns.
	 */
	public void getJsonDataFromServer(String url, final Map<String, String> params, final VolleyJsonCallback callback) {
		send(new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				// A reply that is not a JSON object, an HTML error page for instance, is handed
				// back raw through onFailed rather than thrown.
				JSONObject json;
				try {
					json = new JSONObject(response);
				} catch (JSONException e) {
					callback.onFailed(response);
					return;
				}
				callback.onSuccess(json);
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// String.valueOf keeps this from throwing if the error is null.
				callback.onFailed(String.valueOf(error));
			}
		}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				// The map given by the caller is read when the request is sent, so its entries
				// become the form fields at that moment.
				return params;
			}
		});
	}

	/**
	 * Posts body as JSON and answers the JSON array the server returns.
	 */
	public void getJsonArrayDataFromServer(String url, final JSONObject body, final VolleyJsonArrayCallback callback) {
		send(new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				JSONArray json;
				try {
					json = new JSONArray(response);
				} catch (JSONException e) {
					callback.onFailed(response);
					return;
				}
				callback.onSuccess(json);
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				callback.onFailed(String.valueOf(error));
			}
		}) {
			@Override
			public String getBodyContentType() {
				return "application/json; charset=utf-8";
			}

			@Override
			public byte[] getBody() throws AuthFailureError {
				try {
					// The body is serialised when Volley asks for it, so changes made to the
					// object before dispatch are included.
					return body.toString().getBytes("utf-8");
				} catch (UnsupportedEncodingException e) {
					return null;
				}
			}
		});
	}

	private void send(StringRequest request) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// No active network, or one not yet connected, stops here: neither callback fires, so the
		// Handler must deal with message 10.
		if (info == null || !info.isConnected()) {
			handler.sendEmptyMessage(10);
			return;
		}
		// Locking on the class keeps two threads from each building a queue.
		synchronized (VolleyUtil.class) {
			if (requestQueue == null) {
				// Using the application context means the shared queue does not hold on to the
				// Activity that made the first request.
				requestQueue = Volley.newRequestQueue(context.getApplicationContext());
			}
		}
		// Caching is off, so every call reaches the server and never returns a stored reply.
		request.setShouldCache(false);
		requestQueue.add(request);
	}
}
