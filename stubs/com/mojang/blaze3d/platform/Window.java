// Stand-in for the game window: a 1280 x 720 screen at GUI scale 3, in scaled pixels.
package com.mojang.blaze3d.platform;

public class Window {
    /**
     * The size is fixed, while the game's follows the real window.
     */
    public int getGuiScaledWidth() { return 427; }

    public int getGuiScaledHeight() { return 240; }
}
