// Stand-in for the game's pack.
package net.minecraft.server.packs.repository;

public final class Pack {
    private Pack() {
    }

    public enum Position {
        TOP, BOTTOM
    }
}
