// Stand-in for the Bukkit API: a plug-in's config.yml, read and written with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Yaml yaml;
	private final File file;
	private final Map<String, Object> defaults;
	private final String header;
	private final Map<String, Object> values = new LinkedHashMap<>();
	private boolean copyDefaults;
	private boolean copyHeader;

	/** defaults: the config.yml in the plug-in's jar; file: the saved one, read over them when it exists. */
	public FileConfiguration(URL defaults, File file) {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		this.yaml = new Yaml(options);
		this.file = file;
		try (InputStream in = defaults.openStream()) {
			String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			this.defaults = yaml.load(text);
			this.header = text.lines().takeWhile(line -> line.startsWith("#")).map(line -> line + "\n")
					.collect(Collectors.joining());
			if (file.exists()) {
				values.putAll(yaml.<Map<String, Object>>load(Files.readString(file.toPath())));
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** The options are kept on the configuration itself. */
	public FileConfiguration options() {
		// Bukkit returns a separate options object here, while this stub returns the configuration
		// itself.
		return this;
	}

	public FileConfiguration copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
		return this;
	}

	public FileConfiguration copyHeader(boolean copyHeader) {
		this.copyHeader = copyHeader;
		return this;
	}

	public String getString(String path) {
		// Only top-level keys are read, so a dotted path into a nested section finds nothing here,
		// unlike Bukkit, which walks nested sections.
		Object value = values.containsKey(path) ? values.get(path) : defaults.get(path);
		return value == null ? null : value.toString();
	}

	public void save() {
		Map<String, Object> saved = new LinkedHashMap<>(copyDefaults ? defaults : Map.of());
		saved.putAll(values);
		file.getParentFile().mkdirs();
		try {
			Files.writeString(file.toPath(), (copyHeader ? header : "") + yaml.dump(saved));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
