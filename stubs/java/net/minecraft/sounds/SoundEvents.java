// Stand-in for the game's sound events.
package net.minecraft.sounds;

public final class SoundEvents {
    public static final SoundEvent CHEST_OPEN = new SoundEvent("block.chest.open");
    public static final SoundEvent CHEST_CLOSE = new SoundEvent("block.chest.close");

    private SoundEvents() {
    }
}
