/* Stand-in for Minecraft's PlayerListEntry: a profile and its latency. */
package net.minecraft;

import com.mojang.authlib.GameProfile;

public record class_640(GameProfile method_2966, int method_2959) {}
