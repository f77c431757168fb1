/*
 * Runs the shared loader job tests against a Fabric host, where added entries follow vanilla ones.
 */
package com.user.timberchests;

import org.junit.jupiter.api.BeforeAll;

class FabricJobsTest extends LoaderJobsTest {
    @BeforeAll
    static void start() throws Exception {
        boot("fabric");
    }

    @Override
    boolean insertsAfterVanilla() {
        return true;
    }
}
