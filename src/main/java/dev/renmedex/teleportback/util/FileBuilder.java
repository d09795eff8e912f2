/*
 * Holds a YAML file's top-level entries in insertion order: the constructor reads the file once,
 * setValue changes only memory, and save writes the whole map back, so edits made after the last
 * save are lost.
 */
package dev.renmedex.teleportback.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.yaml.snakeyaml.Yaml;

public class FileBuilder {
    private final File file;
    private final Map<String, Object> values = new LinkedHashMap<>();

    public FileBuilder(String folder, String name){
        file = new File(folder, name);
        try{
            values.putAll(new Yaml().load(Files.readString(file.toPath())));
        }catch(IOException e){
            // A new file starts empty.
        }
    }

    public boolean exist(){
        return file.exists();
    }

    public void setValue(String key, Object value){
        values.put(key, value);
    }

    public String getString(String key){
        // A missing key gives null, not the text "null".
        return Objects.toString(values.get(key), null);
    }

    public void save(){
        try{
            // Creates the folder on the first save, since writeString fails if it is absent.
            file.getParentFile().mkdirs();
            Files.writeString(file.toPath(), new Yaml().dumpAsMap(values));
        }catch(IOException e){
            e.printStackTrace();
        }
    }
}
