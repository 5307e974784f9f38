// Stand-in for the game client: the player, world, font and window that the HUD layer reads.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final Window window = new Window();
    public final Font font = new Font();
    public LocalPlayer player;
    public Level level;

    public static Minecraft getInstance() { return INSTANCE; }

    public Window getWindow() { return window; }
}
