// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> tags = new LinkedHashMap<>();

    public void m_128356_(String key, long value) { tags.put(key, value); }
    public void m_128379_(String key, boolean value) { tags.put(key, value); }
    public boolean m_128441_(String key) { return tags.containsKey(key); }
    /**
     * Only a stored long is read here, while Minecraft's getLong reads any numeric tag.
     */
    public long m_128454_(String key) { return tags.get(key) instanceof Long l ? l : 0L; }
    public boolean m_128471_(String key) { return tags.get(key) instanceof Boolean b && b; }
    public void m_128473_(String key) { tags.remove(key); }
    public boolean isEmpty() { return tags.isEmpty(); }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        copy.tags.putAll(tags);
        return copy;
    }

    @Override public boolean equals(Object o) { return o instanceof CompoundTag t && t.tags.equals(tags); }
    @Override public int hashCode() { return tags.hashCode(); }
    @Override public String toString() { return tags.toString(); }
}
