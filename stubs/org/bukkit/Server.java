// Bukkit server stand-in: enables the plug-in that plugin.yml names, then plays the README's input lines.
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public static Server running;
    private final List<Listener> listeners = new ArrayList<>();
    public final Map<String, Command> commands = new HashMap<>();
    private final Map<String, CommandSender> senders = new HashMap<>(Map.of("console", new CommandSender("console")));

    public static void main(String[] args) throws Exception {
        running = new Server();
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        for(Object label : ((Map<?, ?>) description.get("commands")).keySet()){
            running.commands.put((String) label, new Command());
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        new BufferedReader(new InputStreamReader(System.in)).lines().forEach(line -> running.run(line.split(" ")));
    }

    private void run(String[] words){
        CommandSender sender = senders.get(words[0]);
        String[] rest = Arrays.copyOfRange(words, 2, words.length);
        switch(words[1]){
            case "join" -> senders.put(words[0], new Player(words[0], rest));
            case "tp" -> ((Player) sender).teleport(new Location(Double.parseDouble(rest[0]), Double.parseDouble(rest[1]), Double.parseDouble(rest[2])));
            case "die" -> ((Player) sender).die();
            default -> {
                String label = words[1].substring(1);
                Command command = commands.get(label);
                // The result of onCommand is ignored here, while Bukkit sends the command's usage
                // text when it is false.
                command.executor.onCommand(sender, command, label, rest);
            }
        }
    }

    public Server getPluginManager(){
        return this;
    }

    /**
     * The plugin argument is ignored, so listeners are not tied to a plugin.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin){
        listeners.add(listener);
    }

    public void callEvent(Object event){
        for(Listener listener : listeners){
            for(Method method : listener.getClass().getMethods()){
                if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)){
                    try{
                        method.invoke(listener, event);
                    }catch(ReflectiveOperationException e){
                        // Bukkit logs a handler's exception and goes on; here it escapes and ends
                        // the run.
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }
}
