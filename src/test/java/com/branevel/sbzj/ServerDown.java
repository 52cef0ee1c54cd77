package com.branevel.sbzj;

import java.io.IOException;

/** Runs a step while the replacement server is stopped (its process paused), then lets it go on. */
public final class ServerDown {

    public static void during(Runnable step) throws IOException, InterruptedException {
        signal("-STOP");
        try {
            step.run();
        } finally {
            signal("-CONT");
        }
    }

    private static void signal(String signal) throws IOException, InterruptedException {
        new ProcessBuilder("kill", signal, System.getenv("STUB_SERVER_PID")).inheritIO().start().waitFor();
    }
}
