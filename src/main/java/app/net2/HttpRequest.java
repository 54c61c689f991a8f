/*
 * Performs one HTTPS GET against a URL with query parameters and extra headers, and returns the
 * status code together with the full response body. The URL and params are fixed at construction,
 * and headers must be put into the headers map before execute runs. execute builds the final URL
 * with buildUrl, sets ten-second timeouts, sends the headers, reads the body as UTF-8 text and
 * always disconnects.
 */
package app.net2;

import android.util.Log;

import app.util.StringUtils;
import app.util.UrlUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class HttpRequest {
  public final Map<String, String> headers;

  public final String url;
  public final Map<String, String> params;

  public HttpRequest(String urlStr, Map<String, String> params) {
    this.url = urlStr;
    this.params = params;
    this.headers = new HashMap<>();
  }

  /**
   * Appends params as key=value pairs joined by '&', in the map's iteration order. Keys go in as
   * given, values are UTF-8 form-encoded, and a null value becomes an empty string.
   */
  public final String buildUrl(String urlStr, Map<String, String> params) throws UnsupportedEncodingException {
    StringBuilder stringBuilder = new StringBuilder();
    Iterator it = params.entrySet().iterator();
    if (it.hasNext()) {
      Map.Entry entry = (Map.Entry)it.next();
      stringBuilder.append((String) entry.getKey());
      stringBuilder.append("=");
      stringBuilder.append(entry.getValue() == null ? "" : URLEncoder.encode((String)entry.getValue(), "UTF-8"));

      while(it.hasNext()) {
        entry = (Map.Entry)it.next();
        stringBuilder.append("&");
        stringBuilder.append((String) entry.getKey());
        stringBuilder.append("=");
        stringBuilder.append(entry.getValue() == null ? "" : URLEncoder.encode((String)entry.getValue(), "UTF-8"));
      }
    }

    String paramsStr = stringBuilder.toString();
    // With no params the URL is returned unchanged. If it already has a query, the pairs are
    // appended, adding '&' unless the URL already ends with one: "…?a=1" plus b=2 gives
    // "…?a=1&b=2". Otherwise the URL and the pairs are joined with '?'.
    return paramsStr.isEmpty() ? urlStr : (urlStr.contains("?") ? StringUtils.concat(urlStr, (!urlStr.endsWith("&") ? StringUtils.concat("&", paramsStr) : paramsStr)) : UrlUtils.join(urlStr, "?", paramsStr));
  }

  public Ipv4Address execute() throws IOException {
    InputStream inputStream = null;
    HttpsURLConnection httpsURLConnection = null;
    int responseCode;
    String response = null;

    try {
      String requestUrl = this.buildUrl(this.url, this.params);
      boolean verbose = Log.isLoggable("FirebaseCrashlytics", 2);
      String message = "GET Request URL: " + requestUrl;
      if (verbose) {
        Log.v("FirebaseCrashlytics", message, null);
      }

      URL url = new URL(requestUrl);
      // The cast requires an https URL; a connection for any other scheme fails here with
      // ClassCastException.
      httpsURLConnection = (HttpsURLConnection)url.openConnection();

      httpsURLConnection.setReadTimeout(10000);
      httpsURLConnection.setConnectTimeout(10000);
      httpsURLConnection.setRequestMethod("GET");
      // Each entry of the headers map becomes a request property, so headers added after this
      // point are not sent.
      Iterator headerIterator = this.headers.entrySet().iterator();

      while(headerIterator.hasNext()) {
        Map.Entry header = (Map.Entry)headerIterator.next();
        httpsURLConnection.addRequestProperty((String)header.getKey(), (String)header.getValue());
      }

      httpsURLConnection.connect();
      responseCode = httpsURLConnection.getResponseCode();
      // The standard HttpURLConnection throws here for error status codes, so such responses leave
      // through the catch block instead of returning a code.
      inputStream = httpsURLConnection.getInputStream();
      if (inputStream != null) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        int busy;
        char[] chars = new char[8192];
        StringBuilder sb = new StringBuilder();

        while ((busy = reader.read(chars)) != -1) {
          sb.append(chars, 0, busy);
        }

        response = sb.toString();
      }
    } catch (Throwable e) {
      if (inputStream != null) {
        inputStream.close();
      }

      if (httpsURLConnection != null) {
        httpsURLConnection.disconnect();
      }
      throw e;
    }

    if (inputStream != null) {
      inputStream.close();
    }

    httpsURLConnection.disconnect();
    // Wraps the status code and the body; the body stays null if no stream was returned.
    return new Ipv4Address(responseCode, response);
  }
}
