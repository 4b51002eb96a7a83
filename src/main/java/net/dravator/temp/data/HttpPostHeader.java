/*
 * Sends name/value pairs as a URL-encoded form body in a POST and returns the whole reply as one
 * string, or null on an I/O error. The one shared instance holds no state, and each call opens its
 * own connection.
 */
package net.dravator.temp.data;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Scanner;

import org.apache.http.message.BasicNameValuePair;

public class HttpPostHeader {

    private static HttpPostHeader instance = new HttpPostHeader();

    public static HttpPostHeader getInstance() {
        return instance;
    }

    public String doPost(ArrayList<BasicNameValuePair> pairs, String url) {
        StringBuilder body = new StringBuilder();
        try {
            for (BasicNameValuePair pair : pairs) {
                // The & goes before every pair except the first, and both parts are form-encoded
                // in UTF-8, so (appSign, nanning) and (q, a b) give appSign=nanning&q=a+b.
                body.append(body.length() > 0 ? "&" : "")
                        .append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(pair.getValue(), "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Turning output on makes HttpURLConnection send a POST rather than a GET.
            connection.setDoOutput(true);
            connection.getOutputStream().write(body.toString().getBytes("UTF-8"));
            // \A matches only at the start of the input, so the single token read is the whole
            // reply body.
            return new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        } catch (IOException e) {
            // This also covers error replies, because getInputStream throws for status 400 and
            // above.
            return null;
        }
    }
}
