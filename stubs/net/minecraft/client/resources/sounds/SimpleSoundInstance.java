// Stand-in for Minecraft 1.20.1 (client): own minimal code, not Mojang's.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;

public record SimpleSoundInstance(SoundEvent sound, float volume, float pitch) implements SoundInstance {
    public static SimpleSoundInstance m_119752_(SoundEvent sound, float pitch) { return new SimpleSoundInstance(sound, 0.25F, pitch); }
}
