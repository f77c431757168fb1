// Stand-in for Fabric's resource loader: client reload listeners go to the client's resource manager.
package net.fabricmc.fabric.api.resource.v1;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;

public record ResourceLoader(PackType type) {
    public static ResourceLoader get(PackType type) {
        return new ResourceLoader(type);
    }

    public void registerReloadListener(Identifier id, ResourceManagerReloadListener listener) {
        if (type == PackType.CLIENT_RESOURCES) {
            Minecraft.getInstance().getResourceManager().registerReloadListener(listener);
        }
    }
}
