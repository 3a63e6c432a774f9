/*
 * Stand-in for Minecraft's client (MinecraftClient): the singleton holding the world, player,
 * screen, options and input. A tick runs queued tasks, the player's movement and END_CLIENT_TICK;
 * a frame draws the world (renderWorld), the in-game HUD and the open screen into an image.
 * Joining a world or server and leaving it stand in for the game's networking.
 */
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.nio.charset.StandardCharsets;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;

public class class_310 implements Executor {

    private static class_310 instance;

    public class_742 field_1724;
    public class_1937 field_1687;
    public class_437 field_1755;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public final class_757 field_1773 = new class_757(this);
    public final class_312 mouse = new class_312(this);
    public final class_329 inGameHud = new class_329(this);
    private final class_1060 textures = new class_1060();
    private final class_1041 window = new class_1041();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private class_642 server;
    private class_634 network;
    private boolean singleplayer;
    public boolean running = true;

    public class_310() {
        instance = this;
        mouse.setup(window.method_4490());
    }

    public static class_310 method_1551() { return instance; }
    public class_1060 method_1531() { return textures; }
    public class_1041 method_22683() { return window; }
    public boolean method_1542() { return singleplayer; }
    public class_642 method_1558() { return server; }
    public class_634 method_1562() { return network; }
    public void method_1592() { running = false; }

    @Override
    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** With no world, a null screen means the title screen, as in the game. */
    public void method_1507(class_437 screen) {
        if (screen == null && field_1687 == null) {
            method_1507(new class_442());
            return;
        }
        if (field_1755 != null) field_1755.method_25432();
        field_1755 = screen;
        if (screen != null) {
            class_304.unpressAll();
            // The game opens a screen at the window's scaled GUI size; in this stub every screen
            // gets a fixed 427 by 240, the size frame() draws at.
            screen.open(this, 427, 240);
            screen.method_49589();
        }
    }

    public void tick() {
        for (Runnable r; (r = tasks.poll()) != null; ) r.run();
        if (field_1724 != null) field_1724.tickMovement(field_1690);
        for (ClientTickEvents.EndTick l : ClientTickEvents.END_CLIENT_TICK.listeners()) l.onEndTick(this);
    }

    public class_332 frame() {
        class_332 ctx = new class_332(427, 240);
        // Tick progress is always 1 in this stub, whereas the game passes the fraction of a tick
        // elapsed since the last tick.
        class_9779 tickCounter = () -> 1f;
        mouse.frame();
        if (field_1687 != null) {
            field_1773.renderWorld(tickCounter);
            inGameHud.render(ctx, tickCounter);
        }
        if (field_1755 != null) {
            field_1755.method_25420(ctx, (int) mouse.x, (int) mouse.y, 1f);
            field_1755.method_25394(ctx, (int) mouse.x, (int) mouse.y, 1f);
        }
        return ctx;
    }

    /** A GLFW key went down or up: key bindings follow it outside screens; a screen gets the press. */
    public void key(int code, boolean down) {
        if (field_1755 == null || !down) class_304.onKey(code, down);
        if (down && field_1755 != null) field_1755.method_25404(new class_11908(code, 0, 0));
        else if (down && code == 256 && field_1687 != null) method_1507(new class_433());
    }

    public void press(int code) {
        key(code, true);
        key(code, false);
    }

    public void joinWorld() {
        field_1687 = new class_1937();
        String name = "Player";
        field_1724 = new class_742(new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name));
        singleplayer = true;
        method_1507(null);
    }

    public void joinServer(String address, int latency) {
        joinWorld();
        singleplayer = false;
        server = new class_642("Server", address);
        network = new class_634();
        // The player list holds only the local player, with the latency given, whereas on a real
        // server the entries come from the server.
        network.players.put(field_1724.method_5667(), new class_640(new GameProfile(field_1724.method_5667(), field_1724.method_5477().getString()), latency));
        for (ClientPlayConnectionEvents.Join l : ClientPlayConnectionEvents.JOIN.listeners()) l.onPlayReady(network, null, this);
    }

    public void disconnect() {
        if (network != null)
            for (ClientPlayConnectionEvents.Disconnect l : ClientPlayConnectionEvents.DISCONNECT.listeners()) l.onPlayDisconnect(network, this);
        field_1687 = null;
        field_1724 = null;
        server = null;
        network = null;
        singleplayer = false;
        method_1507(null);
    }
}
