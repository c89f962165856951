// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    final Map<String, Object> values = new LinkedHashMap<>();

    /**
     * Non-list values throw here; Bukkit's getList returns null.
     */
    public List<?> getList(String path) { return (List<?>) values.get(path); }

    public void set(String path, Object value) { values.put(path, value); }

    public void save(File file) throws IOException { Files.writeString(file.toPath(), new Yaml().dump(values)); }
}
