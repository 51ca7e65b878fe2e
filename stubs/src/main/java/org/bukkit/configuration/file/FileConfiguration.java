// Stand-in for Bukkit's FileConfiguration: a tree of sections, read and written as YAML through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public abstract class FileConfiguration {
	
	private Map<String, Object> root = new LinkedHashMap<>();
	
	/** Replaces this tree in place with the file's. */
	public void load( File file ) throws IOException, InvalidConfigurationException {
		try {
			Map<String, Object> tree = new Yaml().load(Files.readString(file.toPath()));
			root = tree == null ? new LinkedHashMap<>() : tree;
		} catch ( YAMLException | ClassCastException e ) {
			throw new InvalidConfigurationException(e.getMessage());
		}
	}
	
	public void save( File file ) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Files.writeString(file.toPath(), new Yaml(options).dump(root));
	}
	
	private Object get( String path ) {
		Object node = root;
		for ( String key : path.split("\\.") ) {
			node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
		}
		return node;
	}
	
	public void set( String path, Object value ) {
		Map<String, Object> section = root;
		String[] keys = path.split("\\.");
		for ( int i = 0; i < keys.length - 1; i++ ) {
			section = (Map<String, Object>) section.compute(keys[i], ( key, node ) -> node instanceof Map ? node : new LinkedHashMap<>());
		}
		// A null value is stored under the key here, whereas Bukkit removes the key.
		section.put(keys[keys.length - 1], value);
	}
	
	public boolean contains( String path ) {
		return get(path) != null;
	}
	
	public int getInt( String path ) {
		return get(path) instanceof Number number ? number.intValue() : 0;
	}
	
	public String getString( String path ) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}
	
	/**
	 * Returns a new, inert options object on each call, whereas Bukkit keeps one per
	 * configuration.
	 */
	public FileConfigurationOptions options() {
		return new FileConfigurationOptions();
	}
	
}
