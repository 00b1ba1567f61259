/*
 * Sends a multipart/form-data POST by streaming each part straight into the connection's body.
 * connectForMultipart opens the connection and the output stream that addFormPart and addFilePart
 * write to, so it must come first. finishMultipart writes the closing boundary and closes the
 * stream, and only then does getResponse read the reply and disconnect.
 */
package com.valtefen.mibhagyaUser.services;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

/**
 * A multipart/form-data POST written part by part: connectForMultipart, then form and file parts,
 * finishMultipart, and getResponse for the reply's body.
 */
public class HttpClient {

    private static final String CRLF = "\r\n";

    private final String url;
    /**
     * Built once per instance from the clock, so the header and every part of one request use the
     * same value.
     */
    private final String boundary = "SwA" + System.currentTimeMillis() + "SwA";
    private HttpURLConnection con;
    private OutputStream os;

    public HttpClient(String url, Activity context) {
        this.url = url;
    }

    public void connectForMultipart() throws IOException {
        con = (HttpURLConnection) new URL(url).openConnection();
        con.setRequestMethod("POST");
        con.setDoInput(true);
        con.setDoOutput(true);
        con.setUseCaches(false);
        con.setRequestProperty("Connection", "Keep-Alive");
        con.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        con.connect();
        os = con.getOutputStream();
    }

    public void addFormPart(String paramName, String value) throws IOException {
        write("--" + boundary + CRLF
                + "Content-Disposition: form-data; name=\"" + paramName + "\"" + CRLF
                + "Content-Type: text/plain; charset=UTF-8" + CRLF + CRLF
                + value + CRLF);
    }

    public void addFilePart(String paramName, String fileName, byte[] data) throws IOException {
        // The type is guessed from the file name's extension; an unknown one, such as a name with
        // no extension, is sent as application/octet-stream.
        String type = URLConnection.guessContentTypeFromName(fileName);
        write("--" + boundary + CRLF
                + "Content-Disposition: form-data; name=\"" + paramName + "\"; filename=\"" + fileName + "\"" + CRLF
                + "Content-Type: " + (type == null ? "application/octet-stream" : type) + CRLF
                + "Content-Transfer-Encoding: binary" + CRLF + CRLF);
        os.write(data);
        // The CRLF after the raw bytes ends the part before the next boundary line.
        write(CRLF);
    }

    public void finishMultipart() throws IOException {
        // The trailing "--" marks the last boundary; closing the stream completes the request
        // body.
        write("--" + boundary + "--" + CRLF);
        os.close();
    }

    public String getResponse() throws IOException {
        // Codes under 400 are read from the input stream, others from the error stream; a null
        // error stream leaves the returned reply empty.
        InputStream is = con.getResponseCode() < 400 ? con.getInputStream() : con.getErrorStream();
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] b = new byte[1024];
        int n;
        while (is != null && (n = is.read(b)) != -1) {
            buffer.write(b, 0, n);
        }
        con.disconnect();
        return buffer.toString("UTF-8");
    }

    private void write(String s) throws IOException {
        os.write(s.getBytes(StandardCharsets.UTF_8));
    }
}
