/*
 * Checks the join flow end to end. After joining, the worker's UUID list should hold the local
 * player's id. A listed player the worker already knew should get a ★ before his tab-list name
 * while a stranger does not. Disconnecting should clear the known users.
 */
package com.calmero;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.class_355;
import net.minecraft.class_634;
import net.minecraft.class_640;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

class UsersTest {

    @Test
    void joiningRegistersAndBadgesListedPlayersUntilLeaving() throws Exception {
        Game.start();
        UUID friend = UUID.randomUUID(), stranger = UUID.randomUUID();
        Main.worker.uuids.add(friend.toString());
        Game.client.joinServer("play.test", 20);
        UUID me = Game.client.field_1724.method_5667();
        // Polls for up to 250 rounds of 20 ms (about 5 s) until the friend is known and the
        // player's own id is registered.
        for (int i = 0; i < 250 && !(CalmeRoUsers.isDcUser(friend) && Main.worker.uuids.contains(me.toString())); i++) {
            Thread.sleep(20);
            Game.ticks(1);
        }
        assertTrue(Main.worker.uuids.contains(me.toString()));

        class_634 net = Game.client.method_1562();
        net.players.put(friend, new class_640(new GameProfile(friend, "Friend"), 30));
        net.players.put(stranger, new class_640(new GameProfile(stranger, "Stranger"), 30));
        class_355 tab = Game.client.inGameHud.playerList;
        assertEquals("★ Friend", tab.getPlayerName(net.method_2871(friend)).getString());
        assertEquals("Stranger", tab.getPlayerName(net.method_2871(stranger)).getString());

        Game.client.disconnect();
        assertFalse(CalmeRoUsers.isDcUser(friend));
        assertTrue(CalmeRoUsers.getUsers().isEmpty());
    }
}
