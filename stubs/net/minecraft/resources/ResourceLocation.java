// Stand-in for Minecraft 1.20.1: own minimal code, not Mojang's.
package net.minecraft.resources;

public class ResourceLocation {
    private final String namespace;
    private final String path;

    public ResourceLocation(String location) {
        // No character check is made, while Minecraft throws on invalid namespace or path
        // characters.
        int colon = location.indexOf(':');
        this.namespace = colon > 0 ? location.substring(0, colon) : "minecraft";
        this.path = colon >= 0 ? location.substring(colon + 1) : location;
    }

    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    public String getNamespace() { return namespace; }
    public String getPath() { return path; }
    @Override public String toString() { return namespace + ":" + path; }
    @Override public boolean equals(Object o) { return o instanceof ResourceLocation r && r.toString().equals(toString()); }
    @Override public int hashCode() { return toString().hashCode(); }
}
