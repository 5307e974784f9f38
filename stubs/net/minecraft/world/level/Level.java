// Stand-in for a game world: its two clocks and which side it lives on.
package net.minecraft.world.level;

public class Level {
    private final boolean clientSide;
    public long dayTime;
    private long gameTime;

    public Level(boolean clientSide, long dayTime) {
        this.clientSide = clientSide;
        this.dayTime = dayTime;
    }

    public boolean isClientSide() { return clientSide; }

    public long getDayTime() { return dayTime; }

    public long getGameTime() { return gameTime; }

    public void tick() {
        // This always advances, while the game's stops when the daylight cycle is off.
        dayTime++;
        gameTime++;
    }
}
