/*
 * Plugin entry point. On enable it binds /back to Back, registers TeleportBackHandler, then loads
 * the config into the static pluginCfg. Both classes read pluginCfg each time they run rather than
 * at registration. The config file is written with default values only when it does not already
 * exist.
 */
package dev.renmedex.teleportback.main;

import dev.renmedex.teleportback.command.Back;
import dev.renmedex.teleportback.listener.TeleportBackHandler;
import dev.renmedex.teleportback.util.FileBuilder;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    public static FileBuilder pluginCfg;
    @Override
    public void onEnable() {
        registerCommands();
        registerListener();
        iniCfg();
    }

    @Override
    public void onDisable() {
    }

    private void registerCommands(){
        getCommand("back").setExecutor(new Back());
    }

    private void registerListener(){
        this.getServer().getPluginManager().registerEvents(new TeleportBackHandler(), this);
    }

    private void iniCfg(){
        // Values are stored with & color codes, which the readers convert to § when sending.
        pluginCfg = new FileBuilder("plugins/TeleportBack/", "Config.yml");

        // An existing file is left as it is, so any keys it lacks are not added.
        if(!pluginCfg.exist()){
            pluginCfg.setValue("prefix", "&cTeleportBack &7> ");
            pluginCfg.setValue("message.usage", "&cUse /back to Teleport to your last location.");
            pluginCfg.setValue("message.nopermission", "&cInsufficient Permission.");
            pluginCfg.setValue("message.ondeath", "&cYou died! use /back to teleport back to your deathpoint.");
            pluginCfg.setValue("message.nobacklocation", "&cThere is no Location to teleport.");
            pluginCfg.setValue("message.success", "&cYou teleported back to your last location!");
            pluginCfg.setValue("permission.teleportback", "teleportback.normal");
            pluginCfg.setValue("permission.teleportbackondeath", "teleportback.death");

            pluginCfg.save();
        }
    }
}
