/*
 * Runs the mod in a stub client in a fixed order: loading, the 6 AM and 12 AM banners, the corner
 * clock, then Endo01's walk back to its stage. The shared Minecraft instance carries each test's
 * world and player into the next, so the order annotations are needed; assertBanner ticks the
 * client world, draws frames and checks the single sound and the banner's fade.
 */
package com.example.ffpexpanded;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.*;

import com.example.ffpexpanded.registry.ModSounds;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics.Text;
import net.minecraft.client.main.Main;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.mudhut.ffpackage.level.entity.AbstractEndoEntity;

/** The HUD's state is kept between tests: they walk one timeline. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class FFPExpandedTest {
    private static final Minecraft MINECRAFT = Minecraft.getInstance();

    /** From 10 ticks before the change, several frames a tick: its sound once, the banner's alpha. */
    private static List<List<Text>> assertBanner(long dayTime, String sound, int length, int fade) {
        MINECRAFT.player = new LocalPlayer();
        // Frame i is kept after i + 1 ticks, so index 9 is drawn at the change itself.
        MINECRAFT.level.dayTime = dayTime - 10;
        List<List<Text>> frames = new ArrayList<>();
        for (int tick = 0; tick < length + 20; tick++) {
            MINECRAFT.level.tick();
            for (int i = 1; i < Main.FRAMES_PER_TICK; i++) Main.draw();
            frames.add(Main.draw());
        }
        // Indices 0 and 1 are the clock's lines, so index 2 is the banner's first line; -1 means
        // none.
        List<Integer> alpha = frames.stream().map(f -> f.size() > 2 ? f.get(2).alpha() : -1).toList();
        assertEquals("[ffpexpanded:" + sound + "]", MINECRAFT.player.sounds.toString());
        // Alpha 4 is the first visible step, since the recorder counts alpha under 4 as 255.
        assertEquals(List.of(-1, 4), alpha.subList(8, 10));
        for (int i = 10; i < 9 + length; i++) {
            int now = alpha.get(i);
            // For six_am (length 160, fade 40): rising up to i 49, 255 through 129, then falling.
            assertTrue(i <= 9 + fade ? now > alpha.get(i - 1) : i <= 9 + length - fade ? now == 255 : now < alpha.get(i - 1));
        }
        assertEquals(-1, alpha.get(9 + length));
        return frames;
    }

    @Test
    @Order(1)
    void modStartRegistersTheSounds() throws Exception {
        assertThrows(IllegalStateException.class, ModSounds.SIX_AM_SOUND::get);
        Main.load();
        String sounds = new String(getClass().getResourceAsStream("/assets/ffpexpanded/sounds.json").readAllBytes());
        for (var sound : List.of(ModSounds.SIX_AM_SOUND.get(), ModSounds.NIGHT_START_SOUND.get())) {
            String name = sound.location().path();
            // Both the bare path and the full id, such as "six_am" and "ffpexpanded:six_am", must
            // appear.
            assertTrue(sounds.contains("\"" + name + "\"") && sounds.contains("\"" + sound.location() + "\""));
            assertNotNull(getClass().getResource("/assets/ffpexpanded/sounds/" + name + ".ogg"));
        }
    }

    @Test
    @Order(2)
    void sixAmBannerShowsAtTheWrapAndNotOnJoining() {
        MINECRAFT.player = new LocalPlayer();
        MINECRAFT.level = new Level(true, 1000);
        Main.draw();
        MINECRAFT.level = new Level(true, 23990);
        // A new level at 23990 counts as joining, so only the clock's two lines show.
        assertEquals(2, Main.draw().size(), "joining at night");
        assertEquals(new Text("6 AM", 177, 108, 4), assertBanner(24000, "six_am", 160, 40).get(9).get(2));
    }

    @Test
    @Order(3)
    void twelveAmBannerShowsAtEighteenThousand() {
        // 42000 is one day plus 18000, hence Night 2.
        assertEquals(List.of(new Text("12:00 AM", 141, 90, 4), new Text("Night 2", 150, 126, 4)),
                assertBanner(24000 + 18000, "night_start", 80, 20).get(9).subList(2, 4));
    }

    @Test
    @Order(4)
    void cornerClockShowsTheDayAndTwelveHourTime() {
        // 54000 is two days plus 6000, Day 3 at 12 PM; 66000 is two days plus 18000, Night 3 at 12
        // AM.
        String[][] shown = { { "54000", "Day 3", "12 PM" }, { "55000", "Day 3", "1 PM" }, { "66000", "Night 3", "12 AM" } };
        for (String[] at : shown) {
            MINECRAFT.level.dayTime = Long.parseLong(at[0]);
            assertEquals(List.of(new Text(at[1], 357, 20, 255), new Text(at[2], 357, 32, 255)), Main.draw());
        }
    }

    @Test
    @Order(5)
    void endo01WalksBackToItsStageByDay() throws Exception {
        Level level = new Level(false, 1000);
        AbstractEndoEntity endo = Main.spawnEndo01(level, new Vec3(0.5, 64, 0.5));
        endo.absMoveTo(6.5, 64, 0.5, 90.0f, 0.0f);
        endo.setTarget(endo);
        endo.tick();
        assertNull(endo.getTarget());
        // The first tick's facing is the one it keeps on its stage.
        endo.absMoveTo(6.5, 64, 0.5, 10.0f, 0.0f);
        endo.tick();
        // One step at speed 0.9 is 0.9 × 0.25 = 0.225 blocks toward the stage at x 0.5.
        assertEquals(6.5 - 0.9 * 0.25, endo.position().x, 1e-9);
        // 26 more such steps cover the remaining 5.775 blocks, well inside 40 ticks.
        for (int tick = 0; tick < 40; tick++) endo.tick();
        endo.setDeltaMovement(new Vec3(3, 0, 0));
        endo.tick();
        // By day at the stage, a push is undone and the facing returns to the first tick's 90.
        assertEquals("(0.50, 64.00, 0.50) 90.0", endo.position() + " " + endo.getYRot(), "pinned after a push");

        level.dayTime = 18000;
        endo.setDeltaMovement(new Vec3(3, 0, 0));
        endo.tick();
        level.dayTime = 24000;
        endo.tick();
        endo.tick();
        // The night push reached x 3.5; back in day, one 0.225 step has been taken.
        assertEquals(3.5 - 0.9 * 0.25, endo.position().x, 1e-9, "pushed at night, then walking back");

        // On the client side, or with no stage, it is left alone.
        for (AbstractEndoEntity other : List.of(Main.spawnEndo01(new Level(true, 1000), endo.position()),
                Main.spawnEndo01(level, null))) {
            other.setTarget(other);
            other.tick();
            assertSame(other, other.getTarget());
        }
    }
}
