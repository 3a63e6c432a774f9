/*
 * Stand-in for Minecraft's Screen: a title, widgets, and the input and lifecycle calls the game
 * makes. The game draws renderBackground, then render.
 */
package net.minecraft;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class class_437 {

    protected final class_2561 title;
    public class_310 field_22787;
    public int field_22789, field_22790;
    protected class_327 field_22793;
    private final List<class_339> children = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.title = title;
    }

    /** What the game does when the screen is shown or resized. */
    public void open(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        method_41843();
    }

    protected void method_41843() {
        children.clear();
        method_25426();
    }

    protected void method_25426() {}

    protected <T extends class_339> T method_37063(T widget) {
        children.add(widget);
        return widget;
    }

    public List<class_339> children() { return children; }
    public class_2561 getTitle() { return title; }

    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        for (class_339 w : List.copyOf(children)) w.method_25394(ctx, mouseX, mouseY, delta);
    }

    /** Vanilla's background: the panorama with no world, a dimmed world otherwise. */
    public void method_25420(class_332 ctx, int mouseX, int mouseY, float delta) {
        if (field_22787.field_1687 == null) field_22787.field_1773.method_71649().method_3317(ctx, field_22789, field_22790, true);
        else ctx.method_25294(0, 0, field_22789, field_22790, 0x80101010);
    }

    public boolean method_25402(class_11909 click, boolean doubled) {
        for (class_339 w : List.copyOf(children)) if (w.method_25402(click, doubled)) return true;
        return false;
    }

    public boolean method_25403(class_11909 click, double dx, double dy) { return false; }
    public boolean method_25406(class_11909 click) { return false; }
    public boolean method_25401(double mouseX, double mouseY, double h, double v) { return false; }

    public boolean method_25404(class_11908 key) {
        if (key.comp_4795() != 256 || !method_25422()) return false;
        method_25419();
        return true;
    }

    public boolean method_25422() { return true; }
    public boolean method_25421() { return true; }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    /** Files dropped on the window while the screen is open. */
    public void method_29638(List<Path> paths) {}

    public void method_25432() {}
    public void method_49589() {}
}
