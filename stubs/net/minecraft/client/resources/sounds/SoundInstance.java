// Stand-in for Minecraft 1.20.1 (client): own minimal code, not Mojang's.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;

public interface SoundInstance {
    SoundEvent sound();
}
