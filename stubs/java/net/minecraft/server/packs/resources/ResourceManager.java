// Stand-in for the game's client resource manager: the assets on the classpath, and the listeners
// that each reload runs.
package net.minecraft.server.packs.resources;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.resources.Identifier;

public final class ResourceManager {
    private final List<ResourceManagerReloadListener> listeners = new ArrayList<>();

    public Optional<Resource> getResource(Identifier id) {
        return Optional.ofNullable(ResourceManager.class.getClassLoader()
                .getResource("assets/" + id.getNamespace() + "/" + id.getPath())).map(Resource::new);
    }

    public void registerReloadListener(ResourceManagerReloadListener listener) {
        listeners.add(listener);
    }

    public void reload() {
        listeners.forEach(listener -> listener.onResourceManagerReload(this));
    }
}
