// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.resources;

public final class ResourceLocation implements Comparable<ResourceLocation> {
	private final String namespace;
	private final String path;

	private ResourceLocation(String namespace, String path) {
		this.namespace = namespace;
		this.path = path;
	}

	public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
		return new ResourceLocation(namespace, path);
	}

	public static ResourceLocation withDefaultNamespace(String path) {
		return new ResourceLocation("minecraft", path);
	}

	public static ResourceLocation parse(String id) {
		int colon = id.indexOf(':');
		return colon < 0 ? withDefaultNamespace(id) : new ResourceLocation(id.substring(0, colon), id.substring(colon + 1));
	}

	public static ResourceLocation tryParse(String id) {
		// Never null here; Minecraft's tryParse returns null for an invalid id.
		return parse(id);
	}

	public String getNamespace() {
		return namespace;
	}

	public String getPath() {
		return path;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ResourceLocation r && r.namespace.equals(namespace) && r.path.equals(path);
	}

	@Override
	public int hashCode() {
		return 31 * namespace.hashCode() + path.hashCode();
	}

	@Override
	public int compareTo(ResourceLocation o) {
		// Orders by namespace, then path; Minecraft compares the path first.
		return toString().compareTo(o.toString());
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}
}
