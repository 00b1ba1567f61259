package com.valtefen.mibhagyaUser;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.file.Files;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Test support: starts the stand-in servers (stubs/server, standin.server.StandIns) as their own
 * process once per JVM, or reuses the ones already listening, and stops what it started at exit.
 * The run reaches them by the code's host names through the surefire argLine's hosts file and
 * trust store (target/standins, made by tools/standins.sh). Tests also play the other side of a job
 * (a new user, a payment) with post().
 */
public final class StandInServer {
    /**
     * One client shared by every call, reusing its connections.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();

    private StandInServer() {
    }

    public static synchronized void up() {
        // A system property, not a field, marks the servers up, so the check holds for the whole
        // JVM.
        if (System.getProperty("standins.up") != null) return;
        try {
            // service.example resolves through the run's hosts file. Servers already listening on
            // 443 are reused and not started again.
            InetSocketAddress address = new InetSocketAddress(InetAddress.getByName("service.example"), 443);
            if (!reachable(address)) {
                // The hosts file sits in target/standins: dir is that folder, and target is its
                // parent.
                File dir = new File(System.getProperty("jdk.net.hosts.file")).getAbsoluteFile().getParentFile();
                File target = dir.getParentFile();
                // The built test classes plus the class path saved in dir/classpath.
                String classPath = new File(target, "test-classes") + File.pathSeparator
                        + new String(Files.readAllBytes(new File(dir, "classpath").toPath())).trim();
                // Runs the same Java as this JVM, with all output going to server.log.
                Process server = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                        "-cp", classPath, "standin.server.StandIns", dir.getPath(),
                        new File(target.getParentFile(), "stubs/server/seed.json").getPath())
                        .redirectErrorStream(true).redirectOutput(new File(dir, "server.log")).start();
                // Only a process started here is destroyed at exit.
                Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
                // Polls every 200 ms for about 30 s. It stops early if the process has died.
                for (int i = 0; !reachable(address); i++) {
                    if (!server.isAlive() || i > 150) throw new IllegalStateException("stand-in servers did not start: see " + dir + "/server.log");
                    Thread.sleep(200);
                }
            }
            // Set only once the address answers, so a failed start is tried again on the next
            // call.
            System.setProperty("standins.up", "true");
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean reachable(InetSocketAddress address) {
        try (Socket socket = new Socket()) {
            // A 500 ms connect timeout keeps each probe short.
            socket.connect(address, 500);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** A form post to the backend, as the app's ApiClient sends one. */
    public static JsonObject post(String path, String... fields) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        // fields holds name, value pairs. An odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        return fetch(new Request.Builder().url("https://service.example/API_V21/" + path).post(form.build()).build());
    }

    public static JsonObject get(String url) throws IOException {
        return fetch(new Request.Builder().url(url).build());
    }

    private static JsonObject fetch(Request request) throws IOException {
        try (Response response = HTTP.newCall(request).execute()) {
            // The body must be a JSON object, or parsing throws.
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    public static String mobile() {
        // 7000000000 plus 0 to 999999998 is always 10 digits starting with 7. Numbers are not
        // guaranteed unique.
        return String.valueOf(7000000000L + System.nanoTime() % 999999999L);
    }

    public static String code(JsonObject reply) {
        return reply.get("responseCode").getAsString();
    }

    /** Registers a new user and verifies its OTP: {userId, hash_token, mobile, referral code}. */
    public static String[] newUser(String mobile) throws IOException {
        JsonObject signUp = post("AuthApi/register", "first_name", "Test", "last_name", "User", "mobile", mobile,
                "email", mobile + "@mail.example", "password", "pass123", "user_type", "user", "referalCode", "");
        // The OTP is taken from the register reply, so no message has to be read.
        JsonObject session = post("AuthApi/otpVerification", "mobile", mobile, "otp", signUp.get("otp").getAsString());
        return new String[] {session.get("user_id").getAsString(), session.get("hash_token").getAsString(), mobile,
                session.getAsJsonObject("user_details").get("referalCode").getAsString()};
    }
}
