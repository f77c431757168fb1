package com.user.timberchests.client.gui;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;
import java.util.Properties;

/**
 * The client settings, kept as "style=themed" or "style=vanilla" in the loader's config folder.
 * With no file yet the style is themed.
 */
public final class TimberClientConfig {
    public enum Style {
        VANILLA,
        THEMED
    }

    private final Path file;
    private Style style = Style.THEMED;

    public TimberClientConfig(Path configDir) {
        this.file = configDir.resolve("timberchests-client.properties");
    }

    public Path file() {
        return file;
    }

    public Style style() {
        return style;
    }

    /**
     * Reads the file again. A value that is no style throws IllegalArgumentException, and the
     * style in force stays.
     */
    public void load() throws IOException {
        if (!Files.exists(file)) {
            return;
        }
        Properties properties = new Properties();
        try (Reader reader = Files.newBufferedReader(file)) {
            properties.load(reader);
        }
        String value = properties.getProperty("style", "themed").trim();
        for (Style candidate : Style.values()) {
            if (candidate.name().equalsIgnoreCase(value)) {
                style = candidate;
                return;
            }
        }
        throw new IllegalArgumentException("unknown style '" + value + "' (expected vanilla or themed)");
    }

    /**
     * Saves at once; the style changes only when the file is written.
     */
    public void setStyle(Style style) throws IOException {
        Files.createDirectories(file.getParent());
        Files.writeString(file, "style=" + style.name().toLowerCase(Locale.ROOT) + "\n");
        this.style = style;
    }
}
