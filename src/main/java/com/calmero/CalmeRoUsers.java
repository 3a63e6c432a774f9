package com.calmero;

import com.google.gson.Gson;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_310;

/**
 * Tracks which players are Dark Client users via a remote worker backend.
 *
 * Flow:
 *   JOIN       → register() our UUID, then refresh() the user list from the worker
 *   DISCONNECT → clear() the set
 */
public final class CalmeRoUsers {

    // Worker URL, overridable with -Ddark-client.workerUrl
    public static final String WORKER_URL = System.getProperty("dark-client.workerUrl", "https://dcusers.example");

    private CalmeRoUsers() {}

    /**
     * Plain HashSet. The replacement made in refresh is posted through method_1551().execute
     * rather than applied on the HTTP thread.
     */
    private static final Set<UUID> users = new HashSet<>();
    private static final HttpClient HTTP = HttpClient.newHttpClient();
    private static final Gson GSON = new Gson();
    private static volatile boolean fetching = false;

    // ── Public API ────────────────────────────────────────────────────────────

    /**
     * Register our own UUID with the worker so other players can see we're a DC user.
     * Sent as a fire-and-forget JSON POST.
     */
    public static void register(UUID playerUuid) {
        // A UUID string holds only hex digits and hyphens, so plain concatenation gives valid
        // JSON.
        String body = "{\"uuid\":\"" + playerUuid + "\"}";
        HttpRequest req = HttpRequest.newBuilder()
                .uri(URI.create(WORKER_URL + "/register"))
                .timeout(Duration.ofSeconds(8))
                .header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString(body))
                .build();

        // The response is discarded, and a failed request is never reported.
        HTTP.sendAsync(req, HttpResponse.BodyHandlers.discarding());
    }

    /**
     * Fetch the current list of DC users from the worker (async).
     * On success the local set is replaced by the worker's list.
     * Only one fetch runs at a time.
     */
    public static void refresh() {
        // A refresh requested while another is in flight is dropped, not queued.
        if (fetching) return;
        fetching = true;

        HttpRequest req = HttpRequest.newBuilder()
                .uri(URI.create(WORKER_URL))
                .timeout(Duration.ofSeconds(8))
                .GET()
                .build();

        // whenComplete resets fetching after success, failure or a non-200 status.
        HTTP.sendAsync(req, HttpResponse.BodyHandlers.ofString())
            .thenAccept(resp -> {
                // Any other status leaves the current set unchanged.
                if (resp.statusCode() == 200) {
                    Set<UUID> parsed = parse(resp.body());
                    // Game state update must be on the client thread.
                    class_310.method_1551().execute(() -> {
                        users.clear();
                        users.addAll(parsed);
                    });
                }
            })
            .whenComplete((v, t) -> fetching = false);
    }

    /**
     * Expects a JSON array of UUID strings. Entries that are not UUIDs are skipped. Malformed JSON
     * yields an empty set, and on a 200 that empty set replaces the user list. A null entry ends
     * parsing but keeps the entries found before it.
     */
    private static Set<UUID> parse(String json) {
        Set<UUID> result = new HashSet<>();
        try {
            String[] arr = GSON.fromJson(json, String[].class);
            if (arr != null) {
                for (String s : arr) {
                    try { result.add(UUID.fromString(s.trim())); }
                    catch (IllegalArgumentException ignored) {}
                }
            }
        } catch (Exception ignored) {}
        return result;
    }

    /** Clear after server leave. */
    public static void clear() {
        users.clear();
    }

    public static boolean isDcUser(UUID uuid) {
        return users.contains(uuid);
    }

    /** Unmodifiable view of the current DC user set. */
    public static Set<UUID> getUsers() {
        // A live view, so callers see later refreshes and clears.
        return Collections.unmodifiableSet(users);
    }
}
