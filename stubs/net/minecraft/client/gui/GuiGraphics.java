// Stand-in for the game's GUI renderer: keeps each text with its place on screen and alpha, opaque under 4.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

public class GuiGraphics {
    public record Text(String text, int x, int y, int alpha) {
    }

    public final List<Text> drawn = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    public PoseStack pose() { return pose; }

    public void drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        drawn.add(new Text(text, (int) (x * pose.scale), (int) (y * pose.scale), color >>> 26 == 0 ? 255 : color >>> 24));
    }
}
