/*
 * Shows the address of the current server entry, or "Singleplayer" when the client reports
 * method_1542, and draws nothing when neither applies. getWidth measures the same labelled string,
 * using a fixed sample host when there is nothing to show so the element keeps a width. The height
 * is a fixed 10.
 */
package com.calmero.hud.elements;

import com.calmero.CalmeRo;
import com.calmero.hud.HudElement;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_642;

public class ServerIpHud extends HudElement {

    public ServerIpHud() {
        super("Server IP",
                CalmeRo.config.serverIpX, CalmeRo.config.serverIpY,
                CalmeRo.config.showServerIp);
    }

    @Override
    public void render(class_332 context, class_310 client, float tickDelta) {
        class_642 info = client.method_1558();
        String ip;
        if (info != null) {
            ip = info.field_3761;
        } else if (client.method_1542()) {
            ip = "Singleplayer";
        } else {
            return;
        }

        drawBackground(context, client);
        drawText(context, client, "§7IP: §f" + ip, 0, 0);
    }

    @Override
    public int getWidth(class_310 client) {
        class_642 info = client.method_1558();
        // The width is measured on the same string render draws, § codes included, so the two stay
        // in step.
        String ip = info != null ? info.field_3761 : (client.method_1542() ? "Singleplayer" : "play.example.net");
        return client.field_1772.method_1727("§7IP: §f" + ip) + 4;
    }

    @Override
    public int getHeight() { return 10; }
}
