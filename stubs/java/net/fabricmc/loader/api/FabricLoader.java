// Stand-in for Fabric Loader: the config folder under the folder named by -DgameDir.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        return Path.of(System.getProperty("gameDir", ".")).resolve("config");
    }
}
