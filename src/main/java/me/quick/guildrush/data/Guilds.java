/*
 * Four guilds plus NONE, each pairing a string key returned by method_15434 with a java.awt.Color.
 * of finds a guild by its key, and color exposes the stored colour.
 */
package me.quick.guildrush.data;

import java.awt.Color;

import net.minecraft.class_3542;

public enum Guilds implements class_3542{
        GUILD_ONE("guild_one", new Color(0x8D8D)),
        GUILD_TWO("guild_two", new Color(0xE61AFF)),
        GUILD_THREE("guild_three", new Color(0x09FF17)),
        GUILD_FOUR("guild_four", new Color(0xFFB700)),
        NONE("none", new Color(0x31d2));

        private final String name;
        private final Color color;
        Guilds(String name, Color color){
                this.name = name;
                this.color = color;
        }

        /**
         * Exact, case-sensitive scan. For example, "guild_two" gives GUILD_TWO, while "GUILD_TWO",
         * an unknown name or null falls back to NONE.
         */
        public static Guilds of(String name){
                for(Guilds guild : Guilds.values()){
                        if(guild.name.equals(name)){
                                return guild;
                        }
                }
                return NONE;
        }

        public Color color(){
                return color;
        }

        @Override
        public String method_15434() {
                return name;
        }
}
