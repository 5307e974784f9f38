// Stand-in for the game's matrix stack: the HUD only scales, alike on both axes.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<Float> saved = new ArrayDeque<>();
    public float scale = 1.0f;

    public void pushPose() { saved.push(scale); }

    public void popPose() { scale = saved.pop(); }

    /**
     * Only x is applied, while the game's scales each axis.
     */
    public void scale(float x, float y, float z) { scale *= x; }
}
