// Stand-in for the game's layered HUD: a layer's type; no layer here reads the frame timer.
package net.minecraft.client.gui;

public class LayeredDraw {
    public interface Layer {
        void render(GuiGraphics guiGraphics, Object deltaTracker);
    }
}
