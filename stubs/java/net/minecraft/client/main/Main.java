/*
 * Stand-in for the game's launcher. start() points the mod's worker setting at a stand-in users
 * worker, starts the client, loads the mods as Fabric does and shows the title screen as the game
 * does at launch. main() then runs a few ticks, writes one frame to <game dir>/screenshot.png and
 * quits.
 */
package net.minecraft.client.main;

import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;
import net.minecraft.class_442;
import standin.UsersWorker;

public final class Main {

    public static UsersWorker worker;

    public static class_310 start(Path gameDir) throws Exception {
        worker = new UsersWorker();
        System.setProperty("dark-client.workerUrl", worker.url());
        class_310 client = new class_310();
        FabricLoader.getInstance().load(gameDir);
        client.method_1507(new class_442());
        return client;
    }

    public static void main(String[] args) throws Exception {
        Path dir = Path.of(args.length > 0 ? args[0] : "run");
        class_310 client = start(dir);
        for (int i = 0; i < 20 && client.running; i++) {
            client.tick();
            client.frame();
        }
        Path png = dir.resolve("screenshot.png");
        client.frame().write(png);
        System.out.println("Wrote " + png.toAbsolutePath());
        worker.stop();
    }
}
