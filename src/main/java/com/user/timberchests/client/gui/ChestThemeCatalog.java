package com.user.timberchests.client.gui;

import com.user.timberchests.WoodVariant;

/**
 * The woods that have a themed chest GUI. It reads only WoodVariant, so the server may call it.
 */
public final class ChestThemeCatalog {
    private ChestThemeCatalog() {
    }

    public static boolean supports(String wood) {
        return WoodVariant.fromId(wood) != null;
    }
}
