/*
 * Sends blocking HTTP GET or POST requests built from one parameter map and returns the response
 * body as a string. GET URL-encodes the map into a query string appended to the URL. POST copies
 * the map into a RequestParams entity, in which the "file" key carries a file upload. Each request
 * builds a new DefaultHttpClient with 15-second timeouts and keeps it in a field, so
 * shutDownConnection acts on the latest one. When hasHeader is true, headers from JzhConfig built
 * from the MD5 value are set on the request first.
 */
package com.elbevio.jazhanghui.teacher.utils;

import com.loopj.android.http.RequestParams;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

/** HttpPost或者HttpGet请求类 */
@NBSInstrumented
public class HttpRequestFactory {

	private final String TAG = "HttpRequestFactory";
	/**
	 * Read by both the GET and POST paths. Values must be Strings, except under the key "file",
	 * which only the POST path accepts as a File.
	 */
	private final Map<String, Object> params; // 服务器请求的所有参数
	private final String md5Value; // HttpHead的MD5字段值
	/**
	 * Replaced by every request, so shutDownConnection reaches only the client of the most recent
	 * call.
	 */
	private DefaultHttpClient httpClient;
	private boolean hasHeader = false; // 是否添加headers参数

	public HttpRequestFactory(Map<String, Object> params, String md5Value,
			boolean hasHeader) {
		this.params = params;
		this.md5Value = md5Value;
		this.hasHeader = hasHeader;
	}

	/**
	 * 发送get请求
	 * 
	 * @return 返回值
	 * @throws java.io.IOException
	 */
	public String httpGetRequest(String oldUrl) throws IOException {

		String url = this.generateFinalUrl(oldUrl);
		Logs.logI(TAG, "Get method url = " + url, null);

		return this.httpRequest(new HttpGet(url));
	}

	/**
	 * 发送post请求
	 * 
	 * @return 返回值
	 * @throws java.io.IOException
	 */
	public String httpPostRequest(String url) throws IOException {

		HttpPost post = new HttpPost(url);

		Logs.logI(TAG, "Post method url = " + url, null);

		this.generateEntity(post);

		return this.httpRequest(post);
	}

	/** 发送request请求，同步的函数 */
	private String httpRequest(HttpUriRequest request) throws IOException {
		// Stays empty when the response carries no entity.
		String result = "";
		HttpParams httpParameters = new BasicHttpParams();
		// 设置连接超时和 Socket 超时
		int connectionTimeOut = 15000;
		HttpConnectionParams.setConnectionTimeout(httpParameters,
				connectionTimeOut);
		int socketTimeOut = 15000;
		HttpConnectionParams.setSoTimeout(httpParameters, socketTimeOut);

		// A new client for each call. The call blocks the calling thread until a response arrives
		// or a 15-second connect or read timeout expires.
		this.httpClient = new DefaultHttpClient(httpParameters);

		if (hasHeader) {// 添加headers参数
			Header[] headers = JzhConfig.getHeaders(md5Value,
					false);
			request.setHeaders(headers);
		}

		/******************* 发送 http 请求 *****************************/
		HttpResponse response = NBSInstrumentation.execute((HttpClient) httpClient, request);

		HttpEntity entity = response.getEntity();

		// The status is only logged, so the body is returned whatever the status code. Connection
		// and timeout failures propagate as IOException.
		StatusLine statusLine = response.getStatusLine();
		Logs.logI(TAG, "Reponse Header StatusLine:" + statusLine, null);

		if (entity != null) {
			// UTF-8 is used only when the response declares no charset of its own.
			result = EntityUtils.toString(entity, "UTF-8");
			Logs.logI(TAG, result, null);
		}

		return result;
	}

	/** 关闭连接 */
	public void shutDownConnection() {
		// Does nothing if no request has been sent yet.
		if (httpClient != null)
			httpClient.getConnectionManager().shutdown();
	}

	/** 根据参数拼接最终的请求url */
	private String generateFinalUrl(String url) {
		String pickString = "";
		Set<Entry<String, Object>> entrySet = params.entrySet();
		Iterator<Entry<String, Object>> iterator = entrySet.iterator();
		while (iterator.hasNext()) {
			Entry<String, Object> entry = iterator.next();
			String key = entry.getKey();
			// Every value is cast to String; any other type, a File included, throws
			// ClassCastException. Keys and values are URL encoded before being appended.
			String value = (String) entry.getValue();
			String str = "&" + encodeParam(key) + "=" + encodeParam(value);
			pickString += str;
		}

		// An empty map leaves the URL unchanged.
		if (!pickString.equals("")) {
			// Only the leading separator becomes "?". For example, {a=1, b=x y} builds
			// "&a=1&b=x+y", and "?a=1&b=x+y" is appended; pair order follows the map's iteration
			// order.
			String string = pickString.replaceFirst("&", "?");
			url += string;
		}
		return url;
	}

	private static String encodeParam(String s) {
		// A null key or value passes through unencoded, and the raw string is also returned if the
		// UTF-8 encoding is reported unsupported.
		if (s == null)
			return s;
		try {
			return URLEncoder.encode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return s;
		}
	}

	private void generateEntity(HttpPost post)
			throws UnsupportedEncodingException, FileNotFoundException {

		RequestParams list = new RequestParams();

		Set<Entry<String, Object>> entrySet = params.entrySet();
		Iterator<Entry<String, Object>> iterator = entrySet.iterator();
		while (iterator.hasNext()) {
			Entry<String, Object> entry = iterator.next();
			String key = entry.getKey();
			// Every key other than "file" must map to a String. The "file" entry is opened as a
			// stream and sent under the file's own name, throwing FileNotFoundException if it
			// cannot be opened.
			if (!"file".equals(key)) {
				String value = (String) entry.getValue();
				list.put(key, value);
			} else {
				File file = (File) params.get("file");
				list.put("file", new FileInputStream(file), file.getName());
			}
		}

		Logs.logI(TAG, "Post Entity = " + list.toString(), null);
		// The entity is built from the filled RequestParams only after all entries have been
		// added.
		post.setEntity(list.getEntity());
	}

}
