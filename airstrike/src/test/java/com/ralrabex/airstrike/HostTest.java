/*
 * Gives each test its own running host: JUnit makes a new temporary game folder per test, and the
 * host boots in it before the test and stops after it. restart keeps that folder, so a config
 * saved before it is read again after it. capture and run collect everything printed to standard
 * output while their steps run, which is how tests see chat, sounds and spawns.
 */
package com.ralrabex.airstrike;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.client.main.Main;
import net.minecraft.world.entity.Entity;

// Boots the mod through the host start in a fresh game folder and captures what the player is shown.
public abstract class HostTest {
    @TempDir
    protected Path gameDir;
    protected Main host;

    protected interface Steps {
        void run() throws Exception;
    }

    @BeforeEach
    void boot() throws Exception {
        host = new Main(gameDir);
    }

    @AfterEach
    void stop() {
        host.stop();
    }

    protected void restart() throws Exception {
        host.stop();
        host = new Main(gameDir);
    }

    protected String capture(Steps steps) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream shown = new ByteArrayOutputStream();
        System.setOut(new PrintStream(shown, true));
        try {
            steps.run();
        } finally {
            // Restored in finally so a failing step does not leave later output captured.
            System.setOut(out);
        }
        return shown.toString();
    }

    protected String run(String... lines) throws Exception {
        return capture(() -> {
            for (String line : lines) {
                host.run(line);
            }
        });
    }

    protected List<Entity> spawned() {
        return host.level.m_8583_();
    }
}
