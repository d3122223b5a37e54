// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.sounds;

public enum SoundSource { MASTER, BLOCKS, PLAYERS }
