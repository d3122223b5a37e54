/*
 * Shared constants: a command name prefix and a folder path resolved against the world save.
 */
package ch.melvelio.urbanempireaddons.util;

import net.minecraft.world.level.storage.LevelResource;

public class ModConstants {

    public static final String COMMAND_PREFIX = "urbanempire";
    public static final LevelResource DATA = new LevelResource("data");
}
