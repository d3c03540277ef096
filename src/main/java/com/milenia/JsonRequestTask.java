/*
 * Builds a URL-encoded form body from a map and sends it as a POST on a background thread, reading
 * the whole reply into memory and parsing it as one JSON object. The two methods are independent:
 * a caller encodes first and passes the result as the second task argument.
 */
package com.milenia;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

/**
 * POSTs a URL-encoded form body to a URL and gives back the JSON object answered. The result is
 * null when the request or the parse fails.
 */
public class JsonRequestTask extends AsyncTask<String, JSONObject, JSONObject> {
  /**
   * Joins the entries in the map's iteration order as key=value pairs separated by '&'; for
   * example {a=1, b=x y} gives "a=1&b=x+y". An empty map gives "", and a null value becomes the
   * text "null" through String.valueOf.
   */
  public static String encodeParams(Map<String, Object> params) {
    StringBuilder body = new StringBuilder();
    try {
      for (Map.Entry<String, Object> entry : params.entrySet()) {
        if (body.length() > 0) body.append('&');
        body.append(URLEncoder.encode(entry.getKey(), "UTF-8"))
          .append('=')
          .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
      }
    } catch (UnsupportedEncodingException e) {
      // Java requires every platform to support UTF-8, so this is not expected; wrapping it as
      // unchecked spares callers a checked exception.
      throw new IllegalStateException(e);
    }
    return body.toString();
  }

  /**
   * @param args the URL, then the form body
   */
  @Override
  protected JSONObject doInBackground(String... args) {
    HttpURLConnection connection = null;
    try {
      connection = (HttpURLConnection) new URL(args[0]).openConnection();
      connection.setRequestMethod("POST");
      connection.setDoOutput(true);
      connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
      // The body must be written and the stream closed before getInputStream, which completes the
      // request and reads the status.
      try (OutputStream out = connection.getOutputStream()) {
        out.write(args[1].getBytes(StandardCharsets.UTF_8));
      }
      ByteArrayOutputStream answer = new ByteArrayOutputStream();
      try (InputStream in = connection.getInputStream()) {
        byte[] buffer = new byte[4096];
        // Reads 4096-byte chunks until read returns -1, so a reply of any length is collected
        // whole before parsing.
        for (int read; (read = in.read(buffer)) != -1; ) {
          answer.write(buffer, 0, read);
        }
      }
      return new JSONObject(answer.toString("UTF-8"));
    } catch (Exception e) {
      // Any failure ends here with null: a bad URL, fewer than two arguments, an error status
      // (getInputStream throws for those), or a reply that is not one JSON object.
      e.printStackTrace();
      return null;
    } finally {
      // Runs on both paths, so the connection is released even after a failure.
      if (connection != null) connection.disconnect();
    }
  }
}
