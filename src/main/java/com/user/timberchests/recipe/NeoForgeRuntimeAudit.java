package com.user.timberchests.recipe;

import net.neoforged.neoforge.event.server.ServerStartedEvent;

public final class NeoForgeRuntimeAudit {
    private NeoForgeRuntimeAudit() {
    }

    public static void run(ServerStartedEvent event) {
        // A failed check throws here, so the halt below is reached only after every check has
        // passed.
        RuntimeRecipeAudit.run(event.getServer());
        // The audit is a one-shot check, so the server stops once it has passed.
        event.getServer().halt(false);
    }
}
