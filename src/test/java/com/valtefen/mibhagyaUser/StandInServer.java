package com.valtefen.mibhagyaUser;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.file.Files;

/**
 * Test support: starts the stand-in servers (stubs/server, standin.server.StandIns) as their own
 * process once per JVM, or reuses the ones already listening, and stops what it started at exit.
 * The run reaches them by the code's host names through the surefire argLine's hosts file and
 * trust store (target/standins, made by tools/standins.sh).
 */
public final class StandInServer {

    private StandInServer() {
    }

    public static synchronized void up() {
        if (System.getProperty("standins.up") != null) return;
        try {
            InetSocketAddress address = new InetSocketAddress(InetAddress.getByName("service.example"), 443);
            if (!reachable(address)) {
                File dir = new File(System.getProperty("jdk.net.hosts.file")).getAbsoluteFile().getParentFile();
                File target = dir.getParentFile();
                String classPath = new File(target, "test-classes") + File.pathSeparator
                        + new String(Files.readAllBytes(new File(dir, "classpath").toPath())).trim();
                Process server = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                        "-cp", classPath, "standin.server.StandIns", dir.getPath(),
                        new File(target.getParentFile(), "stubs/server/seed.json").getPath())
                        .redirectErrorStream(true).redirectOutput(new File(dir, "server.log")).start();
                Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
                for (int i = 0; !reachable(address); i++) {
                    if (!server.isAlive() || i > 150) throw new IllegalStateException("stand-in servers did not start: see " + dir + "/server.log");
                    Thread.sleep(200);
                }
            }
            System.setProperty("standins.up", "true");
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean reachable(InetSocketAddress address) {
        try (Socket socket = new Socket()) {
            socket.connect(address, 500);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
