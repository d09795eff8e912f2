/*
 * Runs the /back command. It checks that the sender is a player with either teleport-back
 * permission and looks up the location TeleportBackHandler stored for that player. It then
 * teleports the player there and, only on success, deletes the entry so each stored location is
 * used once. All messages come from Main.pluginCfg, which must be loaded first.
 */
package dev.renmedex.teleportback.command;

import dev.renmedex.teleportback.listener.TeleportBackHandler;
import dev.renmedex.teleportback.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Back implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if(!(commandSender instanceof Player player)){
            commandSender.sendMessage("Only for Players!");

            return false;
        }

        // Either permission is enough, because an entry may come from a teleport or from a death.
        if(!player.hasPermission(Main.pluginCfg.getString("permission.teleportback")) && !player.hasPermission(Main.pluginCfg.getString("permission.teleportbackondeath"))){
            player.sendMessage(Main.pluginCfg.getString("prefix").replace("&", "§") + Main.pluginCfg.getString("message.nopermission").replace("&", "§"));
            return false;
        }

        if(!TeleportBackHandler.users.containsKey(player.getUniqueId())){
            player.sendMessage(Main.pluginCfg.getString("prefix").replace("&", "§") + Main.pluginCfg.getString("message.nobacklocation").replace("&", "§"));

            return false;
        }

        // A failed or cancelled teleport keeps the entry and sends no message, yet still returns
        // true.
        if(player.teleport(TeleportBackHandler.users.get(player.getUniqueId()))){
            TeleportBackHandler.users.remove(player.getUniqueId());
            player.sendMessage(Main.pluginCfg.getString("prefix").replace("&", "§") + Main.pluginCfg.getString("message.success").replace("&", "§"));
        }
        return true;
    }
}
