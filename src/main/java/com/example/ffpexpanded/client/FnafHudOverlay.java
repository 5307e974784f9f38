/*
 * Draws a client HUD layer that shows a day or night counter and a 12-hour clock, and plays a
 * sound with a fading centred banner whenever the world enters or leaves the night window (day
 * time 18000 and above). The layer callback runs on every rendered frame, but its timers and
 * transition checks advance only when the level's game time changes, so banner lengths are counted
 * in game ticks. Static fields carry the previous night flag and both countdowns from frame to
 * frame. Without the reseed on a new level, joining a world at night would fire the morning banner
 * on the first frame.
 */
package com.example.ffpexpanded.client;

import com.example.ffpexpanded.registry.ModSounds;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;

@EventBusSubscriber(modid = "ffpexpanded", value = Dist.CLIENT)
public class FnafHudOverlay {
    
    /**
     * Client-wide state shared by every frame; the night flag is seeded again in each new world.
     */
    private static boolean lastWasNight = false;
    /**
     * Stays false until the first frame that has a player and a level, and forces the night flag
     * to be seeded from that frame.
     */
    private static boolean initializedState = false;
    /**
     * Compared by identity, so any new Level instance, such as a dimension change or a different
     * world, reseeds the night flag.
     */
    private static Level lastLevel = null;
    /**
     * Starts at -1 so the first drawn frame always differs from the current game time and
     * processes a tick.
     */
    private static long lastProcessedGameTime = -1;
    /**
     * Counts down once per game tick, and 0 means the banner is hidden; a new trigger overwrites
     * whatever is left.
     */
    private static int sixAmTicksRemaining = 0;
    private static int twelveAmTicksRemaining = 0;
    /**
     * At 20 ticks per second this is 8 seconds: 40 ticks of fade in, 80 held, and 40 of fade out.
     */
    private static final int SIX_AM_ANIMATION_TICKS = 160;
    /**
     * This is 4 seconds: 20 ticks of fade in, 40 held, and 20 of fade out.
     */
    private static final int TWELVE_AM_ANIMATION_TICKS = 80;

    @SubscribeEvent
    public static void registerGuiLayers(RegisterGuiLayersEvent event) {
        // Registered above all layers, so the banners draw over the vanilla HUD.
        event.registerAboveAll(
            ResourceLocation.fromNamespaceAndPath("ffpexpanded", "fnaf_hud"), 
            (guiGraphics, deltaTracker) -> {
                Minecraft minecraft = Minecraft.getInstance();

                // Basic safety check
                if (minecraft.player == null || minecraft.level == null) return;

                Level level = minecraft.level;
                long dayTime = level.getDayTime();
                
                // Logic for Day and Time Numbers
                long dayNumber = (dayTime / 24000L) + 1;
                // For example, dayTime 30000 gives day 2 and timeInDay 6000.
                long timeInDay = dayTime % 24000L;
                long currentGameTime = level.getGameTime();
                // Night covers 18000 to 23999, which the clock below shows as 12 AM through 5 AM;
                // the wrap to 0 is 6 AM.
                boolean currentIsNight = timeInDay >= 18000L;

                // State Initialization
                if (!initializedState || level != lastLevel) {
                    lastWasNight = currentIsNight;
                    initializedState = true;
                    lastLevel = level;
                }

                // State machine (processed once per game tick)
                if (currentGameTime != lastProcessedGameTime) {
                    lastProcessedGameTime = currentGameTime;

                    // Tick down timers
                    if (sixAmTicksRemaining > 0) sixAmTicksRemaining--;
                    if (twelveAmTicksRemaining > 0) twelveAmTicksRemaining--;

                    // Morning Trigger (Night -> Day)
                    if (lastWasNight && !currentIsNight) {
                        sixAmTicksRemaining = SIX_AM_ANIMATION_TICKS; 
                        if (minecraft.player != null)
                            minecraft.player.playSound(ModSounds.SIX_AM_SOUND.get(), 1.0f, 1.0f);
                    }
                    // Night Trigger (Day -> Night)
                    if (!lastWasNight && currentIsNight) {
                        twelveAmTicksRemaining = TWELVE_AM_ANIMATION_TICKS; 
                        if (minecraft.player != null)
                            minecraft.player.playSound(ModSounds.NIGHT_START_SOUND.get(), 1.0f, 1.0f);
                    }

                    // Update state
                    lastWasNight = currentIsNight;
                }

                int screenWidth = minecraft.getWindow().getGuiScaledWidth();
                int screenHeight = minecraft.getWindow().getGuiScaledHeight();

                // CORNER HUD (12-hour format)
                // MC 6000 ticks offset fixes the 6:00 AM start
                double hours24 = (6.0 + (timeInDay / 1000.0)) % 24.0;
                int hour24 = (int) hours24;
                int hour12 = hour24 % 12;
                // Hours 0 and 12 both show as 12.
                if (hour12 == 0) hour12 = 12;
                String amPm = hour24 >= 12 ? "PM" : "AM";
                
                String timeText = hour12 + " " + amPm; 
                String prefix = currentIsNight ? "Night " : "Day ";
                String topText = prefix + dayNumber;
                
                // Both corner lines sit 70 GUI-scaled pixels in from the right edge.
                int x = screenWidth - 70;
                int y = 20;
                guiGraphics.drawString(minecraft.font, topText, x, y, 0xFFFFFF, true);
                guiGraphics.drawString(minecraft.font, timeText, x, y + 12, 0xFFFFFF, true);

                // 6 AM banner: linear fade in, hold, linear fade out (40 ticks each way)
                if (sixAmTicksRemaining > 0) {
                    int alpha;
                    // 6.375 is 255 / 40. With 141 ticks remaining, 19 have elapsed, and 19 × 6.375
                    // gives alpha 121.
                    if (sixAmTicksRemaining > 120) {
                        alpha = (int) ((SIX_AM_ANIMATION_TICKS - sixAmTicksRemaining) * 6.375f);
                    } else if (sixAmTicksRemaining > 40) {
                        alpha = 255;
                    } else {
                        // Fade out runs from 40 remaining (255) down to 1 remaining (6).
                        alpha = (int) (sixAmTicksRemaining * 6.375f);
                    }
                    // The clamp guards the float-to-int rounding at the ends of each ramp; the font
                    // draws alpha under 4 as opaque.
                    alpha = Math.max(4, Math.min(255, alpha));
                    // Alpha goes in the top byte of the ARGB colour over white.
                    int color = (alpha << 24) | 0xFFFFFF;

                    String sixAmText = "6 AM";
                    guiGraphics.pose().pushPose();
                    float scale = 3.0f;
                    // The scale also multiplies the draw coordinates, so the screen centre is
                    // divided by 3 before centring.
                    guiGraphics.pose().scale(scale, scale, 1.0f);

                    int textWidth = minecraft.font.width(sixAmText);
                    // On a 480-wide screen, 240 / 3 = 80, minus half the unscaled text width.
                    int renderX = (int) ((screenWidth / 2.0f) / scale) - (textWidth / 2);
                    // Shifts up by about half a text line so the single line sits on the vertical
                    // centre.
                    int renderY = (int) ((screenHeight / 2.0f) / scale) - 4;
                    guiGraphics.drawString(minecraft.font, sixAmText, renderX, renderY, color, false);
                    // Popping restores the matrix so later drawing is not scaled.
                    guiGraphics.pose().popPose();
                }

                // 12 AM banner: linear fade in, hold, linear fade out (20 ticks each way)
                if (twelveAmTicksRemaining > 0) {
                    int alpha;
                    if (twelveAmTicksRemaining > 60) {
                        // 12.75 is 255 / 20. With 79 ticks remaining, 1 has elapsed, which gives
                        // alpha 12.
                        alpha = (int) ((TWELVE_AM_ANIMATION_TICKS - twelveAmTicksRemaining) * 12.75f);
                    } else if (twelveAmTicksRemaining > 20) {
                        alpha = 255;
                    } else {
                        alpha = (int) (twelveAmTicksRemaining * 12.75f);
                    }
                    alpha = Math.max(4, Math.min(255, alpha));
                    int color = (alpha << 24) | 0xFFFFFF;

                    String timeHeader = "12:00 AM";
                    // The night starts inside the same day number, so this matches the corner's
                    // "Night N".
                    String nightHeader = "Night " + dayNumber;
                    guiGraphics.pose().pushPose();
                    float scale = 3.0f;
                    guiGraphics.pose().scale(scale, scale, 1.0f);

                    // Time on top, night number stacked below
                    int timeWidth = minecraft.font.width(timeHeader);
                    int nightWidth = minecraft.font.width(nightHeader);
                    int renderXTime = (int) ((screenWidth / 2.0f) / scale) - (timeWidth / 2);
                    int renderXNight = (int) ((screenWidth / 2.0f) / scale) - (nightWidth / 2);
                    // The two lines are 12 pixels apart and start 10 above the centre, so together
                    // they straddle it.
                    int renderY = (int) ((screenHeight / 2.0f) / scale) - 10;

                    guiGraphics.drawString(minecraft.font, timeHeader, renderXTime, renderY, color, false);
                    guiGraphics.drawString(minecraft.font, nightHeader, renderXNight, renderY + 12, color, false);
                    guiGraphics.pose().popPose();
                }
            }
        );
    }
}
