package com.calmero;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.client.main.Main;

/** Starts the stand-in game with the mod, once per test JVM, in a fresh game directory, and drives it as a player does. */
public final class Game {

    public static final Path DIR;
    public static class_310 client;

    static {
        try {
            DIR = Files.createTempDirectory("dark-client-test");
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static class_310 start() throws Exception {
        if (client == null) client = Main.start(DIR);
        return client;
    }

    public static void ticks(int n) {
        for (int i = 0; i < n; i++) client.tick();
    }

    public static void click(double x, double y, int button) {
        client.mouse.moveTo(x, y);
        client.mouse.button(button, 1);
        client.mouse.button(button, 0);
    }

    /** Clicks the centre of the open screen's widget whose label contains the text. */
    public static void click(String label) {
        class_339 w = client.field_1755.children().stream()
                .filter(c -> c.method_25369().getString().contains(label)).findFirst()
                .orElseThrow(() -> new AssertionError("No button " + label + " on " + client.field_1755));
        click(w.method_46426() + w.method_25368() / 2.0, w.method_46427() + w.method_25364() / 2.0, 0);
    }

    public static List<class_332.Drawn> texts() {
        return client.frame().texts;
    }

    public static class_332.Drawn text(class_332 frame, String part) {
        return frame.texts.stream().filter(t -> t.text().contains(part)).findFirst().orElse(null);
    }
}
