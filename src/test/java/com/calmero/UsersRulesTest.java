/*
 * Tests the user-list refresh against a loopback HTTP server whose status, body and delay each
 * test sets through static fields. The server URL goes into the dark-client.workerUrl system
 * property. The helper refresh sets an answer, starts a refresh and waits for the served count to
 * rise, then ticks once before reading the list. The served count also shows how many fetches a
 * double refresh made.
 */
package com.calmero;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The worker's answers are set by each test, from a server of the test's own. */
class UsersRulesTest {

    static final AtomicInteger served = new AtomicInteger();
    /**
     * Volatile because the server's handler thread reads these while the test thread writes them.
     */
    static volatile int status = 200, delayMs = 0;
    static volatile String body = "[]";
    static final UUID A = UUID.randomUUID(), B = UUID.randomUUID();

    @BeforeAll
    static void start() throws Exception {
        Game.start();
        // Port 0 lets the OS pick a free port, which is read back for the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            try { Thread.sleep(delayMs); } catch (InterruptedException ignored) {}
            byte[] b = body.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(status, b.length);
            ex.getResponseBody().write(b);
            ex.close();
            // Counted only after the reply is written and the exchange closed, so a waiter never
            // sees a half-sent answer.
            served.incrementAndGet();
        });
        server.start();
        System.setProperty("dark-client.workerUrl", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    static Set<UUID> refresh(int answerStatus, String answer) throws Exception {
        status = answerStatus;
        body = answer;
        int before = served.get();
        CalmeRoUsers.refresh();
        while (served.get() == before) Thread.sleep(10);
        // The count rises before the client has handled the reply, so this pause and the tick give
        // it time to apply the list.
        Thread.sleep(100);
        Game.ticks(1);
        return CalmeRoUsers.getUsers();
    }

    @Test
    void answersReplaceKeepOrEmptyTheList() throws Exception {
        assertEquals(Set.of(A), refresh(200, "[\"" + A + "\"]"));
        // A 500 answer is expected to keep the previous list, so B is ignored.
        assertEquals(Set.of(A), refresh(500, "[\"" + B + "\"]"));
        // An entry that is not a UUID is expected to be skipped, and spaces around B trimmed.
        assertEquals(Set.of(B), refresh(200, "[\"not-a-uuid\", \" " + B + " \"]"));
        // A body that is not JSON is expected to empty the list.
        assertEquals(Set.of(), refresh(200, "{oops"));
    }

    @Test
    void aRefreshAskedWhileOneRunsIsDropped() throws Exception {
        delayMs = 300;
        int before = served.get();
        CalmeRoUsers.refresh();
        // Asked while the first call still waits 300 ms on the server, so only one request is
        // expected to be served.
        CalmeRoUsers.refresh();
        Thread.sleep(600);
        delayMs = 0;
        assertEquals(before + 1, served.get());
    }
}
