// Stand-in for the game's GUI drawing: records each texture drawn and where.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.Identifier;

public class GuiGraphics {
    private final List<String> drawn = new ArrayList<>();

    public void blit(Identifier texture, int x, int y, float u, float v, int width, int height, int textureWidth,
            int textureHeight) {
        drawn.add(texture + " at " + x + "," + y + " size " + width + "x" + height);
    }

    public List<String> drawn() {
        return drawn;
    }
}
