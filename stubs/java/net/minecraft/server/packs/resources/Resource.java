// Stand-in for the game's resource: where its bytes are.
package net.minecraft.server.packs.resources;

import java.net.URL;

public record Resource(URL url) {
}
