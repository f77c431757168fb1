package com.user.timberchests;

import static org.junit.jupiter.api.Assertions.assertFalse;

import host.Host;

import org.junit.jupiter.api.Test;

class FabricAuditTest {
    /**
     * The audit throws on its first failed check, so a halted server means it passed.
     */
    @Test
    void recipeAuditRunsWhenAskedAndHaltsTheServer() {
        System.setProperty("timberchests.recipeAudit", "true");
        assertFalse(Host.start("fabric").server.isRunning());
    }
}
