// Bukkit API stand-in.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.Command;

public abstract class JavaPlugin {
    public abstract void onEnable();

    /**
     * Abstract here, so plugins must define both; Bukkit gives empty defaults.
     */
    public abstract void onDisable();

    public Command getCommand(String name){
        return getServer().commands.get(name);
    }

    public Server getServer(){
        return Server.running;
    }
}
