// The host's part of the stand-in: the data files that the mods ship under data/<namespace>/, as the server's data packs read them.
package host;

import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;

public final class DataFiles {
	private static final Pattern QUOTED = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"");
	private static Map<String, String> files;

	private DataFiles() {
	}

	/** Every file under data/ of every mod on the classpath, by its path, read once. */
	private static synchronized Map<String, String> files() {
		if (files != null)
			return files;
		// A later mod's file at the same path replaces the earlier one, whereas data packs merge
		// tag files of the same id unless one sets replace.
		files = new LinkedHashMap<>();
		try {
			for (URL toml : Collections.list(Thread.currentThread().getContextClassLoader().getResources("META-INF/neoforge.mods.toml"))) {
				if (toml.getProtocol().equals("jar")) {
					JarFile jar = ((JarURLConnection) toml.openConnection()).getJarFile();
					for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements();) {
						JarEntry entry = e.nextElement();
						if (entry.getName().startsWith("data/") && !entry.isDirectory())
							try (InputStream in = jar.getInputStream(entry)) {
								files.put(entry.getName(), new String(in.readAllBytes(), StandardCharsets.UTF_8));
							}
					}
				} else {
					Path root = Paths.get(toml.toURI()).getParent().getParent();
					Path data = root.resolve("data");
					if (Files.isDirectory(data))
						try (Stream<Path> walk = Files.walk(data)) {
							for (Path p : (Iterable<Path>) walk.filter(Files::isRegularFile).sorted()::iterator)
								files.put(root.relativize(p).toString().replace('\\', '/'), Files.readString(p));
						}
				}
			}
		} catch (IOException | java.net.URISyntaxException e) {
			throw new IllegalStateException("Cannot read the mods' data files", e);
		}
		return files;
	}

	/** The JSON files under data/<namespace>/<folder>/, by their ids. */
	public static Map<ResourceLocation, String> list(String folder) {
		Map<ResourceLocation, String> out = new LinkedHashMap<>();
		Pattern p = Pattern.compile("data/([^/]+)/" + Pattern.quote(folder) + "/(.+)\\.json");
		for (Map.Entry<String, String> e : files().entrySet()) {
			Matcher m = p.matcher(e.getKey());
			if (m.matches())
				out.put(ResourceLocation.fromNamespaceAndPath(m.group(1), m.group(2)), e.getValue());
		}
		return out;
	}

	/** The ids a tag file lists, with the members of the tags it names (#id) in turn. */
	public static List<ResourceLocation> tagMembers(ResourceLocation registry, ResourceLocation tag) {
		Set<ResourceLocation> out = new LinkedHashSet<>();
		collect(registry, tag, out, new LinkedHashSet<>());
		return new ArrayList<>(out);
	}

	private static void collect(ResourceLocation registry, ResourceLocation tag, Set<ResourceLocation> out, Set<ResourceLocation> seen) {
		if (!seen.add(tag))
			return;
		String json = files().get("data/" + tag.getNamespace() + "/tags/" + registry.getPath() + "/" + tag.getPath() + ".json");
		// A tag file that does not exist gives no members here, while the game's tag loader
		// reports a required reference to such a tag as an error.
		if (json == null)
			return;
		int values = json.indexOf("\"values\"");
		if (values < 0)
			return;
		int start = json.indexOf('[', values), end = json.indexOf(']', start);
		Matcher m = QUOTED.matcher(json.substring(start, end));
		while (m.find()) {
			String s = m.group(1);
			// An object entry's id becomes a member even when it is marked required false, while
			// the game leaves out such an entry whose id is not registered.
			if (s.equals("id") || s.equals("required"))
				continue;
			if (s.startsWith("#"))
				collect(registry, ResourceLocation.parse(s.substring(1)), out, seen);
			else
				out.add(ResourceLocation.parse(s));
		}
	}

	/** A string field of a flat JSON object, or null. */
	public static String field(String json, String name) {
		Matcher m = Pattern.compile("\"" + Pattern.quote(name) + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
		return m.find() ? m.group(1) : null;
	}
}
