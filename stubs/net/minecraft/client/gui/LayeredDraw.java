// Stand-in for the game's layered HUD: the layer type; the frame timer goes unread.
package net.minecraft.client.gui;

public class LayeredDraw {
    public interface Layer {
        void render(GuiGraphics guiGraphics, Object deltaTracker);
    }
}
