// Stand-in for NeoForge's event that adds built-in packs; each pack is a folder in the mod's resources.
package net.neoforged.neoforge.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class AddPackFindersEvent extends Event implements IModBusEvent {
    private final PackType packType;
    private final List<String> top = new ArrayList<>();
    private final List<String> bottom = new ArrayList<>();

    public AddPackFindersEvent(PackType packType) {
        this.packType = packType;
    }

    /**
     * Title, source and alwaysActive are ignored here; only the path plus a slash is kept, where
     * NeoForge builds a full pack.
     */
    public void addPackFinders(Identifier packLocation, PackType packType, Component title, PackSource source,
            boolean alwaysActive, Pack.Position position) {
        if (packType == this.packType) {
            (position == Pack.Position.TOP ? top : bottom).add(packLocation.getPath() + "/");
        }
    }

    public List<String> packs(Pack.Position position) {
        return position == Pack.Position.TOP ? top : bottom;
    }
}
