/*
 * Stand-in for Minecraft's DrawContext: draws into a BufferedImage at the GUI size with alpha
 * blending, gradients, a plain font (section-sign colour codes honoured), scissor and the
 * Matrix3x2fStack transform. Items and sprites are plain squares.
 */
package net.minecraft;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import javax.imageio.ImageIO;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class class_332 {

    private static final Font FONT = new Font(Font.MONOSPACED, Font.PLAIN, 8);
    private static final String CODES = "0123456789abcdef";
    private static final int[] COLORS = {
        0x000000, 0x0000AA, 0x00AA00, 0x00AAAA, 0xAA0000, 0xAA00AA, 0xFFAA00, 0xAAAAAA,
        0x555555, 0x5555FF, 0x55FF55, 0x55FFFF, 0xFF5555, 0xFF55FF, 0xFFFF55, 0xFFFFFF
    };

    /** A text drawn, without formatting codes, at its place on the screen. */
    public record Drawn(String text, int x, int y) {}

    public final List<Drawn> texts = new ArrayList<>();
    public final BufferedImage image;
    private final Graphics2D g;
    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);
    private final Deque<Shape> scissors = new ArrayDeque<>();

    public class_332(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        g = image.createGraphics();
        g.setComposite(AlphaComposite.SrcOver);
    }

    private Graphics2D prepare() {
        g.setTransform(new AffineTransform());
        g.setClip(scissors.peek());
        g.setTransform(new AffineTransform(matrices.m00(), matrices.m01(), matrices.m10(), matrices.m11(), matrices.m20(), matrices.m21()));
        return g;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        prepare().setColor(new Color(color, true));
        g.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public void method_25296(int x1, int y1, int x2, int y2, int top, int bottom) {
        prepare().setPaint(new GradientPaint(0, y1, new Color(top, true), 0, y2, new Color(bottom, true)));
        g.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public void method_51433(class_327 font, String text, int x, int y, int color, boolean shadow) {
        if (shadow) drawString(text, x + 1, y + 1, color, true);
        drawString(text, x, y, color, false);
        Vector2f at = matrices.transformPosition(new Vector2f(x, y));
        texts.add(new Drawn(text.replaceAll("§.?", ""), Math.round(at.x), Math.round(at.y)));
    }

    private void drawString(String text, int x, int y, int color, boolean shadow) {
        int c = color;
        prepare().setFont(FONT);
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (ch == '§' && i + 1 < text.length()) {
                int code = CODES.indexOf(Character.toLowerCase(text.charAt(++i)));
                if (code >= 0) c = (color & 0xFF000000) | COLORS[code];
                else if (text.charAt(i) == 'r') c = color;
                continue;
            }
            int drawn = shadow ? (c & 0xFF000000) | ((c & 0xFCFCFC) >> 2) : c;
            g.setColor(new Color(drawn, true));
            try {
                g.drawString(String.valueOf(ch), x, y + 7);
            } catch (Throwable noFonts) {
                g.fillRect(x, y + 1, 4, 6);
            }
            x += 6;
        }
    }

    public void method_27534(class_327 font, class_2561 text, int centerX, int y, int color) {
        method_51433(font, text.getString(), centerX - font.method_27525(text) / 2, y, color, true);
    }

    public void method_27535(class_327 font, class_2561 text, int x, int y, int color) {
        method_51433(font, text.getString(), x, y, color, true);
    }

    public void method_51427(class_1799 stack, int x, int y) {
        method_25294(x, y, x + 16, y + 16, 0xFF000000 | stack.method_7964().getString().hashCode());
    }

    /** The durability bar under a damaged item. */
    public void method_51431(class_327 font, class_1799 stack, int x, int y) {
        if (stack.method_7936() <= 0 || stack.method_7919() <= 0) return;
        method_25294(x + 2, y + 13, x + 15, y + 15, 0xFF000000);
        // The bar is always green and its width rounds down, whereas the game's bar shifts from
        // green toward red as damage grows.
        method_25294(x + 2, y + 13, x + 2 + 13 * (stack.method_7936() - stack.method_7919()) / stack.method_7936(), y + 14, 0xFF55FF55);
    }

    public void method_52706(Object pipeline, class_2960 sprite, int x, int y, int w, int h) {
        method_25294(x, y, x + w, y + h, 0xFF000000 | sprite.hashCode());
    }

    public void drawImage(BufferedImage img, int x, int y, int w, int h) {
        prepare().drawImage(img, x, y, w, h, null);
    }

    public void method_44379(int x1, int y1, int x2, int y2) {
        Shape s = prepare().getTransform().createTransformedShape(new Rectangle(x1, y1, x2 - x1, y2 - y1));
        scissors.push(scissors.isEmpty() ? s : s.getBounds().intersection(scissors.peek().getBounds()));
    }

    public void method_44380() {
        scissors.pop();
    }

    public Matrix3x2fStack method_51448() { return matrices; }
    public int method_51421() { return image.getWidth(); }
    public int method_51443() { return image.getHeight(); }

    public void write(Path png) throws IOException {
        Files.createDirectories(png.toAbsolutePath().getParent());
        ImageIO.write(image, "png", png.toFile());
    }
}
